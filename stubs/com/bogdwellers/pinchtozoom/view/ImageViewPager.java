// Plain stand-in for PinchToZoom's ImageViewPager (com.bogdwellers:pinchtozoom is not served): a plain
// ViewPager, no pinch-to-zoom; the viewer only calls ViewPager's own members on it.
package com.bogdwellers.pinchtozoom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ImageViewPager extends ViewPager {
    public ImageViewPager(Context context) {
        super(context);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
