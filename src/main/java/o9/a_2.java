/*
 * Returns the text after the last dot of a file name: "clip.mp4" gives "mp4", "a.tar.gz" gives
 * "gz", ".nomedia" gives "nomedia" and "name." gives "".
 */
package o9;

import java.io.File;

/** File helpers. */
public final class a_2 {
    private a_2() {
    }

    /** The extension of a file's name, or "" when it has none. */
    public static String P(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }
}
