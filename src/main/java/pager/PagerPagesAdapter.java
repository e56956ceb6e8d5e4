/*
 * Serves a SmartViewPager its own existing children as pages and creates no views: instantiateItem
 * returns child i, destroyItem leaves it attached, and isViewFromObject matches by identity. count
 * must not exceed the pager's child count, or getChildAt gives null for the extra positions. Page
 * titles come from the pager's title callback when one is set.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import q9.l_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets.SmartViewPager;

/** Pages of a SmartViewPager: page i is its child i, titled by the pager's page-title callback. */
public final class PagerPagesAdapter extends PagerAdapter {
    public final int count;
    public final SmartViewPager pager;

    public PagerPagesAdapter(int count, SmartViewPager pager) {
        this.count = count;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        // The count is fixed when the adapter is built; children added later are not counted until
        // a new adapter is set.
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is already a child of the pager, so it is only handed back.
        return pager.getChildAt(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages stay attached: they are the pager's own children.
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the child view itself as the page object.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        l_2 titleCallback = pager.getPageTitleCallBack();
        // With no callback set, every page title is null; the callback's result is cast, so it has
        // to be a CharSequence.
        return titleCallback != null ? (CharSequence) titleCallback.l(position) : null;
    }
}
