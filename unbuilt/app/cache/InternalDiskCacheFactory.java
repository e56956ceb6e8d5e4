/*
 * Disk cache factory rooted at the image_manager_disk_cache sub-directory of the app's internal
 * cache directory.
 */
package app.cache;

import android.content.Context;

import com.google.android.gms.internal.measurement.m3_2;

public final class InternalDiskCacheFactory extends BaseDiskCacheFactory {
   public InternalDiskCacheFactory(Context context) {
      super(new m3_2(context, 6, "image_manager_disk_cache"));
   }
}
