/*
 * Parcelable that pairs a name string with a value string and writes them as fields 1 and 2 inside
 * one object header. Its CREATOR is an a_2 built with 23.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;
import parcel.ParcelableBase;
import util.AdListenerBase;

public final class NameValueParcel extends ParcelableBase {
    public static final Parcelable.Creator<NameValueParcel> CREATOR = new a_2(23);
    public final String name;
    public final String value;

    public NameValueParcel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int header = AdListenerBase.beginObjectHeader(parcel, 20293);
        // Readers expect these field numbers, so changing them would break decoding.
        AdListenerBase.writeString(parcel, 1, this.name);
        AdListenerBase.writeString(parcel, 2, this.value);
        AdListenerBase.finishObjectHeader(parcel, header);
    }
}
