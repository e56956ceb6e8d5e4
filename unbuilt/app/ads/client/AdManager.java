/*
 * Binder interface for an ad manager that may live in another process. Callers give it a context,
 * an ad size, request options, video options and several listeners. They start loading with loadAd
 * or loadAdWithRequest, and drive its lifecycle with pause, resume, stop and destroy. Getters
 * return the loaded ad info, response info, ad size, adapter class name and a wrapped video
 * controller. Every method declares RemoteException because each call may cross a process
 * boundary.
 */
package app.ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import internal.AdRequestOptions;
import internal.MediationAppEventListener;
import wrapper.RemoteObject;
import wrapper.RemoteObjectWrapper;

public interface AdManager extends IInterface {
    LoadedAdInfo getLoadedAdInfo() throws RemoteException;
    void setAppEventListener(MediationAppEventListener listener) throws RemoteException;
    void pause() throws RemoteException;
    boolean loadAd(AdRequestParcel request) throws RemoteException;
    void loadAdWithRequest(AdRequestParcel request, LoadCallback callback) throws RemoteException;
    void setImmersiveMode(boolean immersive) throws RemoteException;
    void setPaidEventListener(ResultCodeParcel listener) throws RemoteException;
    void stop() throws RemoteException;
    void setAdSizeOption(AdSizeParcel adSize) throws RemoteException;
    void setAdEventCallback(AdEventCallback callback) throws RemoteException;
    void destroy() throws RemoteException;
    void setAdRequestOptions(AdRequestOptions options) throws RemoteException;
    /**
     * Returns a proxy rather than a parcel; ResponseInfoParcel.toResponseInfo builds the same
     * proxy type from a binder.
     */
    ResponseInfoProxy getResponseInfo() throws RemoteException;
    void setContext(RemoteObjectWrapper context) throws RemoteException;
    void setVideoStateListener(AdCallbackStub listener) throws RemoteException;
    AdSizeParcel getAdSize() throws RemoteException;
    void resume() throws RemoteException;
    String getMediationAdapterClassName() throws RemoteException;
    void setAdListener(RemoteAdListener listener) throws RemoteException;
    RemoteObject getVideoController() throws RemoteException;
    void setVideoOptions(VideoOptions videoOptions) throws RemoteException;
}
