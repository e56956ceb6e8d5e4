/*
 * Collects the activity manager, the screen metrics and a memory multiplier for a context. The
 * multiplier starts at BYTES_PER_PIXEL, which is 4 below API 26 and 1 from API 26 on. It drops to
 * 0 on API 26+ devices that report low RAM.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import display.ScreenMetrics;

public final class MemorySizeCalculator {
   public static final int BYTES_PER_PIXEL = Build.VERSION.SDK_INT < 26 ? 4 : 1;
   public final ActivityManager activityManager;
   public final Context context;
   public float memoryMultiplier;
   public final ScreenMetrics screenMetrics;

   public MemorySizeCalculator(Context context) {
      this.memoryMultiplier = BYTES_PER_PIXEL;
      this.context = context;
      // "activity" is the Context.ACTIVITY_SERVICE name.
      ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
      this.activityManager = activityManager;
      ScreenMetrics screenMetrics = new ScreenMetrics(context.getResources().getDisplayMetrics(), 14);
      this.screenMetrics = screenMetrics;
      // The low-RAM check applies only from API 26. Below that the multiplier stays at 4 whatever
      // the device reports.
      if (Build.VERSION.SDK_INT >= 26 && activityManager.isLowRamDevice()) {
         this.memoryMultiplier = 0.0F;
      }

   }
}
