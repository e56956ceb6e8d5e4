package app.di;

/** The callback a save ends with: it gets whether the status was copied (a Boolean). */
public interface CopyCompleteCallback extends q9.l_2 {
}
