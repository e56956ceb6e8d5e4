/*
 * Reads a remote-config boolean by passing the key straight to RemoteConfigFlags.getBoolean,
 * adding nothing.
 */
package eventloop;

import config.RemoteConfigFlags;

/** The remote-config flags. */
public final class RemoteConfig {
    private RemoteConfig() {
    }

    public static boolean getBoolean(String key) {
        return RemoteConfigFlags.getBoolean(key);
    }
}
