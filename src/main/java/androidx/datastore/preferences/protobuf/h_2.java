/*
 * Wraps one SharedPreferences instance, always the app's default file opened in private mode by t,
 * and writes single values through set, which picks the typed put from the value's runtime class.
 */
package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

/**
 * The app's preference wrapper (R8 filed it under a DataStore package): the default shared
 * preferences, packageName + "_preferences".
 */
public final class h_2 {
    public final SharedPreferences sharedPreferences;

    private h_2(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /** The wrapper over the app's default shared preferences. */
    public static h_2 t(Context context) {
        return new h_2(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    /** The path of the primary shared storage, e.g. /storage/emulated/0. */
    public static String s() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** Stores a Boolean, Integer, Long, Float or String value under key. */
    public final void set(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The checks run in this order and fall through to a string, so a Double 1.5 is stored as
        // the string "1.5" and can be read back only with getString.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after set already sees the new value.
        editor.apply();
    }

    /** The same as {@link #set}. */
    public final void b(String key, Object value) {
        set(key, value);
    }
}
