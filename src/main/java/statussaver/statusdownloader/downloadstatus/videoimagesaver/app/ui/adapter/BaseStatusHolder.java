/*
 * Abstract RecyclerView view holder that keeps the item, its position and the list size given to
 * bindData, and exposes each through a getter and a setter.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import g9.m_2;

import q9.l_2;

public abstract class BaseStatusHolder extends RecyclerView.ViewHolder {
    private Object mObject;
    private int mPosition;
    private int mSize;

    public BaseStatusHolder(View itemView) {
        super(itemView);
        m_2.g(itemView, "itemView");
    }

    /**
     * Records data, position and size for the getters; a subclass that overrides this without
     * calling super leaves them at their earlier values, which are null and 0 before the first
     * bind.
     */
    public void bindData(
            final Object data,
            int position,
            int size,
            l_2 AdPair) {

        this.mObject = data;
        this.mPosition = position;
        this.mSize = size;
    }

    public final Object getMObject() {
        return this.mObject;
    }

    public final void setMObject(Object x) {
        this.mObject = x;
    }

    public final int getMPosition() {
        return this.mPosition;
    }

    public final void setMPosition(int x) {
        this.mPosition = x;
    }

    public final int getMSize() {
        return this.mSize;
    }

    public final void setMSize(int x) {
        this.mSize = x;
    }
}
