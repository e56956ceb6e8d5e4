/*
 * Builds a lookup table indexed by AdsPriority ordinal. ADMOB maps to 1 and every other constant
 * keeps 0.
 */
package app.ads;

import com.dev.streams.adsmanager.AdsPriority;

// Maps AdsPriority constants to switch case indices.
public abstract class AdPriorityOrdinals {
   public static final int[] $SwitchMap$com$dev$streams$adsmanager$AdsPriority;

   static {
      int[] ordinals = new int[AdsPriority.values().length];
      try {
         // If ADMOB cannot be resolved at runtime, the NoSuchFieldError is swallowed and the table
         // stays all zeros instead of failing class initialisation.
         ordinals[AdsPriority.ADMOB.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$dev$streams$adsmanager$AdsPriority = ordinals;
   }
}
