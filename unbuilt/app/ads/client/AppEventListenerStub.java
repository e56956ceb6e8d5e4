/*
 * Receiving end of IAppEventListener, which turns transaction 1 into an app event. It reads a name
 * and an info string, checks that no data is left over, and requires the main UI thread. It then
 * passes the event through the adapter's banner listener to onAppEvent.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import check.ThreadChecks;
import internal.AdLogger;
import internal.MediationAdapterListener;
import internal.MediationAppEventListener;
import internal.MediationBannerListener;
import internal.ParcelHelper;
import internal.RemoteStub;

public abstract class AppEventListenerStub extends RemoteStub implements AppEventListener {
    public static final int DEFAULT = 0;

    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Any other code returns false without reading the parcel or writing a reply.
        if (i != 1) {
            return false;
        }
        String name = parcel.readString();
        String info = parcel.readString();
        ParcelHelper.enforceNoDataAvail(parcel);
        // The cast assumes the concrete subclass is a MediationAppEventListener whose adapter
        // holds a MediationBannerListener; otherwise a ClassCastException is thrown here.
        MediationBannerListener bannerListener = (MediationBannerListener) ((MediationAppEventListener) this).adapter.bannerListener;
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdLogger.debug("Adapter called onAppEvent.");
        try {
            ((MediationAdapterListener) bannerListener.adapterListener).onAppEvent(name, info);
        } catch (RemoteException e) {
            // A failed remote callback is only logged, so the caller still receives a normal
            // no-exception reply.
            AdLogger.warn(e);
        }
        parcel2.writeNoException();
        return true;
    }
}
