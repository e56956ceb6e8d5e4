/*
 * Maps a bottom-navigation selection to a pager page: it searches pages for the PageInfo whose
 * pageId equals the menu item id and moves vpSmart to that index.
 */
package listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.livestatus.PageInfo;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;

/** The main screen's bottom navigation: an item selects the pager page of the same page id. */
public final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public final int kind;
    public final Iterable pages;

    public NavigationItemListener(MainActivity activity, int kind, Iterable pages) {
        this.activity = activity;
        this.kind = kind;
        this.pages = pages;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int position = 0;
        for (Object page : pages) {
            // position counts the entries already walked, so pages must hold PageInfo entries in
            // pager order; any other element type makes this cast throw.
            if (((PageInfo) page).pageId == item.getItemId()) {
                activity.binding.vpSmart.setCurrentItem(position);
                // Returning true shows the tapped item as selected.
                return true;
            }
            position++;
        }
        // Returning false for an id that no page has leaves the previous selection in place.
        return false;
    }
}
