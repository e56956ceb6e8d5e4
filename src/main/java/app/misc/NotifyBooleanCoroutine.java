/*
 * Coroutine body that passes a stored Boolean result to an optional callback. CopyFileCoroutine
 * creates it with the copied flag; with a null callback nothing happens.
 */
package app.misc;

import eventloop.x_2;
import f9.k_2;
import u7.r0_2;

import i9.d_2;
import k9.f_2;
import q9.p_2;

public final class NotifyBooleanCoroutine extends f_2 implements p_2 {
    public final q9.l_2 callback;
    public final boolean success;

    public NotifyBooleanCoroutine(q9.l_2 callback, boolean success, d_2 completion) {
        super(2, completion);
        this.callback = callback;
        this.success = success;
    }

    @Override
    public final Object i(Object obj) {
        r0_2.N(obj);
        q9.l_2 callback = this.callback;
        if (callback != null) {
            // The primitive flag is boxed before l is called, so the callback is never handed a
            // null Boolean.
            callback.l(Boolean.valueOf(this.success));
        }
        return k_2.a;
    }

    @Override // q9.p_2
    public final Object k(Object obj, Object obj2) {
        return ((NotifyBooleanCoroutine) f((x_2) obj, (d_2) obj2)).i(k_2.a);
    }

    @Override
    public final d_2 f(Object obj, d_2 completion) {
        // The scope argument is dropped; only the callback and the flag are copied into the fresh
        // instance.
        return new NotifyBooleanCoroutine(this.callback, this.success, completion);
    }
}
