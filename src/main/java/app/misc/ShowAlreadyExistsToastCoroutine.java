/*
 * Coroutine body that shows a short "already exists" toast. CopyFileCoroutine starts it when the
 * target file is already present, the context is an Activity and showToast is set.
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

public final class ShowAlreadyExistsToastCoroutine extends f_2 implements p_2 {
    public final Context context;

    public ShowAlreadyExistsToastCoroutine(Context context, d_2 completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Object i(Object obj) {
        r0_2.N(obj);
        Context context = this.context;
        String string = context.getString(R.string.already_exists);
        g9.m_2.f(string, "getString(R.string.already_exists)");
        // 0 is Toast.LENGTH_SHORT, the short display duration.
        Toast.makeText(context, string, 0).show();
        return k_2.a;
    }

    @Override // q9.p_2
    public final Object k(Object obj, Object obj2) {
        return ((ShowAlreadyExistsToastCoroutine) f((x_2) obj, (d_2) obj2)).i(k_2.a);
    }

    @Override
    public final d_2 f(Object obj, d_2 completion) {
        return new ShowAlreadyExistsToastCoroutine(this.context, completion);
    }
}
