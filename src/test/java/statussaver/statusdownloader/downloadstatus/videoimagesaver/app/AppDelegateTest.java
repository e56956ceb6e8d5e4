/*
 * Checks that starting the application fills Koin's global container and loads remote config
 * values. Lookups go through the koin helper. Getting the same instance twice shows a single
 * binding, and a shared reference shows what was injected into what. The live data values are read
 * only after the main looper has run the startup work.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.AdPreferences;
import app.livestatus.DirectoryViewModel;
import app.livestatus.StatusViewModel;
import app.startup.SplashViewModel;
import app.status.StatusRepository;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;

import settings.SettingsViewModel;
import testing.AppTest;

public class AppDelegateTest extends AppTest {
    /**
     * Converts the Java class to a Kotlin KClass and calls get with no qualifier and no
     * parameters; the call throws if no definition is registered for the type.
     */
    private static <T> T koin(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void applicationStartsKoinAndRemoteConfig() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppDelegate);

        StatusRepository repository = koin(StatusRepository.class);
        // Two lookups returning the same object mean StatusRepository is bound as one instance
        // rather than created per lookup.
        assertSame(repository, koin(StatusRepository.class));
        assertSame(repository.prefs, koin(AdPreferences.class));
        assertNotNull(koin(DirectoryViewModel.class));
        assertNotNull(koin(StatusViewModel.class));
        assertNotNull(koin(SettingsViewModel.class));
        assertSame(repository, koin(SplashViewModel.class).repository);
        assertTrue(repository.remoteConfig.getBoolean("wa_ss_is_splash_inter"));

        // Runs the main-looper work queued during startup; without it, configLiveData and
        // configFetchedLiveData would still be unset when read.
        shadowOf(Looper.getMainLooper()).idle();
        // wa_ss_is_service_enabled_v2 and wa_ss_is_auto_save_enabled: both false in the in-app defaults
        assertEquals(new f9.d_2(false, false), repository.configLiveData.getValue());
        assertEquals(Boolean.TRUE, repository.configFetchedLiveData.getValue());
    }
}
