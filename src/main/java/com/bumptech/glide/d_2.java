/*
 * Searches rootView's descendants for a view with the given id, child by child in index order, and
 * returns the first hit.
 */
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/** View-binding look-ups that R8 filed under this name (not Glide). */
public final class d_2 {
    private d_2() {
    }

    /** The first child view below rootView with the given id, or null (ViewBindings.findChildViewById). */
    public static View h(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            // Each child's findViewById covers that child and its subtree; rootView itself is
            // never compared with id.
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
