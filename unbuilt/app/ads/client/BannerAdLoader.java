/*
 * Gives ClientApiCall three ways to obtain a banner AdManager for one context, ad size, ad unit id
 * and adapter creator. It can go through the factory held by ClientApi, send a binder transaction
 * through a ClientApiProxy, or build a LocalAdManager. All three read the fields set once in the
 * constructor.
 */
package app.ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import internal.AdapterCreator;
import internal.AdapterCreatorClient;
import internal.ParcelHelper;
import wrapper.RemoteObjectWrapper;

public final class BannerAdLoader extends ClientApiCall {
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;
    public final ClientApi creator;
    /**
     * Holds the adapter creator passed in; it is written into the parcel as an interface, not as a
     * request object.
     */
    public final AdapterCreator adRequest;

    public BannerAdLoader(ClientApi clientApi, Context context, AdSizeParcel adSize, String adUnitId, AdapterCreatorClient adapterCreator) {
        this.creator = clientApi;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adRequest = adapterCreator;
    }

    @Override
    public final Object createFromCreator() {
        ClientApi clientApi = this.creator;
        // Passes the stored arguments straight to the factory, with 1 as its final int argument.
        return ((AdManagerFactory) clientApi.factory).createAdManager(this.context, this.adSize, this.adUnitId, this.adRequest, 1);
    }

    @Override
    public final Object createRemoteInstance(ClientApiProxy proxy) throws RemoteException {
        // Wraps the context so it can be written into the parcel as a binder interface.
        RemoteObjectWrapper wrapper = new RemoteObjectWrapper(this.context);
        Parcel data = proxy.obtainParcel();
        ParcelHelper.writeInterface(data, wrapper);
        ParcelHelper.writeParcelable(data, this.adSize);
        data.writeString(this.adUnitId);
        ParcelHelper.writeInterface(data, this.adRequest);
        data.writeInt(231700000);
        // Transaction code 1 on the client API; the reply holds the manager binder or null.
        Parcel reply = proxy.transactAndRead(data, 1);
        IBinder readStrongBinder = reply.readStrongBinder();
        AdManager adManager = null;
        // A null binder leaves adManager null, so callers of this method can receive null.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            // If the binder belongs to this process, queryLocalInterface returns the local
            // AdManager and it is used directly; otherwise calls go through a new AdManagerProxy.
            if (queryLocalInterface instanceof AdManager) {
                adManager = (AdManager) queryLocalInterface;
            } else {
                adManager = new AdManagerProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return adManager;
    }

    @Override
    public final Object getLocalInstance() {
        // Records that the banner case fell back to a local instance before creating it.
        ClientApi.noteLocalFallback(this.context, "banner");
        return new LocalAdManager();
    }
}
