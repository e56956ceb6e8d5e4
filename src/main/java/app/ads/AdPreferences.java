/*
 * Reads and writes boolean flags in the preferences file named after the app package plus
 * "_preferences", which is the same file returned by getDefaultSharedPreferences.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import lang.Checks;

public final class AdPreferences {
   public static final int DEFAULT_VERSION = 0;
   public final SharedPreferences prefs;

   public AdPreferences(Context appContext) {
      Checks.checkParameter(appContext, "appContext");
      StringBuilder prefsName = new StringBuilder();
      prefsName.append(appContext.getPackageName());
      prefsName.append("_preferences");
      // Mode 0 is Context.MODE_PRIVATE.
      SharedPreferences preferences = appContext.getSharedPreferences(prefsName.toString(), 0);
      Checks.checkValue(preferences, "getDefaultSharedPreferences(appContext)");
      this.prefs = preferences;
   }

   public final boolean readFlag(String key, boolean defaultValue) {
      return this.prefs.getBoolean(key, defaultValue);
   }

   public final void writeFlag(String key, boolean value) {
      // apply() updates the in-memory value at once and writes to disk in the background, so a
      // readFlag call right after sees the new value.
      this.prefs.edit().putBoolean(key, value).apply();
   }
}
