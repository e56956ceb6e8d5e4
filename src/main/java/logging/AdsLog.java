package logging;

/** The app's logger; the messages were stripped from the build, so the calls log nothing. */
public final class AdsLog {
    /** A debug entry. */
    public static void debug(Object... args) {
    }

    /** A plain entry. */
    public static void log(Object... args) {
    }

    /** A trace entry. */
    public static void trace(Object... args) {
    }

    /** Ends a trace without its entry. */
    public static void cancelTrace() {
    }

    /** A warning entry. */
    public static void warn(Object... args) {
    }

    /** An error entry. */
    public static void error(Object... args) {
    }
}
