/*
 * Keeps a deque of reusable objects. obtain takes a pooled ReusableBuffer, or creates one when the
 * deque is empty. release returns a buffer to the deque, and recycle clears a PoolableItem's two
 * references before queueing it.
 */
package app.cache;

import java.util.ArrayDeque;

import util.CharTable;

import pool.PoolableItem;

public final class ObjectPool {
   public final ArrayDeque pool;

   /**
    * Mode 1 starts with an initial capacity of 0, and every other mode uses the default capacity.
    * Both start empty.
    */
   public ObjectPool(int mode) {
      if (mode != 1) {
         ArrayDeque arrayDeque = new ArrayDeque();
         this.pool = arrayDeque;
      } else {
         // Touches CharTable so its static state is initialised.
         char[] table = CharTable.TABLE;
         ArrayDeque emptyDeque = new ArrayDeque(0);
         this.pool = emptyDeque;
      }
   }

   public final ReusableBuffer obtain() {
      ReusableBuffer reusableBuffer;
      synchronized (this.pool) {
         ArrayDeque arrayDeque = this.pool;
         reusableBuffer = (ReusableBuffer)arrayDeque.poll();
      }

      if (reusableBuffer == null) {
         reusableBuffer = new ReusableBuffer();
      }

      return reusableBuffer;
   }

   public final void release(ReusableBuffer reusableBuffer) {
      synchronized (this.pool) {
         // At most 10 buffers are kept for reuse.
         if (this.pool.size() < 10) {
            this.pool.offer(reusableBuffer);
         }

      }
   }

   public final synchronized void recycle(PoolableItem poolableItem) {
      poolableItem.first = null;
      poolableItem.second = null;
      this.pool.offer(poolableItem);
   }
}
