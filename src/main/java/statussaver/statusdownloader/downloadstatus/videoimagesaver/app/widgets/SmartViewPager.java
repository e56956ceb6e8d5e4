/*
 * Shows the pager's own inflated child views as its pages, with a replaced scroller and a switch
 * that turns swiping off. Both constructors install a FixedScroller through reflection.
 * onFinishInflate builds the adapter from the child count. isUserIntercept sets the flag that
 * onTouchEvent and onInterceptTouchEvent read on every event. The page-title callback is only
 * stored and returned here.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Keep;
import androidx.viewpager.widget.ViewPager;

import pager.FixedScroller;
import pager.PagerPagesAdapter;

import f9.e_2;

import java.lang.reflect.Field;

import q9.l_2;

import u7.r0_2;

@Keep
public final class SmartViewPager extends ViewPager {
    private boolean swipeEnabled = true;
    private l_2 pageTitleCallBack;

    public SmartViewPager(Context context) {
        super(context);
        setMyScroller();
    }

    public SmartViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMyScroller();
    }

    // replaces the pager's private scroller through reflection
    private void setMyScroller() {
        try {
            Class<?> viewpager = ViewPager.class;
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            // If the field lookup or assignment throws, the exception is only printed and the
            // pager keeps its default scroller.
            scroller.set(this, new FixedScroller(getContext()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // every inflated child view becomes one page
        int pagesCount = getChildCount();
        // A limit of pagesCount - 1 keeps every page created at once; for example, 3 children give
        // a limit of 2, which covers both neighbours of any page.
        setOffscreenPageLimit(pagesCount - 1);
        setAdapter(new PagerPagesAdapter(pagesCount, this));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Object result;
        try {
            boolean returnValue = this.swipeEnabled;
            // With swiping off, the event never reaches the ViewPager and is reported as unhandled
            // (false), so no drag can start.
            result = returnValue ? super.onTouchEvent(ev) : returnValue;
        } catch (Throwable e) {
            result = r0_2.l(e);
        }
        // An e_2 result falls back to the current flag value; any other result is the Boolean
        // chosen above.
        return (Boolean) (((result instanceof e_2)) ? this.swipeEnabled : result);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean returnValue = this.swipeEnabled;
        // With swiping off the pager never intercepts, so touches go on to its child views.
        returnValue = this.swipeEnabled ? super.onInterceptTouchEvent(event) : returnValue;
        return returnValue;
    }

    /**
     * Sets the flag read by both touch methods; false blocks swiping until true is passed again.
     */
    public void isUserIntercept(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public l_2 getPageTitleCallBack() {
        return this.pageTitleCallBack;
    }

    public void setPageTitleCallBack(l_2 pageTitleCallBack) {
        this.pageTitleCallBack = pageTitleCallBack;
    }
}
