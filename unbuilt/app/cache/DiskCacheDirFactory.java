/*
 * Contract for finding the file cached for a key and for storing an entry under a key.
 */
package app.cache;

import keys.CacheKey;

import engine.ResourceCallback;

import java.io.File;

public interface DiskCacheDirFactory {
   File getCacheFile(CacheKey cacheKey);

   void put(CacheKey cacheKey, ResourceCallback resourceCallback);
}
