package d;

/** AppCompatDelegate (R8 name): the Application reads its static state {@link #l} at start. */
public final class u_2 {
    public static final t0 l = new t0();

    private u_2() {
    }
}
