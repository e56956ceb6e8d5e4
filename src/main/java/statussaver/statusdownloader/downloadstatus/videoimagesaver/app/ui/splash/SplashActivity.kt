/*
 * Runs startup once per activity, guarded by canProceed. The steps are the terms until they are
 * accepted, then a storage check that reshows a non-cancellable dialog until access exists, then
 * the progress view, a SplashCountdownTimer and the splash interstitial load, which ends in
 * onLoadEnded. Folder-picker and permission results re-enter the same check, and onDestroy cancels
 * the timer.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.livestatus.StoragePermissionClickListener
import app.startup.NotificationPrefsObserver
import app.startup.SplashCheckTask
import app.startup.SplashCountdownTimer
import app.startup.SplashNavigationTask
import app.startup.SplashViewModel
import com.dev.streams.adsmanager.ADUnitPlacements
import com.dev.streams.adsmanager.loadInterstitialAd
import d.m_2
import d.p_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R

/**
 * The launcher: the terms gate (is_accepted_key), then storage access (the folder picker's tree on
 * API 30 and up, the storage permissions below), then the splash ad's load; after that the main
 * screen opens and the splash finishes.
 */
class SplashActivity : p_2() {
    val viewModel: SplashViewModel by viewModel()

    /** Set once the terms are accepted and storage access is there. */
    @JvmField
    var canProceed = false

    /** Opens the main screen when everything is ready (SplashNavigationTask action 0). */
    @JvmField
    val onTimeout: q9.a_2 = SplashNavigationTask(this, 0)

    private var loadComplete = false
    private var timer: SplashCountdownTimer? = null

    fun isLoadComplete() = loadComplete

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Observed for the activity's lifetime and before either startup branch, so the observer
        // runs whether or not the terms were already accepted.
        viewModel.repository.configLiveData.observe(this, NotificationPrefsObserver(this, 0))
        if (viewModel.isAccepted()) {
            continueStartup(true)
        } else {
            val terms = findViewById<View>(R.id.terms_container)!!
            terms.visibility = View.VISIBLE
            findViewById<View>(R.id.btn_accept)!!.setOnClickListener {
                viewModel.repository.prefs.writeFlag("is_accepted_key", true)
                terms.visibility = View.GONE
                continueStartup(true)
            }
        }
    }

    /** With checkAccess, asks for storage access first when it is missing. */
    fun continueStartup(checkAccess: Boolean) {
        // Once startup has begun, later calls from the accept button, the picker or the permission
        // results return here, so the timer and the ad load start once while canProceed stays
        // true.
        if (canProceed) return
        // A checkAccess of false comes from a permission result that has already confirmed access,
        // so the second check is skipped.
        if (checkAccess && !hasStorageAccess()) {
            showStorageDialog()
            return
        }
        canProceed = true
        findViewById<View>(R.id.progress_splash)!!.visibility = View.VISIBLE
        timer = SplashCountdownTimer(this).also { it.start() }
        // The splash interstitial is kept for the main screen; loaded or not, the way goes on.
        loadInterstitialAd(ADUnitPlacements.SPLASH_INTER_AD, false,
            { pair ->
                viewModel.repository.interAdPair = pair
                onLoadEnded()
            },
            { onLoadEnded() }, null, "wa_ss_is_splash_inter")
    }

    private fun onLoadEnded() {
        loadComplete = true
        SplashNavigationTask(this, 1).h()
    }

    /**
     * On API 30 and up, access means the status-tree lookup returned a folder, the same call as
     * Checks.getStatusTree; below that level, only the write permission is checked.
     */
    private fun hasStorageAccess(): Boolean =
        if (Build.VERSION.SDK_INT >= 30) g9.m_2.m(this) != null
        // Write access brings read access with it.
        else ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED

    private fun showStorageDialog() {
        val view = layoutInflater.inflate(R.layout.dlg_storage_permission, null)
        val dialog = m_2(this)
        dialog.setView(view)
        // Back presses and outside taps do not dismiss the dialog; the grant button's
        // StoragePermissionClickListener is what acts on it.
        dialog.setCancelable(false)
        view.findViewById<View>(R.id.btn_grant)!!.setOnClickListener(StoragePermissionClickListener(dialog, 1, this))
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3434) {
            val tree = data?.data
            // The picked folder is kept as a persisted tree permission: the status tree.
            if (resultCode == RESULT_OK && tree != null) {
                contentResolver.takePersistableUriPermission(tree,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            // A cancelled picker, whether it returns no RESULT_OK or no URI, still reaches this
            // check and, while access is missing, gets the dialog again.
            SplashCheckTask(this, 0).run()
            if (!canProceed) showStorageDialog()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both request codes get the same handling: a grant continues without rechecking, and a
        // refusal reshows the dialog, which keeps the splash waiting.
        if (requestCode == 1010 || requestCode == 50006) {
            if (hasStorageAccess()) continueStartup(false) else showStorageDialog()
        }
    }

    override fun onDestroy() {
        // Cancelling keeps the countdown from acting on a destroyed activity; timer is null when
        // startup never began.
        timer?.cancel()
        super.onDestroy()
    }
}
