package g9;

import java.util.Arrays;
import java.util.List;

/** Array helpers. */
public final class d_2 {
    private d_2() {
    }

    /** The array as a list. */
    public static List Z(Object[] array) {
        return Arrays.asList(array);
    }
}
