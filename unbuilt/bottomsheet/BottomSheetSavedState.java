/*
 * Carries a bottom sheet's state, peek height and three flags from a BottomSheetBehavior through a
 * Parcel, on top of the superclass's saved state. Both constructors fill the same five final
 * fields, and writeToParcel writes them in the exact order the Parcel constructor reads them.
 */
package bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import androidx.appcompat.widget.m3_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import savedstate.SavedStateBase;

/** State persisted across instances */
public final class BottomSheetSavedState extends SavedStateBase {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR =
            new m3_2(7);

    public final boolean fitToContents;
    public final boolean hideable;
    public final int peekHeight;
    public final int state;
    public final boolean skipCollapsed;

    public BottomSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        state = source.readInt();
        peekHeight = source.readInt();
        // Booleans travel as ints; only 1 reads back as true, so any other value becomes false.
        fitToContents = source.readInt() == 1;
        hideable = source.readInt() == 1;
        skipCollapsed = source.readInt() == 1;
    }

    public BottomSheetSavedState(AbsSavedState superState, BottomSheetBehavior behavior) {
        super(superState);
        state = behavior.L;
        peekHeight = behavior.e;
        fitToContents = behavior.b;
        hideable = behavior.I;
        skipCollapsed = behavior.J;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // superState goes first, matching the Parcel constructor, which reads the five ints only
        // after super(source, loader).
        out.writeParcelable(superState, flags);
        out.writeInt(state);
        out.writeInt(peekHeight);
        out.writeInt(fitToContents ? 1 : 0);
        out.writeInt(hideable ? 1 : 0);
        out.writeInt(skipCollapsed ? 1 : 0);
    }
}
