/*
 * Reads one value from the fragment's arguments Bundle each time h is called, so the result is
 * never cached. Type 0 yields the "is_gallery_key" boolean and defaults to false. Any other type
 * yields the "status_path_key" string, which is null when either the bundle or the key is missing.
 */
package app.livestatus;

import android.os.Bundle;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentReader extends Lambda implements q9.a_2 {
    public final int type;
    public final LiveStatusFragment fragment;

    public FragmentArgumentReader(LiveStatusFragment liveStatusFragment, int i) {
        super(0);
        this.type = i;
        this.fragment = liveStatusFragment;
    }

    // type 0 reads the gallery flag, any other type reads the status folder path
    @Override
    public final Object h() {
        int i = this.type;
        LiveStatusFragment liveStatusFragment = this.fragment;
        switch (i) {
            case 0:
                // getArguments is null when the fragment was created without a bundle, hence the
                // fallback below.
                Bundle arguments = liveStatusFragment.getArguments();
                if (arguments != null) {
                    return Boolean.valueOf(arguments.getBoolean("is_gallery_key", false));
                }
                return Boolean.FALSE;
            default:
                Bundle arguments2 = liveStatusFragment.getArguments();
                if (arguments2 != null) {
                    // getString returns null for an absent key, so callers cannot tell a missing
                    // key from a missing bundle.
                    return arguments2.getString("status_path_key");
                }
                return null;
        }
    }
}
