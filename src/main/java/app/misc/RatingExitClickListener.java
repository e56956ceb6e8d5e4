/*
 * Click handler for the exit button of a rating dialog. It dismisses the dialog and finishes the
 * activity, then acts on the rating only if one was chosen.
 */
package app.misc;

import android.app.Activity;
import android.view.View;

import d.m_2;
import d.n0_2;
import rating.RatingActions;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.SimpleRatingBar;

public final class RatingExitClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int ratingMode;
    public final SimpleRatingBar ratingBar;
    public final m_2 alertDialog;
    public final boolean logExitOnly;

    public RatingExitClickListener(m_2 alertDialog, Activity activity, SimpleRatingBar ratingBar, boolean logExitOnly, int ratingMode) {
        this.activity = activity;
        this.ratingMode = ratingMode;
        this.ratingBar = ratingBar;
        this.alertDialog = alertDialog;
        this.logExitOnly = logExitOnly;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        n0_2 alertDialog = this.alertDialog;
        Activity activity = this.activity;
        SimpleRatingBar ratingBar = this.ratingBar;
        int mode = this.ratingMode;
        g9.m_2.g(alertDialog, "$alertDialog");
        g9.m_2.g(activity, "$this_showExitRatingDialog");
        g9.m_2.g(ratingBar, "$ratingBar");
        // The dialog is dismissed while its activity is still alive, before finish is called.
        alertDialog.dismiss();
        activity.finish();
        // A rating of 0 means no star was picked, so only the dismiss and the finish happen.
        if (ratingBar.getRating() != 0.0f) {
            // With logExitOnly set, c_2.t is called with the exit labels in place of handleRating.
            if (this.logExitOnly) {
                com.bumptech.glide.c_2.t(activity, "dialog_exit", "ok clicked");
            } else {
                RatingActions.handleRating(activity, ratingBar, mode);
            }
        }
    }
}
