package androidx.viewpager.widget;

/** ViewPager.SimpleOnPageChangeListener (R8 name), its onPageSelected named c. */
public class k_2 extends ViewPager.SimpleOnPageChangeListener {
    public void c(int position) {
    }

    @Override
    public void onPageSelected(int position) {
        c(position);
    }
}
