package settings

import actions.MainActions
import android.app.Dialog
import android.net.Uri
import android.os.Environment
import androidx.preference.Preference
import callbacks.ActionCallback
import chooser.StorageChooserDialog
import com.bumptech.glide.FolderBrowser
import config.FolderChooserConfig
import handlers.ChooserHandler
import kotlin.jvm.internal.Lambda
import listeners.ChooserListener
import logging.AdsLog
import metrics.ScreenMetrics
import app.misc.RemoveAdsDialog
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.settings.SettingsFragment
import storage.FolderChooser
import util.canChooseStorage
import util.openUrl
import util.shareText

/**
 * Preference click handler. action picks the entry: 0 remove-ads dialog, 1 rate, 2 folder chooser,
 * 3 policy link, 4 share, anything else feedback.
 */
class SettingsAction(val fragment: SettingsFragment, val action: Int) :
        Lambda<Unit>(1), (Preference) -> Unit {

    fun performAction() {
        when (action) {
            0 -> {
                // A detached fragment has no activity, and the click then does nothing.
                fragment.activity?.let {
                    RemoveAdsDialog.show(it)
                }
            }
            1 -> {
                AdsLog.log()
                // The cast requires the fragment's context to be a MainActivity.
                MainActions.rateApp(fragment.context as MainActivity)
            }
            2 -> {
                // When canChooseStorage() is false, the click does nothing.
                if (canChooseStorage())
                    fragment.activity?.let {
                        val config = FolderChooserConfig()
                        config.fragmentManager = it.fragmentManager
                        config.hideFreeSpace = false
                        config.showMemoryBar = false
                        config.allowCustomPath = true
                        config.allowAddFolder = true
                        config.showHidden = false
                        config.skipOverview = true
                        config.applyMemoryThreshold = false
                        config.resumeSession = false
                        config.predefinedPath = null
                        config.memoryThreshold = 0
                        config.memoryBarHeight = 2.0f
                        config.singleFile = false
                        config.type = "dir"
                        config.theme = it.resources.getIntArray(R.array.default_light)
                        val chooser = FolderChooser(it, config)
                        FolderChooser.dialog = Dialog(chooser.activity, R.style.DialogTheme)
                        // These listeners are static and only filled when empty, so earlier
                        // listeners are kept.
                        if (FolderChooser.onSelectListener == null) {
                            FolderChooser.onSelectListener = ChooserHandler(chooser, 18)
                        }
                        if (FolderChooser.onCancelListener == null) {
                            FolderChooser.onCancelListener = ScreenMetrics(chooser, 22)
                        }
                        if (FolderChooser.onMultipleSelectListener == null) {
                            FolderChooser.onMultipleSelectListener = ChooserListener(chooser, 26)
                        }
                        // Resume the last session path if enabled, else go straight to storage or show the overview
                        val current = FolderChooser.config
                        val lastPath = if (current.resumeSession) FolderChooser.lastSessionPath else null
                        if (lastPath != null) {
                            FolderBrowser.open(lastPath, current)
                        } else if (current.skipOverview) {
                            FolderBrowser.open(Environment.getExternalStorageDirectory().absolutePath,
                                    FolderChooser.config)
                        } else {
                            StorageChooserDialog().show(FolderChooser.config.fragmentManager, "storagechooser_dialog")
                        }
                        // Set after the browser is opened, replacing the select listener installed
                        // above.
                        FolderChooser.onSelectListener = ActionCallback(it, 15)
                    }
            }
            3 -> {
                fragment.context?.let {
                    val url: String = it.getString(R.string.policy_url)
                    var uri = Uri.parse(url)
                    if (!url.startsWith("http://") && !url.startsWith("https://")) uri =
                        Uri.parse("http://$url")

                    // Any exception from openUrl is swallowed, so a failing link does not
                    // propagate out of the click.
                    runCatching {
                        openUrl(it, url)
                    }
                }
            }
            4 -> {
                fragment.context?.let {
                    // The shared text is the share line followed by the install link formatted
                    // with this app's package name.
                    val url: String = it.getString(
                            R.string.status_saver_for_whats_app) +
                            it.getString(R.string.app_install_link,
                                    it.packageName)

                    shareText(it, url)
                }
            }
            else -> {
                (fragment.context as? MainActivity)?.let {
                    // Feedback is sent only when the context is a MainActivity; otherwise nothing
                    // happens.
                    MainActions.sendFeedback(it, false, R.string.feedback_email, 4)
                }
            }
        }
    }

    override fun invoke(preference: Preference) {
        performAction()
    }
}
