/*
 * Acts on a chosen star count. It first marks the app as rated, then builds either a store intent
 * or a feedback mail intent and starts it, logging through AdsLog when no installed app can handle
 * the intent.
 */
package rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import logging.AdsLog;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.SimpleRatingBar;

/** What a chosen rating leads to. */
public final class RatingActions {
    private RatingActions() {
    }

    /**
     * Four or five stars open this app's page in the store app; fewer open a feedback mail to the
     * address in feedbackEmail. Either way the app counts as rated (is_rated_before).
     */
    public static void handleRating(Activity activity, SimpleRatingBar bar, int feedbackEmail) {
        // The flag is written before the intent starts, so the app counts as rated even when no
        // store or mail app is present.
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0)
                .edit().putBoolean("is_rated_before", true).apply();
        Intent intent;
        // Example: 4.0 or 4.5 stars open the store page, while 3.5 opens the mail.
        if (bar.getRating() >= 4f) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        } else {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(feedbackEmail)});
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    activity.getString(R.string.feedback_subject, activity.getString(R.string.app_name)));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AdsLog.warn(e);
        }
    }
}
