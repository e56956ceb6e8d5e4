/*
 * Collects alert parts in m and applies them only at d, so fields set on m after d have no effect
 * on that dialog.
 */
package d;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** AlertDialog.Builder (R8 name): the callers fill in {@link #m}, then {@link #d()} creates the dialog. */
public class l_2 extends AlertDialog.Builder {
    public final h_2 m;

    public l_2(Context context, int themeResId) {
        super(context, themeResId);
        // m receives the builder's context, which already carries the theme given here.
        this.m = new h_2(getContext());
    }

    /** create(), with the parts set in {@link #m}. */
    public AlertDialog d() {
        if (m.f != null) {
            setMessage(m.f);
        }
        if (m.g != null) {
            setPositiveButton(m.g, m.h);
        }
        if (m.i != null) {
            setNegativeButton(m.i, m.j);
        }
        return create();
    }
}
