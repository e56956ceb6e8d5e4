/*
 * Reads values straight from the FirebaseRemoteConfig singleton on every call, with no caching of
 * its own.
 */
package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The app's remote-config reads. Every other remote-config helper forwards here. */
public final class RemoteConfigFlags {
    private RemoteConfigFlags() {
    }

    /** The remote boolean under key (the in-app default until a fetch brings another). */
    public static boolean getBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    /** The remote integer under key (the in-app default until a fetch brings another). */
    public static Integer getInt(String key) {
        // The long is narrowed to int, keeping its low 32 bits, so a remote 4294967297 becomes 1;
        // the result is then boxed.
        return (int) FirebaseRemoteConfig.getInstance().getLong(key);
    }
}
