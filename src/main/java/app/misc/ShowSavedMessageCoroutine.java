/*
 * Coroutine body that shows a short "saved" toast with its stored context. Its f copies only the
 * context and drops the scope argument.
 */
package app.misc;

import android.content.Context;
import android.widget.Toast;

import eventloop.x_2;
import f9.k_2;
import u7.r0_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

import i9.d_2;
import k9.f_2;
import q9.p_2;

public final class ShowSavedMessageCoroutine extends f_2 implements p_2 {
    public final Context context;

    public ShowSavedMessageCoroutine(Context context, d_2 completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Object i(Object obj) {
        r0_2.N(obj);
        // This makeText overload takes a resource id and looks up the text itself; 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(this.context, R.string.saved, 0).show();
        return k_2.a;
    }

    @Override // q9.p_2
    public final Object k(Object obj, Object obj2) {
        return ((ShowSavedMessageCoroutine) f((x_2) obj, (d_2) obj2)).i(k_2.a);
    }

    @Override
    public final d_2 f(Object obj, d_2 completion) {
        return new ShowSavedMessageCoroutine(this.context, completion);
    }
}
