/*
 * Parcelable response record holding a code, a response id, an adapter class name, an optional
 * next response and an optional response binder. It converts itself into the public ads types.
 * toAdapterResponse builds an AdErrorInfo chain. toResponseInfo builds an AdFailure and also wraps
 * the binder in a ResponseInfo. Both conversions go only one level into nextResponse, so the
 * nested record's own nextResponse and binder are dropped.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import ads.AdErrorInfo;
import ads.AdFailure;
import ads.ResponseInfo;
import androidx.activity.result.a_2;
import parcel.ParcelableBase;
import util.AdListenerBase;

public final class ResponseInfoParcel extends ParcelableBase {
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new a_2(26);
    public final String adapterClassName;
    public final int code;
    /**
     * Optional; written as field 4 and read only one level deep by the conversions.
     */
    public final ResponseInfoParcel nextResponse;
    public final String responseId;
    /**
     * Optional binder for a remote IResponseInfo; when it is null, toResponseInfo yields a null
     * ResponseInfo.
     */
    public final IBinder responseBinder;

    public ResponseInfoParcel(int code, String responseId, String adapterClassName, ResponseInfoParcel nextResponse, IBinder responseBinder) {
        this.code = code;
        this.responseId = responseId;
        this.adapterClassName = adapterClassName;
        this.nextResponse = nextResponse;
        this.responseBinder = responseBinder;
    }

    /**
     * Example: for code 3 with a nextResponse of code 0, the result is AdErrorInfo(3, …) nesting
     * AdErrorInfo(0, …, null).
     */
    public final AdErrorInfo toAdapterResponse() {
        AdErrorInfo adErrorInfo;
        ResponseInfoParcel responseInfoParcel = this.nextResponse;
        if (responseInfoParcel == null) {
            adErrorInfo = null;
        } else {
            adErrorInfo = new AdErrorInfo(responseInfoParcel.code, responseInfoParcel.responseId, responseInfoParcel.adapterClassName, null);
        }
        return new AdErrorInfo(this.code, this.responseId, this.adapterClassName, adErrorInfo);
    }

    /**
     * Builds the same one-level chain as toAdapterResponse, then adds a ResponseInfo wrapping the
     * binder.
     */
    public final AdFailure toResponseInfo() {
        AdErrorInfo adErrorInfo;
        ResponseInfo responseInfo;
        ResponseInfoParcel responseInfoParcel = this.nextResponse;
        ResponseInfoProxy responseInfoProxy = null;
        if (responseInfoParcel == null) {
            adErrorInfo = null;
        } else {
            String nextResponseId = responseInfoParcel.responseId;
            String nextAdapterClassName = responseInfoParcel.adapterClassName;
            adErrorInfo = new AdErrorInfo(responseInfoParcel.code, nextResponseId, nextAdapterClassName, null);
        }
        int code = this.code;
        String responseId = this.responseId;
        String adapterClassName = this.adapterClassName;
        IBinder iBinder = this.responseBinder;
        if (iBinder == null) {
            responseInfo = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            // A binder from this process yields its own ResponseInfoProxy; otherwise a fresh proxy
            // wraps the binder.
            if (queryLocalInterface instanceof ResponseInfoProxy) {
                responseInfoProxy = (ResponseInfoProxy) queryLocalInterface;
            } else {
                responseInfoProxy = new ResponseInfoProxy(iBinder);
            }
            if (responseInfoProxy == null) {
                responseInfo = null;
            } else {
                responseInfo = new ResponseInfo(responseInfoProxy);
            }
        }
        return new AdFailure(code, responseId, adapterClassName, adErrorInfo, responseInfo);
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 1 to 5 are written in order, and nextResponse nests through its own writeToParcel
        // with the same flags.
        int header = AdListenerBase.beginObjectHeader(parcel, 20293);
        AdListenerBase.writeInt(parcel, 1, this.code);
        AdListenerBase.writeString(parcel, 2, this.responseId);
        AdListenerBase.writeString(parcel, 3, this.adapterClassName);
        AdListenerBase.writeParcelable(parcel, 4, this.nextResponse, i);
        AdListenerBase.writeIBinder(parcel, 5, this.responseBinder);
        AdListenerBase.finishObjectHeader(parcel, header);
    }
}
