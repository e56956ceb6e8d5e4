/*
 * Coroutine body that reports false to an optional callback. CopyFileCoroutine uses it when the
 * target folder cannot be made; with a null callback it does nothing.
 */
package app.misc;

import eventloop.x_2;
import f9.k_2;
import u7.r0_2;

import i9.d_2;
import k9.f_2;
import q9.p_2;

public final class NotifyFalseCoroutine extends f_2 implements p_2 {
    public final q9.l_2 callback;

    public NotifyFalseCoroutine(q9.l_2 callback, d_2 completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Object i(Object obj) {
        r0_2.N(obj);
        q9.l_2 callback = this.callback;
        if (callback != null) {
            callback.l(Boolean.FALSE);
        }
        return k_2.a;
    }

    @Override // q9.p_2
    public final Object k(Object obj, Object obj2) {
        return ((NotifyFalseCoroutine) f((x_2) obj, (d_2) obj2)).i(k_2.a);
    }

    @Override
    public final d_2 f(Object obj, d_2 completion) {
        // The scope argument is dropped, and only the callback is copied.
        return new NotifyFalseCoroutine(this.callback, completion);
    }
}
