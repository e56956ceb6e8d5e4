/*
 * Applies a completed remote config fetch to a StatusRepository. It posts a pair built from two
 * remote flags to the repository's configLiveData and sets configFetchedLiveData to true. It then
 * passes a third remote flag through the repository's preference store under the list style key.
 */
package app.status;

import androidx.lifecycle.p0_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import g9.m_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

public final class ConfigUpdateListener implements OnCompleteListener<Boolean> {
    public final StatusRepository repository;

    public ConfigUpdateListener(StatusRepository statusRepository) {
        this.repository = statusRepository;
    }

    @Override
    public final void onComplete(Task<Boolean> update) {
        StatusRepository statusRepository = repository;
        m_2.g(statusRepository, "this$0");
        m_2.g(update, "it");

        p0_2 configLiveData = statusRepository.configLiveData;
        FirebaseRemoteConfig remoteConfig = statusRepository.remoteConfig;
        // Nothing is posted when configLiveData is null. Each flag in the pair is null when the
        // repository has no config instance.
        if (configLiveData != null) {
            f9.d_2 serviceEnabled = 
                new f9.d_2((remoteConfig != null ? Boolean.valueOf(remoteConfig.getBoolean("wa_ss_is_service_enabled_v2")) : null),
                        (remoteConfig != null ? Boolean.valueOf(remoteConfig.getBoolean("wa_ss_is_auto_save_enabled")) : null));
            configLiveData.j(serviceEnabled);
        }
        p0_2 fetchedLiveData = statusRepository.configFetchedLiveData;
        if (fetchedLiveData != null) {
            fetchedLiveData.j(Boolean.TRUE);
        }
        String string = statusRepository.context.getString(R.string.pref_list_style_key);
        m_2.f(string, "context.getString(R.string.pref_list_style_key)");
        boolean styledListEnabled = remoteConfig.getBoolean("wa_ss_is_styled_list_enabled");
        // The remote value is passed to readFlag together with the key, and whatever readFlag
        // returns is written back under that same key.
        boolean bl = statusRepository.prefs.readFlag(string, styledListEnabled);
        statusRepository.prefs.writeFlag(string, bl);
    }
}
