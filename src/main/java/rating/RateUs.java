/*
 * Shows the rate dialog from dlg_rate and wires its star bar, Exit button and cancel button to
 * listeners that share the dialog, the activity and the feedback address. The exit flag picks the
 * title and the Exit button's visibility, and it is also handed to the cancel listener. showDialog
 * resolves defaulted arguments from a mask before calling show.
 */
package rating;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.livestatus.ExitRatingClickListener;
import app.misc.RatingChangeListener;
import app.misc.RatingExitClickListener;

import d.m_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.SimpleRatingBar;

/** The rate dialog: a star bar, a cancel button and, when it stands in for leaving, an Exit button. */
public final class RateUs {
    private RateUs() {
    }

    /**
     * Shows the rate dialog. Bits of mask mark the arguments that take their default values: 1 gives
     * exit false, 2 gives R.string.feedback_email, 4 gives no onRatingSelected callback.
     */
    public static void showDialog(Activity activity, boolean exit, int feedbackEmail, int mask) {
        // Example: mask 3 ignores both exit and feedbackEmail, giving a non-exit dialog that mails
        // R.string.feedback_email; mask 0 uses both as passed. show always gets a null
        // onRatingSelected from here.
        show(activity, (mask & 1) != 0 ? false : exit, (mask & 2) != 0 ? R.string.feedback_email : feedbackEmail, null);
    }

    /**
     * A chosen star acts at once (store page or feedback mail, RatingActions) and closes the dialog;
     * the Exit button closes the dialog and the activity.
     */
    public static void show(Activity activity, boolean exit, int feedbackEmail, q9.l_2 onRatingSelected) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dlg_rate, null);
        m_2 dialog = new m_2(activity);
        dialog.setView(view);
        ((TextView) view.findViewById(R.id.tv_rate_title)).setText(exit ? R.string.rate_exit_title : R.string.rate_title);
        SimpleRatingBar ratingBar = view.findViewById(R.id.rating_bar);
        ratingBar.setOnRatingChangeListener(
                new RatingChangeListener(onRatingSelected, true, activity, ratingBar, feedbackEmail, dialog));
        View exitButton = view.findViewById(R.id.btn_rate_exit);
        // GONE rather than INVISIBLE, so a non-exit dialog leaves no gap where the button would
        // be.
        exitButton.setVisibility(exit ? View.VISIBLE : View.GONE);
        exitButton.setOnClickListener(new RatingExitClickListener(dialog, activity, ratingBar, true, feedbackEmail));
        view.findViewById(R.id.btn_rate_cancel).setOnClickListener(new ExitRatingClickListener(dialog, activity, exit));
        dialog.show();
    }

    /** On the app's first launch the user has not rated it yet. */
    public static void onFirstLaunch(Activity activity) {
        // Uses the same preferences file as RatingActions, which sets this flag to true once a
        // rating is chosen; this call sets it back to false.
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
        prefs.edit().putBoolean("is_rated_before", false).apply();
    }
}
