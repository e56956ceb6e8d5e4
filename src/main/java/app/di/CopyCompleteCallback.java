package app.di;

/** The callback a save ends with: it gets whether the status was copied (a Boolean). */
public interface r_2 extends q9.l_2 {
}
