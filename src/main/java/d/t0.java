package d;

/** AppCompat state (R8 name) that the Application reads once at start and never uses. */
public final class t0 {
}
