/*
 * Parcelable holding one int code, written as field 2 between beginObjectHeader with 20293 and
 * finishObjectHeader.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;
import parcel.ParcelableBase;
import util.AdListenerBase;

public final class ErrorCodeParcel extends ParcelableBase {
    public static final Parcelable.Creator<ErrorCodeParcel> CREATOR = new a_2(24);
    public final int code;

    public ErrorCodeParcel(int code) {
        this.code = code;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must be handed to finishObjectHeader to close this object.
        int header = AdListenerBase.beginObjectHeader(parcel, 20293);
        AdListenerBase.writeInt(parcel, 2, this.code);
        AdListenerBase.finishObjectHeader(parcel, header);
    }
}
