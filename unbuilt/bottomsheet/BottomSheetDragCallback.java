/*
 * Links drag gestures on a bottom sheet to its BottomSheetBehavior. tryCaptureView decides whether
 * a touch may take the sheet, position changes go to the behavior's u, sideways movement is
 * pinned, and onViewReleased picks a target state from release velocity and position and passes it
 * to D.
 */
package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dragging.DragCallback;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback extends DragCallback {
    public final BottomSheetBehavior bottomSheetBehavior;

    public BottomSheetDragCallback(final BottomSheetBehavior bottomSheetBehavior) {
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Capture is refused while L is already STATE_DRAGGING or while a0 is set.
        if (bottomSheetBehavior.L == BottomSheetBehavior.STATE_DRAGGING) {
            return false;
        }
        if (bottomSheetBehavior.a0) {
            return false;
        }

        // In STATE_EXPANDED, when Y matches this pointer and the view held by V can still scroll
        // up, the sheet is not captured; a null or cleared reference skips that check.
        if (bottomSheetBehavior.L == BottomSheetBehavior.STATE_EXPANDED && bottomSheetBehavior.Y == pointerId) {
            final Reference viewReference = bottomSheetBehavior.V;
            final View scroll = viewReference != null ? (View) viewReference.get() : null;
            if (scroll != null && scroll.canScrollVertically(-1)) {
                return false;
            }
        }

        System.currentTimeMillis();
        // Otherwise capture succeeds only when U holds this exact child, and a null U refuses.
        return bottomSheetBehavior.U != null && bottomSheetBehavior.U.get() == child;
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        bottomSheetBehavior.u(top);
    }

    @Override
    public final int getVerticalDragRange() {
        if (bottomSheetBehavior.I) {
            return bottomSheetBehavior.T;
        } else {
            return bottomSheetBehavior.G;
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // Returning the current left keeps the sheet from moving sideways during a drag.
        return child.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        return com.bumptech.glide.c_2.c(
                top,
                bottomSheetBehavior.x(),
                getVerticalDragRange());
    }

    @Override
    public final void onViewDragStateChanged(int newState) {
        // Only a change into STATE_DRAGGING, and only with K set, is passed to B; other states are
        // ignored.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            if (bottomSheetBehavior.K) {
                bottomSheetBehavior.B(BottomSheetBehavior.STATE_DRAGGING);
            }
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        final int top;
        int targetState;
        // Upward release: with b set the target is always STATE_EXPANDED; otherwise a top below E,
        // e.g. top 500 with E 400, gives STATE_HALF_EXPANDED, and a top at or above E gives
        // STATE_EXPANDED.
        if (yVelocity < 0f) { // Moving up
            if (!bottomSheetBehavior.b) {
                top = releasedChild.getTop();
                System.currentTimeMillis();
                if (top > bottomSheetBehavior.E) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                }
            } else {
                targetState = BottomSheetBehavior.STATE_EXPANDED;
            }
        } else if (bottomSheetBehavior.I && bottomSheetBehavior.C(releasedChild, yVelocity)) {
            // Hiding takes priority over everything else.
            if (Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > bottomSheetBehavior.d) {
                // A mostly vertical downward fling faster than d hides the sheet outright.
                targetState = BottomSheetBehavior.STATE_HIDDEN;
            } else {
                // Otherwise the sheet hides once its top passes the midpoint of x() and T: with
                // x() 100 and T 1100 the midpoint is 600, so top 700 hides, while top 500 expands
                // when b is set, else goes to the nearer of x() and E, ties giving
                // STATE_HALF_EXPANDED.
                top = releasedChild.getTop();
                if (top > (bottomSheetBehavior.x() + bottomSheetBehavior.T) / 2) {
                    targetState = BottomSheetBehavior.STATE_HIDDEN;
                } else {
                    targetState = bottomSheetBehavior.b
                            || (Math.abs(releasedChild.getTop() - bottomSheetBehavior.x()) < Math.abs(
                            releasedChild.getTop() - bottomSheetBehavior.E)) ?
                                    BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HALF_EXPANDED;
                }
            }
        } else if (yVelocity == 0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
            // At rest or released mostly sideways: settle by position
            top = releasedChild.getTop();
            // With b set, the nearer of D and G wins, and a tie gives STATE_COLLAPSED.
            if (bottomSheetBehavior.b) {
                if (Math.abs(top - bottomSheetBehavior.D) < Math.abs(top - bottomSheetBehavior.G)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            } else {
                if (top < bottomSheetBehavior.E) {
                    // Above E, top itself is weighed against its distance to G: top 100 with G 900
                    // gives 100 < 800, so STATE_EXPANDED.
                    if (top < Math.abs(top - bottomSheetBehavior.G)) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    }
                } else {
                    // At or below E, the nearer of E and G wins, ties going to STATE_COLLAPSED.
                    if (Math.abs(top - bottomSheetBehavior.E)
                            < Math.abs(top - bottomSheetBehavior.G)) {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_COLLAPSED;
                    }
                }
            }
        } else {
            // Moving down
            if (bottomSheetBehavior.b) {
                // A downward release with b set always collapses.
                targetState = BottomSheetBehavior.STATE_COLLAPSED;
            } else {
                top = releasedChild.getTop();
                // Without b, the nearer of E and G wins: top 600, E 400, G 900 gives 200 < 300, so
                // STATE_HALF_EXPANDED; ties collapse.
                if (Math.abs(top - bottomSheetBehavior.E)
                        < Math.abs(top - bottomSheetBehavior.G)) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            }
        }
        bottomSheetBehavior.D(
                releasedChild,
                targetState,
                true);
    }
}
