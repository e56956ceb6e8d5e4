package testing;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app under Robolectric. Each test gets a new Application, whose
 * onCreate starts Koin once per process, so Koin is stopped after each test. Robolectric does not
 * create the manifest's providers, so the test creates androidx.startup's, which initializes
 * WorkManager as on a device; WorkManager's process-wide instance is dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startManifestProviders() {
        Robolectric.setupContentProvider(InitializationProvider.class,
                "statussaver.statusdownloader.downloadstatus.videoimagesaver.androidx-startup");
    }

    @After
    public void stopProcessWideState() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // androidx.startup remembers what it initialized: drop it so the next test's provider
        // initializes WorkManager again.
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
    }
}
