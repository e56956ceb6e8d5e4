package statussaver.statusdownloader.downloadstatus.videoimagesaver.app;

import a6.e_2;

import eventloop.y_2;

import android.app.Application;

import androidx.appcompat.widget.k4_2;

import app.di.KoinStartup;
import app.di.LazyProvider;

import com.dev.streams.adsmanager.aoa.AppOpenManager;

import d.t0;
import d.u_2;

import g9.c_2;

import h4.a_2;

import ja.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import o2.h_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

import u7.r0_2;

import w4.f_2;

public final class AppDelegate extends Application {

    public AppDelegate() {
        String[] iDs = {"YOUR_TEST_DEVICE_ID"};
        List<String> listOfDeviceIDs = new ArrayList<>(new c_2(iDs, true));
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Static reads of AppCompat state
        t0 delegateState = u_2.l;
        int tintState = k4_2.a;

        try {
            AppOpenManager appOpenManager = new AppOpenManager(
                    this,
                    a_2.c,
                    getString(R.string.app_open_am),
                    new f_2(new o7.c_2(20)),
                    new LazyProvider(this, 6)
            );
        } catch (Throwable e) {
            r0_2.l(e);
        }


        KoinStartup startup = new KoinStartup(this, 5);
        ka.a_2 koinContext = new ka.a_2();

        // The global context may be set only once per process. A second start throws rather than
        // replacing the existing context.
        synchronized (e_2.r) {
            if (e_2.q_2 != null) {
                throw new IllegalStateException("A KoinContext is already started".toString());
            } else {
                e_2.q_2 = koinContext;
            }
        }
        ja.c_2 koinApplication = new ja.c_2();


        ja.a_2 app = koinApplication.a;

        // Creates the root scope and registers it
        h_2 scopeRegistry = app.a;
        HashSet set = new HashSet<>();
        ra.a_2 rootQualifier = sa.c_2.d;
        sa.c_2 rootScope = new sa.c_2(rootQualifier, true, set);
        ((HashMap) scopeRegistry.a).put(rootQualifier.a, rootScope);
        scopeRegistry.c = rootScope;


        e_2.k(koinApplication);
        startup.l(koinApplication);


        // When the logger accepts level 1, the start is timed and the duration logged. Otherwise
        // app.a() runs directly without timing.
        if (app.b.o(1)) {
            double start1 = y_2.y(new b_2(koinApplication, 0));
            v6.e_2 logger = app.b;

            String msg = ("instances started in " + start1) + " ms";
            logger.getClass();
            v6.e_2.k(msg);
        } else {
            app.a();
        }

    }
}
