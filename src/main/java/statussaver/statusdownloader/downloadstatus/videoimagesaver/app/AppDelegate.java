/*
 * Application subclass whose onCreate builds an AppOpenManager for a portrait app-open ad, using
 * the ad unit string from resources and a default AdRequest, then starts Koin globally and creates
 * its eager instances.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app;

import android.app.Application;

import app.di.KoinStartup;
import app.di.LazyProvider;

import com.dev.streams.adsmanager.aoa.AppOpenManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

import u7.r0_2;

public final class AppDelegate extends Application {

    public AppDelegate() {
        String[] iDs = {"YOUR_TEST_DEVICE_ID"};
        List<String> listOfDeviceIDs = new ArrayList<>(Arrays.asList(iDs));
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Any Throwable from building the ad manager is passed to r0_2.l, so a failed ad setup
        // does not stop Koin from starting below.
        try {
            AppOpenManager appOpenManager = new AppOpenManager(
                    this,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    getString(R.string.app_open_am),
                    new AdRequest.Builder().build(),
                    new LazyProvider(this, 6)
            );
        } catch (Throwable e) {
            r0_2.l(e);
        }


        // The eager instances can only be created after startKoin has returned the running
        // KoinApplication whose Koin holds them.
        KoinStartup startup = new KoinStartup(this, 5);

        KoinApplication koinApplication = GlobalContext.INSTANCE.startKoin(startup);

        // When the logger accepts debug, the start of the eager instances is timed and the duration
        // logged. Otherwise they start directly without timing.
        koinApplication.getKoin().createEagerInstances();
    }
}
