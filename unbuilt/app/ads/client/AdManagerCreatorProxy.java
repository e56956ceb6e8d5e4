/*
 * Client-side proxy for the IAdManagerCreator binder interface that marshals the create arguments
 * into a parcel and sends them as one transaction. It returns the raw binder from the reply and
 * leaves wrapping it as an AdManager to the caller.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import internal.AdapterCreator;
import internal.ParcelHelper;
import internal.RemoteProxy;
import wrapper.RemoteObjectWrapper;

public final class AdManagerCreatorProxy extends RemoteProxy {
    public AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 0);
    }

    public final IBinder createAdManager(RemoteObjectWrapper wrapper, AdSizeParcel adSize, String str, AdapterCreator adapterCreator, int i) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, wrapper);
        ParcelHelper.writeParcelable(data, adSize);
        data.writeString(str);
        ParcelHelper.writeInterface(data, adapterCreator);
        // Writes the fixed integer 231700000 ahead of the caller's int, so the remote side reads
        // these two values in that order.
        data.writeInt(231700000);
        data.writeInt(i);
        // Sends transaction code 2; the reply's binder is read before the reply parcel is
        // recycled.
        Parcel reply = transactAndRead(data, 2);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
