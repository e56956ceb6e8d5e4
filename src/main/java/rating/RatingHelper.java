/*
 * Forwards every argument to RateUs.showDialog unchanged, so the mask bits keep exactly the
 * meanings documented there.
 */
package rating;

import android.app.Activity;

/** The rate dialog under the name the viewer calls it by. */
public final class RatingHelper {
    private RatingHelper() {
    }

    /** RateUs.showDialog: bits of mask mark the arguments that take their default values. */
    public static void show$default(Activity activity, boolean exit, int feedbackEmail, int mask) {
        RateUs.showDialog(activity, exit, feedbackEmail, mask);
    }
}
