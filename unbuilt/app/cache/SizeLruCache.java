/*
 * Bounded LRU cache whose constructor picks one of two modes. Mode 0, built from a byte limit,
 * weighs each resource by its size and hands evicted resources to the listener's recycler. Mode 1,
 * built from screen metrics, holds at most 500 entries of weight 1 each and returns evicted keys
 * to PooledBuffer's shared pool.
 */
package app.cache;

import engine.CacheResource;
import engine.ResourceEngine;

import buffer.PooledBuffer;

import java.util.ArrayDeque;

import display.ScreenMetrics;

import keys.CacheKey;

import util.BoundedCache;

public final class SizeLruCache extends BoundedCache {
   // 0: resource cache sized by resource size, 1: buffer cache counting entries.
   public final int mode;
   public Object listener;

   public SizeLruCache(long maxSize) {
      super(maxSize);
      this.mode = 0;
   }

   @Override
   public final int getSize(Object item) {
      switch(this.mode) {
      case 0:
         CacheResource resource = (CacheResource)item;
         if (resource != null) {
            return resource.getSize();
         }
         break;
      default:
         return 1;
      }

      return 1;
   }

   @Override
   public final void onItemEvicted(Object key, Object value) {
      switch(this.mode) {
      case 0:
         CacheKey cacheKey = (CacheKey)key;
         CacheResource resource = (CacheResource)value;
         // Evicted resources are recycled only when a listener is set. Otherwise they are simply
         // dropped.
         EvictionListener evictionListener = (EvictionListener)this.listener;
         if (evictionListener != null && resource != null) {
            ((ResourceEngine)evictionListener).recycler.recycle(resource, true);
         }
         break;
      default:
         // In mode 1 the evicted key, not the value, is returned to the shared pool, under that
         // pool's lock.
         PooledBuffer buffer = (PooledBuffer)key;
         buffer.getClass();
         ArrayDeque bufferPool = PooledBuffer.POOL;
         synchronized (bufferPool) {
            bufferPool.offer(buffer);
         }
      }

   }

   public final void trimMemory(int level) {
      // Levels follow ComponentCallbacks2. At 40 or above the cache is emptied. At 20–39, or
      // exactly 15, it is trimmed to half its limit, so 500 becomes 250. All other levels change
      // nothing.
      if (level >= 40) {
         trimToSize(0L);
      } else if (level >= 20 || level == 15) {
         long currentMaxSize;
         // The limit is read under the cache's own lock before trimming.
         synchronized (this) {
            currentMaxSize = this.maxSize;
         }

         trimToSize(currentMaxSize / 2L);
      }

   }

   public SizeLruCache(ScreenMetrics screenMetrics) {
      super(500L);
      this.mode = 1;
      this.listener = screenMetrics;
   }
}
