/*
 * Handles a view click by calling LiveStatusFragment.openStatusFolder with the bound fragment and
 * the clicked view. Both type branches make the same call, and l simply casts its argument to View
 * and delegates to onViewClicked.
 */
package app.livestatus;

import android.view.View;

public final class ClickHandler extends r9.i_2 implements callback.Action {
    public final int type;

    /**
     * obj must be a LiveStatusFragment, or the casts in onViewClicked throw on the first click.
     */
    public ClickHandler(Object obj, int i) {
        super(obj);
        this.type = i;
    }

    public final void onViewClicked(View view) {
        int i = this.type;
        // the bound receiver held by the function reference
        Object obj = this.m;
        switch (i) {
            case 0:
                LiveStatusFragment.openStatusFolder((LiveStatusFragment) obj, view);
                return;
            default:
                LiveStatusFragment.openStatusFolder((LiveStatusFragment) obj, view);
                return;
        }
    }

    @Override
    public final Object l(Object obj) {
        // This is returned on both branches after the click has been handled.
        f9.k_2 unit = f9.k_2.a;
        int i = this.type;
        switch (i) {
            case 0:
                onViewClicked((View) obj);
                return unit;
            default:
                onViewClicked((View) obj);
                return unit;
        }
    }
}
