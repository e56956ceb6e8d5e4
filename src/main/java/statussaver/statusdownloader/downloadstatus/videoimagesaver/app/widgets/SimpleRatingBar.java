/*
 * Adapts the platform RatingBar callback to OnRatingChangeListener, passing this bar in place of
 * the callback's RatingBar argument; a null listener clears the platform listener.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import ratingbar.OnRatingChangeListener;

/** The star bar of the rate dialog: a RatingBar that reports its changes to an {@link OnRatingChangeListener}. */
public class SimpleRatingBar extends AppCompatRatingBar {
    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // Only one listener is held, so each call replaces the previous one, as
        // setOnRatingBarChangeListener does.
        setOnRatingBarChangeListener(listener == null ? null
                : (bar, rating, fromUser) -> listener.onRatingChanged(this, rating, fromUser));
    }
}
