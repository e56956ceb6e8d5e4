package u7;

import f9.e_2;

/** The app's runtime helpers. */
public final class r0_2 {
    private r0_2() {
    }

    /** Wraps a thrown exception as a failed result value. */
    public static Object l(Throwable exception) {
        return new e_2(exception);
    }
}
