/*
 * Uses RecyclerView's per-child layout-params check as the hook that sets each cell's height from
 * the list width alone.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The status tab's three-column grid. Every child's layout params are rewritten before being
 * accepted, so cells are always a third of the list width high.
 */
public class StatusGridLayoutManager extends GridLayoutManager {
    public StatusGridLayoutManager() {
        // GridLayoutManager does not use its context; the spans are what matter.
        super(null, 3);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams params) {
        // Each cell is a third of the list width high
        int height = getWidth() / 3;
        // Example: a list 1080 pixels wide gives every cell a height of 360, the same as each of
        // the three columns, so cells come out square. Integer division drops the remainder, so a
        // width of 1000 gives 333.
        if (params != null) {
            params.height = height;
        }
        // Always true, so the manager never replaces the params with generated ones.
        return true;
    }
}
