/*
 * Adapts ViewPager's PagerAdapter callbacks to short abstract methods: each framework override
 * forwards to one of them and drops any arguments the short form lacks. Subclasses therefore never
 * see the container in destroyItem, finishUpdate or setPrimaryItem, nor the position in
 * setPrimaryItem.
 */
package androidx.viewpager.widget;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/** A PagerAdapter whose members carry the short names that the app's adapter overrides. */
public abstract class RenamedPagerAdapter extends PagerAdapter {
    /** destroyItem */
    public abstract void a(int position, Object object);

    /** finishUpdate */
    public abstract void b();

    /** getCount */
    public abstract int c();

    /** getItemPosition */
    public abstract int d(Object object);

    /** instantiateItem */
    public abstract Object f(ViewGroup container, int position);

    /** isViewFromObject */
    public abstract boolean g(View view, Object object);

    /** restoreState */
    public abstract void h(Parcelable state, ClassLoader loader);

    /** saveState */
    public abstract Parcelable i();

    /** setPrimaryItem */
    public abstract void j(Object object);

    /** startUpdate */
    public abstract void l(ViewGroup container);

    /** Throws the exception, as FragmentManager does for a page it cannot restore. */
    public static void throwException(RuntimeException exception) {
        // Declared void but never returns normally; callers use it to raise the given exception
        // unchanged.
        throw exception;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The container is not passed on, so a has to work from the position and the page object
        // alone.
        a(position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        b();
    }

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public int getItemPosition(Object object) {
        return d(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The object returned here is the key that ViewPager later hands to g, a, d and j, so all
        // of them must agree on what it is.
        return f(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return g(view, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        h(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return i();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Only the page object reaches j; if the position is needed, it must be recovered from
        // that object.
        j(object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        l(container);
    }
}
