/*
 * Gives the Settings items two static entry points that both end in RateUs.showDialog; the class
 * holds no state and cannot be instantiated.
 */
package actions;

import android.app.Activity;

import rating.RateUs;

/** The Settings tab's rate and feedback items: both show the rate dialog. */
public final class MainActions {
    private MainActions() {
    }

    public static void rateApp(Activity activity) {
        RateUs.showDialog(activity, false, 0, 7);
    }

    /** RateUs.showDialog: bits of mask mark the arguments that take their default values. */
    public static void sendFeedback(Activity activity, boolean exit, int feedbackEmail, int mask) {
        RateUs.showDialog(activity, exit, feedbackEmail, mask);
    }
}
