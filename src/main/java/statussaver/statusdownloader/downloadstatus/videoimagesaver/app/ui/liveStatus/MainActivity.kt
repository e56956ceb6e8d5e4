/*
 * Hosts the main screen: a view pager of fragment pages kept in step with a bottom navigation
 * menu, a toolbar options menu, and the startup, exit and stop handling. onCreate must run first,
 * since it sets the binding that every other handler reads, attaches the pager adapter, starts the
 * tab setup and wires preference and premium observers from the view model. Interstitial ads pass
 * through repo.interAdPair: a loaded one is shown during creation, and a new load writes its
 * result back to that same field. Back presses return to the first tab before a rating dialog is
 * offered, and onStop restarts the notification service.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.protobuf.h_2
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import base.BaseActivity

import com.bumptech.glide.c_2
import com.dev.streams.adsmanager.ADUnitPlacements
import com.dev.streams.adsmanager.loadInterstitialAd
import com.dev.streams.adsmanager.aoa.base.AOAListener

import app.misc.CrashHandler
import app.misc.DirectChatDialog
import app.misc.RemoveAdsDialog

import config.RemoteConfigFlags

import helpers.AdListenerBase

import app.livestatus.DirectoryViewModel
import app.livestatus.LiveStatusFragment
import app.livestatus.PageListProvider
import app.livestatus.PremiumFlagHandler
import app.livestatus.TabSetupLauncher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logging.AdsLogHolder

import org.koin.androidx.viewmodel.ext.android.getViewModel

import app.startup.NotificationPrefsObserver

import permissions.AppWideFunctions

import rating.RateUs

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.services.NotifyStatusService
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.adapter.MainPagerAdapter
import statussaver.statusdownloader.downloadstatus.videoimagesaver.databinding.AcMainBinding

import utils.AppUtils

class MainActivity : BaseActivity(), AOAListener {
    /**
     * Resolved through Koin on first access; its repo and preferences feed the ads, observers and
     * permission callbacks below.
     */
    val viewModel: DirectoryViewModel by lazy {
        getViewModel<DirectoryViewModel>()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: AcMainBinding

    /**
     * Both launchers register lazily, so each must first be accessed before the activity reaches
     * STARTED, because registerForActivityResult throws after that; either result only refreshes
     * the options menu.
     */
    val activityResultLauncher by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            invalidateOptionsMenu()
        }
    }

    val permissionLauncher by lazy {
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            invalidateOptionsMenu()
        }
    }

    /**
     * Built at construction from supportFragmentManager and attached to vpSmart in onCreate;
     * onResume walks its fragments to reload live status pages.
     */
    @JvmField
    val fragmentAdapter = MainPagerAdapter(supportFragmentManager)

    /** The pages to show, and whether to open on the last (settings) tab: read by the tab setup. */
    @JvmField
    val pageList = lazy(PageListProvider(this, 1))

    /**
     * Same provider type with argument 0; the provider runs only on the first value read.
     */
    @JvmField
    val openSettings = lazy(PageListProvider(this, 0))

    /**
     * Moves the pager and the bottom navigation to the same index so they stay in step; a position
     * with no menu item throws inside runCatching and the call retries with tab 0. Example: with
     * four menu items, selectTab(7) fails at getItem and ends on tab 0.
     */
    fun selectTab(position: Int) {
        runCatching {
            val item = binding.navView.menu.getItem(position)
            binding.vpSmart.currentItem = position
            binding.navView.selectedItemId = item.itemId
        }.onFailure {
            selectTab(0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AdsLogHolder.debug("onActivityResult : requestCode=$requestCode , resultCode=$resultCode , data=$data")
        invalidateOptionsMenu()
        // Only the return of request code 9100, and only when notifications are now enabled,
        // starts observing the repo config with NotificationPrefsObserver; a null configLiveData
        // skips it.
        if (requestCode == 9100 && NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
        ) {
            val config = viewModel.repo.configLiveData
            config?.observe(this, NotificationPrefsObserver(this))
        }
    }

    /**
     * From any other tab, back only returns to tab 0. On tab 0 the activity closes when the user
     * has rated before or the remote flag wa_ss_is_show_exit_dialog is off; otherwise the rating
     * dialog is shown and the activity stays open.
     */
    override fun onBackPressed() {
        if (binding.vpSmart.currentItem != 0) {
            selectTab(0)
        } else {
            val sharedPreferences = getSharedPreferences(packageName + "_preferences", 0)

            if (sharedPreferences.getBoolean("is_rated_before", false)) {
                RemoteConfigFlags.getBoolean("wa_ss_is_show_exit_dialog")
            }
            if (sharedPreferences.getBoolean("is_rated_before", false)) {
                super.onBackPressed()
            } else {
                if (RemoteConfigFlags.getBoolean("wa_ss_is_show_exit_dialog")) {
                    val sharedPreferences = getSharedPreferences(packageName + "_preferences", 0)
                    if (!sharedPreferences.getBoolean("is_rated_before", false))
                        RateUs.showDialog(
                            this,
                            true,
                            R.string.feedback_email,
                            4
                        )
                    else
                        super.onBackPressed()
                } else
                    super.onBackPressed()
            }
        }
        // Runs after every branch above, whether or not the activity is closing.
        c_2.t(this, "onback_main", "back pressed page ")

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Thread.getDefaultUncaughtExceptionHandler()
        // Installs CrashHandler as the process-wide handler for uncaught exceptions before the
        // rest of startup runs.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        val repo = viewModel.repo
        // isShown stays false when there is no ad pair or it is not loaded, so the impression
        // event below fires only after showAd reports the ad shown.
        var isShown = false
        val interAdPair = repo.interAdPair
        interAdPair?.apply {
            AdsLogHolder.debug("interAd Split isLoaded = ${isLoaded()}")
            if (isLoaded()) {
                isShown = showAd(this@MainActivity)
            }
        }
        if (isShown) {
            c_2.t(this, "splash_inter_impr")
        }
        binding = AcMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdListenerBase.setupToolbar(this, binding.toolbar, showTitle = false)
        // withContext suspends until the adapter is attached on Main, so the tab setup launched
        // next always runs against a pager that already has its adapter.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                binding.vpSmart.adapter = fragmentAdapter
            }
            // TabSetupLauncher is a suspend lambda written in Java: it reads the pages here on IO,
            // then fills the tabs on Main.
            @Suppress("CAST_NEVER_SUCCEEDS")
            launch(block = TabSetupLauncher(this@MainActivity, null) as suspend CoroutineScope.() -> Unit)
        }
        val sharedPreferences = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
        // The flag is false only until the first launch completes this block, so
        // RateUs.onFirstLaunch runs once and the flag is saved right after.
        if (!sharedPreferences.getBoolean("is_not_user_first_time", false)) {
            RateUs.onFirstLaunch(this)
            sharedPreferences.edit().putBoolean("is_not_user_first_time", true).apply()
        }
        val prefs = h_2.t(this)
        // The open counter is incremented and saved on every creation, premium or not. Example: a
        // stored 3 becomes 4; with wa_ss_remove_ads_count unset, the divisor defaults to 2, and 4
        // % 2 == 0, so a non-premium user sees RemoveAdsDialog; at 5 they do not.
        var countForRemoveAds = prefs.sharedPreferences.getInt("open_count_for_remove_ads", 0)
        h_2.t(this).sharedPreferences.edit().putInt("open_count_for_remove_ads", ++countForRemoveAds).apply()
        val justPrefs = h_2.t(this)
        val isPremium = justPrefs.sharedPreferences.getBoolean(getString(R.string.is_premium), false)
        if (!isPremium) {
            // every n-th app open offers removing the ads
            if (countForRemoveAds % (AppUtils.getRemoteInt("wa_ss_remove_ads_count") ?: 2) == 0) {
                RemoveAdsDialog.show(this)
            }
        }
        val repo1 = viewModel.repo
        // Starts loading an interstitial for IMAGE_OPEN_INTER_AD and stores the loaded pair in
        // repo.interAdPair, the same field checked at the top of this method.
        repo1.context.loadInterstitialAd(
            ADUnitPlacements.IMAGE_OPEN_INTER_AD,
            false,
            { repo1.interAdPair = it },
            null,
            null,
            "wa_ss_is_media_inter"
        )
        val storagePermission = viewModel.preferences?.storagePermission
        // PremiumFlagHandler with argument 0 observes the storage permission flow and with
        // argument 1 the remove_ads state; both are skipped when preferences is null, and the
        // remove_ads lookup throws if that key is missing.
        storagePermission?.asLiveData()?.observe(this, PremiumFlagHandler(this, 0))
        val hasAdsPermission = viewModel.preferences?.let {
            it.premiumFlow.r["remove_ads"]!!.map { state -> state }.asLiveData()
        }
        hasAdsPermission?.observe(this, PremiumFlagHandler(this, 1))

        val p = viewModel.preferences

        // Adding premiumFlow as a lifecycle observer ties it to this activity's lifecycle events.
        p?.premiumFlow?.let {
            lifecycle.addObserver(it)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The notification menu appears from API 33 on, and only while notifications are
        // off.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            menuInflater.inflate(R.menu.menu_notification, menu)
        }
        // The help menu is always added; returning true makes the menu display.
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        c_2.t(this, "menu_item", item.title.toString())
        when (item.itemId) {
            R.id.action_open_whats_app -> AdListenerBase.openWhatsApp(this)

            R.id.action_open_gb_wa -> AdListenerBase.openGbWhatsApp(this)

            R.id.action_open_wa_business -> AdListenerBase.openWhatsAppBusiness(this)

            R.id.action_share -> {
                // The share text is the app title string followed directly by the install link
                // formatted with this package name.
                val shareText =
                    "${getString(R.string.status_saver_for_whats_app)}${
                        getString(
                            R.string.app_install_link,
                            packageName
                        )
                    }"
                AdListenerBase.shareText(this, shareText)
            }

            // The callback refreshes the menu, which drops the notification item once
            // notifications are enabled, as onCreateOptionsMenu checks.
            R.id.action_notification -> AppWideFunctions.requestNotificationPermission(this) {
                invalidateOptionsMenu()
            }

            R.id.action_direct_chat -> {
                val v = DirectChatDialog(this)
                c_2.t(this, "direct_chat")
                v.show()
                // Example: on a 1080 px wide display where 75 dp converts to 206 px, the dialog
                // becomes 874 px wide with a transparent background and 0.7 dim; reassigning
                // window.attributes applies the changed params.
                val window: Window? = v.window
                if (window != null) {
                    val defaultDisplay = windowManager.defaultDisplay
                    val size = Point()
                    defaultDisplay.getSize(size)
                    val width = size.x

                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val layoutParams: WindowManager.LayoutParams = window.attributes
                    layoutParams.dimAmount = 0.7f
                    val margin: Int = AppUtils.dpToPx(this, 75)
                    layoutParams.width = width - margin
                    window.attributes = layoutParams
                }
            }
        }
        // false is returned for every item, handled or not.
        return false
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionList = permissions.toList()
        invalidateOptionsMenu()

        // For request 9304, when AdListenerBase.hasPermissions reports the permissions missing,
        // only notif_permission_asked is recorded and the method returns; when they are held, the
        // same config observer as in onActivityResult is attached.
        if (requestCode == 9304) {
            if (!AdListenerBase.hasPermissions(this, *permissionList.toTypedArray())
            ) {
                h_2.t(this).set("notif_permission_asked", true)
                AdsLogHolder.debug("store in prefs and return , as first time asking")
                return
            }
        }
        if (requestCode == 9304) {
            AdsLogHolder.debug("onRequestPermissionsResult: is user drived")
            val config = viewModel.repo.configLiveData
            config?.observe(this, NotificationPrefsObserver(this))
        }

    }


    override fun onResume() {
        super.onResume()
        AdsLogHolder.debug("onResume ${MainActivity::class.simpleName}")
        // fragments may be null before the adapter has created any; each LiveStatusFragment
        // reloads its statuses on every resume.
        fragmentAdapter.fragments?.forEach {
            if (it is LiveStatusFragment) {
                it.loadStatuses()
            }
        }

    }

    override fun onStop() {
        AdsLogHolder.debug("onStop")
        // The service restart runs when AdListenerBase.isServiceForced is true, or otherwise when
        // the alert service preference is on, which counts as true when never set.
        val isSMSSender = AdListenerBase.isServiceForced(this)
        val sharedPreferences = if (isSMSSender) true
        else h_2.t(this).sharedPreferences.getBoolean(getString(R.string.pref_alert_service_key), true)
        if (sharedPreferences) {
            // Stopping before starting restarts NotifyStatusService. Any Throwable from either
            // call, such as startService being refused for a background app on newer Android, is
            // logged and does not keep super.onStop from running.
            @Suppress("KotlinConstantConditions") try {
                this.stopService(
                    Intent(
                        this,
                        NotifyStatusService::class.java
                    )
                )
                this.startService(
                    Intent(
                        this,
                        NotifyStatusService::class.java
                    )
                )

            } catch (t: Throwable) {
                AdsLogHolder.error(t)

            }

        }
        c_2.t(
            this, "main_stopped",
            "isService = $sharedPreferences"
        )
        super.onStop()
    }


}
