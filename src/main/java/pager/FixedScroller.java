/*
 * A Scroller with a decelerating curve that ignores any requested duration, so every scroll it
 * drives lasts DURATION, 400 milliseconds.
 */
package pager;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/** A pager scroller whose page changes always take the same time. */
public final class FixedScroller extends Scroller {
    public static final int DURATION = 400;

    public FixedScroller(Context context) {
        super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Both overloads pass DURATION, so even when a pager asks for a distance-based time, such
        // as after a fling, the scroll still takes 400 ms.
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
