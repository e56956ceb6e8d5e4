/*
 * Binder proxy for IAppEventListener that adds no methods and only ties the descriptor to the
 * given binder.
 */
package app.ads.client;

import android.os.IBinder;

import internal.RemoteProxy;

public final class AppEventListenerProxy extends RemoteProxy implements AppEventListener {
    public AppEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
    }
}
