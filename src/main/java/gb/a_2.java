/*
 * Keeps one q1_2 instance, created when the class loads, in the shared constant a.
 */
package gb;

import s5.q1_2;

/** Holds the app's logger. */
public final class a_2 {
    public static final q1_2 a = new q1_2();

    private a_2() {
    }
}
