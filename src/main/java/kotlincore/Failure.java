/*
 * Carries the Throwable of a failed computation as a value that ResultKt.exceptionOrNull
 * recognizes by its type.
 */
package kotlincore;

import java.io.Serializable;

/** A failed result: the value that stands in for a result whose computation threw. */
public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
