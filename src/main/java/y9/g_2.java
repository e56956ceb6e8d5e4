/*
 * String helpers built on the Kotlin text library and plain String methods.
 */
package y9;

/** String helpers. */
public final class g_2 {
    private g_2() {
    }

    /** Replaces every occurrence of a text, optionally ignoring case. */
    public static String D(String text, String oldValue, String newValue, boolean ignoreCase) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** The part after the last occurrence of a delimiter, or the whole text when it is missing. */
    public static String J(String text, String delimiter) {
        int index = text.lastIndexOf(delimiter);
        // Skips the delimiter itself. For example, J("a/b/c.jpg", "/") finds index 3 and returns
        // "c.jpg".
        return index == -1 ? text : text.substring(index + delimiter.length());
    }

    /** The text without trailing occurrences of a character. */
    public static String M(String text, char trailing) {
        int end = text.length();
        // Walks back from the end while the previous character matches, and stops at 0. For
        // example, M("dir//", '/') returns "dir", and a text made only of that character returns
        // an empty string.
        while (end > 0 && text.charAt(end - 1) == trailing) {
            end--;
        }
        return text.substring(0, end);
    }

    /** Whether a text contains another, optionally ignoring case. */
    public static boolean q(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** Whether a text is empty or only white space. */
    public static boolean z(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
