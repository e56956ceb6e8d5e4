/*
 * Reacts to rating bar changes in a rating dialog. Every change is logged. A change made by the
 * user is rounded up to a whole star and reported to onRatingSelected. When applyImmediately is
 * set, it is then passed to RatingActions.handleRating and the dialog is dismissed.
 */
package app.misc;

import android.app.Activity;

import applog.AdsLogHolder;
import d.n0_2;
import logging.AdsLog;
import rating.RatingActions;
import ratingbar.OnRatingChangeListener;
import u7.r0_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.SimpleRatingBar;

public final class RatingChangeListener implements OnRatingChangeListener {
    public final Activity activity;
    public final SimpleRatingBar ratingBar;
    public final d.m_2 alertDialog;
    public final q9.l_2 onRatingSelected;
    public final int ratingMode;
    /**
     * When false, a user change is only rounded and reported, and the dialog stays open.
     */
    public final boolean applyImmediately;

    public RatingChangeListener(q9.l_2 onRatingSelected, boolean applyImmediately, Activity activity, SimpleRatingBar ratingBar, int ratingMode, d.m_2 alertDialog) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.alertDialog = alertDialog;
        this.onRatingSelected = onRatingSelected;
        this.ratingMode = ratingMode;
        this.applyImmediately = applyImmediately;
    }

    @Override // ratingbar.OnRatingChangeListener
    public final void onRatingChanged(SimpleRatingBar bar, float rating, boolean fromUser) {
        Activity activity = this.activity;
        SimpleRatingBar ratingBar = this.ratingBar;
        n0_2 alertDialog = this.alertDialog;
        g9.m_2.g(activity, "$this_showExitRatingDialog");
        g9.m_2.g(ratingBar, "$ratingBar");
        g9.m_2.g(alertDialog, "$alertDialog");
        AdsLogHolder.log.getClass();
        AdsLog.debug(new Object[]{Float.valueOf(bar.getRating())});
        if (fromUser) {
            // Partial stars round up, so 3.2 becomes 4.0 while 4.0 stays 4.0. The callback
            // receives the value read back from the bar after this set.
            bar.setRating((float) Math.ceil(rating));
            q9.l_2 onRatingSelected = this.onRatingSelected;
            if (onRatingSelected != null) {
                onRatingSelected.l(Float.valueOf(bar.getRating()));
            }
            int mode = this.ratingMode;
            boolean apply = this.applyImmediately;
            if (apply) {
                // handleRating receives the stored ratingBar and mode, not the bar argument of
                // this call.
                RatingActions.handleRating(activity, ratingBar, mode);
                try {
                    alertDialog.dismiss();
                    return;
                } catch (Throwable th) {
                    // A failed dismiss is passed to r0_2.l, and the listener then returns
                    // normally.
                    r0_2.l(th);
                    return;
                }
            }
            return;
        }
    }
}
