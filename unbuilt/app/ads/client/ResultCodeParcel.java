/*
 * Parcelable carrying one int result code, written as field 2 inside an object header. Its CREATOR
 * is a ParcelCreator built with 3.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import util.AdListenerBase;

public final class ResultCodeParcel extends ParcelableBase {
    public static final Parcelable.Creator<ResultCodeParcel> CREATOR = new ParcelCreator(3);
    public final int resultCode;

    public ResultCodeParcel(int resultCode) {
        this.resultCode = resultCode;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int header = AdListenerBase.beginObjectHeader(parcel, 20293);
        // Field 2, not 1, carries the code, and readers depend on that number.
        AdListenerBase.writeInt(parcel, 2, this.resultCode);
        AdListenerBase.finishObjectHeader(parcel, header);
    }
}
