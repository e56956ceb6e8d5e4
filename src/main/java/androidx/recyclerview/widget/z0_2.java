/*
 * Funnels every adapter change, from a full refresh to a single moved item, into one call on the
 * owning EmptyRecyclerView, so its empty state follows the adapter's contents. The observer has an
 * effect only once it is registered on that list's adapter.
 */
package androidx.recyclerview.widget;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.EmptyRecyclerView;

/** The app's adapter data observer: any change to the list's data updates its empty state. */
public final class z0_2 extends RecyclerView.AdapterDataObserver {
    public final Object owner;
    public final int kind;

    public z0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * owner is cast on every call, so it must be an EmptyRecyclerView or each notification throws
     * ClassCastException.
     */
    private void update() {
        ((EmptyRecyclerView) owner).updateEmptyState();
    }

    @Override
    public void onChanged() {
        update();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        update();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        update();
    }
}
