package s5;

/** The app's logger; the messages were stripped from the build, so the calls log nothing. */
public final class q1_2 {
    /** A debug entry. */
    public static void k(Object[] args) {
    }

    /** A debug entry without arguments. */
    public static void k() {
    }

    /** An error entry. */
    public static void l(Object[] args) {
    }
}
