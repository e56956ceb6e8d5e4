/*
 * Parcelable saved state that adds a sparse map from child ids to child states on top of the
 * parent state. The Parcel constructor reads count, ids and states in the order writeToParcel
 * writes them. Changing one of the two means changing the other as well.
 */
package widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.appcompat.widget.m3_2;

public final class SavedState extends q0.b_2 {
    public static final Parcelable.Creator<SavedState> CREATOR = new m3_2(2);

    public SparseArray childStates;

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int count = source.readInt();
        int[] ids = new int[count];
        source.readIntArray(ids);
        Parcelable[] states = source.readParcelableArray(loader);

        childStates = new SparseArray(count);
        for (int i = 0; i < count; i++) {
            childStates.append(ids[i], states[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(l, flags);
        // A null map is written as size 0 with empty arrays. For example, ids 5 and 9 mapped to A
        // and B write 2, [5, 9], [A, B].
        final int size = childStates != null ? childStates.size() : 0;
        dest.writeInt(size);
        int[] ids = new int[size];
        Parcelable[] states = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            ids[i] = childStates.keyAt(i);
            states[i] = (Parcelable) childStates.valueAt(i);
        }
        dest.writeIntArray(ids);
        dest.writeParcelableArray(states, flags);
    }

    /**
     * childStates starts null with this constructor, which writeToParcel writes as size 0.
     */
    public SavedState(Parcelable superState) {
        super(superState);
    }
}
