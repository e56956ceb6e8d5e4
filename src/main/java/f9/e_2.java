/*
 * Holds a Throwable as a value; f_2.a recognizes instances of this class by type to get the
 * exception out.
 */
package f9;

import java.io.Serializable;

/** A failed result: the value that stands in for a result whose computation threw. */
public final class e_2 implements Serializable {
    public final Throwable a;

    public e_2(Throwable exception) {
        this.a = exception;
    }
}
