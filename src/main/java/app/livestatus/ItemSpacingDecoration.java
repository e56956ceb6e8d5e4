/*
 * Gives every cell equal offsets on all four sides, so neighbouring cells sit two offsets apart
 * and the list edges one offset away.
 */
package app.livestatus;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves the same small gap around every status cell. */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public static final int SPACING_DP = 2;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Converts 2 dp to pixels: at density 2.75 that is 5.5, rounded to 6 px per side, which
        // leaves 12 px between two cells.
        int spacing = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density);
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
