/*
 * Holds a caller-supplied MessageDigest next to a KeyPool that each instance creates for itself,
 * and exposes the pool through getPool.
 */
package app.cache;

import java.security.MessageDigest;

import digest.DigestSource;

import digest.KeyPool;

public final class CacheKeyDigester implements DigestSource {
   public final KeyPool builder = new KeyPool();
   public final MessageDigest digest;

   public CacheKeyDigester(MessageDigest digest) {
      this.digest = digest;
   }

   @Override
   public final KeyPool getPool() {
      return this.builder;
   }
}
