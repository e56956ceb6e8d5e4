/*
 * Creates an LruDiskCache capped at 262144000 bytes (250 × 1024 × 1024). It lives in the Context's
 * cache directory taken from config.m, or in the sub-directory named by config.n when that is
 * non-null.
 */
package app.cache;

import android.content.Context;

import com.google.android.gms.internal.measurement.m3_2;

import java.io.File;

import disk.LruDiskCache;

public abstract class BaseDiskCacheFactory {
   public final m3_2 config;
   public final long maxSize;

   public BaseDiskCacheFactory(m3_2 config) {
      this.maxSize = 262144000L;
      this.config = config;
   }

   public final LruDiskCache createDiskCache() {
      File cacheDir = ((Context)this.config.m).getCacheDir();
      if (cacheDir == null) {
         cacheDir = null;
      } else if ((String)this.config.n != null) {
         // Optional sub-directory inside the app cache directory.
         cacheDir = new File(cacheDir, (String)this.config.n);
      }

      if (cacheDir == null) {
         return null;
      } else if (cacheDir.isDirectory() || cacheDir.mkdirs()) {
         return new LruDiskCache(cacheDir, this.maxSize);
      } else {
         return null;
      }
   }
}
