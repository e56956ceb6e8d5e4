/*
 * Coroutine body that builds the main screen's tabs from the activity's current page list. It
 * attaches the fragment adapter to the pager, adds one bottom-navigation item per page, creates a
 * fragment for each page where one applies, then picks the starting tab. selectedTab is the page
 * count passed in by TabSetupLauncher, used to reach the last tab when settings should open. Each
 * page is set up in its own try block, so a failing page is logged and the rest still load.
 */
package app.livestatus;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import adlistener.AdListenerBase;
import adslog.AdsLog;
import continuation.Completion;
import core.ResultUtil;
import core.UnitValue;
import eventloop.TaskScope;
import functions.Callback2;
import listeners.NavigationItemListener;
import logging.AdsLogHolder;
import runtime.Checks;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter.MainPagerAdapter;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.settings.SettingsFragment;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.databinding.AcMainBinding;
import suspendlambda.SuspendBlock;

public final class TabSetupCoroutine extends SuspendBlock implements Callback2 {

    public TabSetupCoroutine(MainActivity mainActivity, int selectedTab, Completion completion) {
        super(2, completion);
        this.activity = mainActivity;
        this.selectedTab = selectedTab;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new TabSetupCoroutine(activity, selectedTab, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        TabSetupCoroutine coroutine = (TabSetupCoroutine) create((TaskScope) scope, (Completion) completion);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        AdListenerBase.throwOnFailure(state);
        MainActivity activity = this.activity;
        // pageList must already hold a list here. It is read once and also handed to the
        // navigation listener below.
        Iterable iterable = (ArrayList) activity.pageList.getValue();

        AcMainBinding binding = activity.binding;
        if (binding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager viewPager = (ViewPager) binding.vpSmart;
        MainPagerAdapter pagerAdapter = activity.fragmentAdapter;
        viewPager.setAdapter(pagerAdapter);
        // Kind 0 keeps the bottom navigation in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new PageChangeListener(activity, 0));
        // Keeps five pages on each side of the current one. PageListProvider returns at most five
        // pages, so every tab's fragment stays alive.
        viewPager.setOffscreenPageLimit(5);

        MainActivity mainActivity2 = activity;
        AcMainBinding binding2 = activity.binding;
        if (binding2 == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BottomNavigationView bottomNavigation = (BottomNavigationView) binding2.navView;

        int index = 0;
        for (Object item : iterable) {
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            PageInfo model = (PageInfo) item;

            // Items use the page id as item id and are added in list order, which
            // PageChangeListener's index-to-item lookup depends on.
            MenuItem menuItem = bottomNavigation.getMenu().add(0, model.pageId, 0, model.titleRes);
            menuItem.setIcon(model.iconRes);

            Object result;
            try {
                String path = model.resolveStatusUri(mainActivity2);
                // Default and gallery pages always get a LiveStatusFragment, with an empty path
                // when none resolved. Other pages without a path get a SettingsFragment if they
                // are settings pages, otherwise no fragment, even though their menu item has
                // already been added.
                boolean withoutStatusPath = !model.isDefault && !model.isGallery && path == null;
                Fragment fragment;

                if (withoutStatusPath) {
                    fragment = model.isSettings ? new SettingsFragment() : null;
                } else {
                    int defaultPos = LiveStatusFragment.DEFAULT_POSITION;
                    String resolvedPath = path != null ? path : "";
                    LiveStatusFragment liveFragment = new LiveStatusFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("status_path_key", resolvedPath);
                    bundle.putBoolean("is_gallery_key", model.isGallery);
                    liveFragment.setArguments(bundle);
                    fragment = liveFragment;
                }

                // A page without a fragment leaves result null, which is not treated as an error
                // and is not logged.
                if (fragment != null) {
                    pagerAdapter.fragments.add(fragment);
                    // Tells the pager and its observers that the pages changed.
                    pagerAdapter.notifyDataSetChanged();
                    result = UnitValue.INSTANCE;
                } else {
                    result = null;
                }
            } catch (Throwable t) {
                // Any exception from resolving or building the page becomes a failure value, which
                // is logged below while the loop goes on.
                result = AdListenerBase.createFailure(t);
            }

            if (ResultUtil.exceptionOrNull(result) != null) {
                AdsLogHolder.adsLog.getClass();
                AdsLog.error();
            }

            index++;
        }

        bottomNavigation.setLabelVisibilityMode(1);
        bottomNavigation.setOnNavigationItemSelectedListener(new NavigationItemListener(activity, 6, iterable));

        // Example: with five pages selectedTab is 5, so selectTab(4) opens the last tab, which is
        // settings in registry order. Otherwise the first tab opens.
        if (((Boolean) activity.openSettings.getValue()).booleanValue()) {
            activity.selectTab(selectedTab - 1);
        } else {
            activity.selectTab(0);
        }

        return UnitValue.INSTANCE;
    }

    public final MainActivity activity;
    public final int selectedTab;
}
