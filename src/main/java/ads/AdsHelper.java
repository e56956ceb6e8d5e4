/*
 * Answers the two questions that gate ads: a premium flag stored on the device, and per-placement
 * flags from Firebase Remote Config.
 */
package ads;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

/** Whether ads may show: the stored premium flag and the remote flags. */
public final class AdsHelper {
    private AdsHelper() {
    }

    /** True once a remove-ads purchase was stored (the premium flag in the default preferences). */
    public static boolean isAdFree(Context context) {
        // Reads the default preferences file in private mode; a flag that was never written reads
        // as false, so ads stay allowed until a purchase sets it.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0)
                .getBoolean(context.getString(R.string.is_premium), false);
    }

    /** The remote-config flag that switches an ad placement on. */
    public static boolean isRemoteFlagEnabled(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }
}
