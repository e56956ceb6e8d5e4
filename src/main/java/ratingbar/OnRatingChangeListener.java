/*
 * SimpleRatingBar passes itself as bar, together with the new rating and whether the user made the
 * change.
 */
package ratingbar;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.SimpleRatingBar;

/** Told when the stars of a {@link SimpleRatingBar} change. */
public interface OnRatingChangeListener {
    void onRatingChanged(SimpleRatingBar bar, float rating, boolean fromUser);
}
