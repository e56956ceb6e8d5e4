/*
 * Pre-draw listener that switches on type between three targets. Type 0 calls q(0) on a
 * CoordinatorLayout. Type 1 delivers a size to pending callbacks once it is usable, then
 * unregisters the tracker's listener. Any other type calls p() on a k_2 target when its rotation
 * changes. Every branch returns true, so drawing proceeds.
 */
package widget;

import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import o6.k_2;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public final Object target;

    public PreDrawListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public PreDrawListener(r3.f_2 sizeTracker) {
        this.type = 1;
        // The tracker is held weakly, so this listener does not keep it alive, and a collected
        // tracker makes the callback do nothing.
        this.target = new WeakReference<>(sizeTracker);
    }

    @Override
    public final boolean onPreDraw() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((CoordinatorLayout) target).q(0);
                return true;
            case 1:
                // 2 is Log.VERBOSE.
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                r3.f_2 sizeTracker = (r3.f_2) ((WeakReference) target).get();
                if (sizeTracker == null) {
                    return true;
                }

                ArrayList cbs = sizeTracker.b;
                if (!cbs.isEmpty()) {
                    int currentWidth = sizeTracker.c();
                    int currentHeight = sizeTracker.b();
                    // A dimension is usable when positive or Integer.MIN_VALUE. With width 0,
                    // nothing is delivered, and a later pre-draw tries again.
                    boolean z = !(currentWidth <= 0 && currentWidth != Integer.MIN_VALUE) && !(currentHeight <= 0 && currentHeight != Integer.MIN_VALUE);
                    if (z) {
                        // Callbacks run over a copy, so changes they make to the list do not
                        // disturb this loop; the list is cleared afterwards.
                        ArrayList copy = new ArrayList(cbs);
                        Iterator it = copy.iterator();
                        while (it.hasNext()) {
                            r3.d_2 callback = (r3.d_2) it.next();
                            ((q3.g_2) callback).o(currentWidth, currentHeight);
                        }

                        // The stored listener is removed only from a live observer, then set to
                        // null.
                        ViewTreeObserver vto = sizeTracker.a.getViewTreeObserver();
                        if (vto.isAlive()) {
                            vto.removeOnPreDrawListener(sizeTracker.c);
                        }

                        sizeTracker.c = null;
                        cbs.clear();
                    }
                }
                return true;
            default:
                k_2 rotationTarget = (k_2) target;
                float x = rotationTarget.s.getRotation();
                // p() runs only when the rotation of s differs from the cached o, which is updated
                // first.
                if (rotationTarget.o != x) {
                    rotationTarget.o = x;
                    rotationTarget.p();
                }
                return true;
        }
    }
}
