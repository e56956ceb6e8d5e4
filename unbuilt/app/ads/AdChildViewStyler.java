/*
 * Watches a view group and styles each child as it is added. ImageView children keep their aspect
 * ratio and are cropped to fill. Each addition is logged at verbose level, and removals are
 * ignored.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import logging.AdsLogHolder;

import java.util.Objects;

import adsupport.AdsLog;

public final class AdChildViewStyler implements ViewGroup.OnHierarchyChangeListener {
   @Override
   public final void onChildViewAdded(View parent, View child) {
      // Image children fill the ad container.
      if (child instanceof ImageView) {
         ImageView imageView = (ImageView)child;
         // Lets the image view resize to match its drawable's aspect ratio.
         imageView.setAdjustViewBounds(true);
         imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      }

      AdsLog log = AdsLogHolder.log;
      // Either view may be null, so the class lookups below are guarded and fall back to null.
      Class parentClass;
      if (parent != null) {
         parentClass = parent.getClass();
      } else {
         parentClass = null;
      }

      Class childClass;
      if (child != null) {
         childClass = child.getClass();
      } else {
         childClass = null;
      }

      Objects.toString(parentClass);
      Objects.toString(childClass);
      Object[] args = new Object[0];
      log.getClass();
      AdsLog.verbose(args);
   }

   @Override
   public final void onChildViewRemoved(View parent, View child) {
   }
}
