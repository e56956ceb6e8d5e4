/*
 * Runs one settings-screen operation, chosen by an integer code fixed at construction, each time
 * the object is invoked as a preference click handler. Codes 0 to 4 show the remove-ads dialog,
 * rate the app, pick a save folder, open the policy page and share an install message, and any
 * other code sends feedback.
 */
package settings

import actions.MainActions
import android.net.Uri
import androidx.preference.Preference
import callbacks.ActionCallback
import com.codekidlabs.storagechooser.StorageChooser
import kotlin.jvm.internal.Lambda
import logging.AdsLog
import app.misc.RemoveAdsDialog
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.settings.SettingsFragment
import util.canChooseStorage
import util.openUrl
import util.shareText

/**
 * The function-type supertype lets an instance be passed wherever a (Preference) -> Unit is
 * expected, and the preference argument itself is ignored.
 */
class SettingsAction(val fragment: SettingsFragment, val action: Int) :
        Lambda<Unit>(1), (Preference) -> Unit {

    fun performAction() {
        when (action) {
            0 -> {
                // When the fragment has no activity, for example after it is detached, nothing is
                // shown.
                fragment.activity?.let {
                    RemoveAdsDialog.show(it)
                }
            }
            1 -> {
                AdsLog.log()
                // The context is cast straight to MainActivity, so this code expects the fragment
                // to be hosted there.
                MainActions.rateApp(fragment.context as MainActivity)
            }
            2 -> {
                // When canChooseStorage() returns false, the click does nothing.
                if (canChooseStorage())
                    fragment.activity?.let {
                        // A folder chooser opened at the storage root, hidden folders left out
                        val theme = StorageChooser.Theme(it)
                        theme.scheme = it.resources.getIntArray(R.array.default_light)
                        val chooser = StorageChooser.Builder()
                                .withActivity(it)
                                .allowAddFolder(true)
                                .showHidden(false)
                                .setTheme(theme)
                                .build()
                        // The chosen folder is stored as the save folder.
                        chooser.setOnSelectListener(ActionCallback(it, 15))
                        chooser.show()
                    }
            }
            3 -> {
                fragment.context?.let {
                    val url: String = it.getString(R.string.policy_url)
                    var uri = Uri.parse(url)
                    if (!url.startsWith("http://") && !url.startsWith("https://")) uri =
                        Uri.parse("http://$url")

                    // runCatching discards any exception from openUrl, so a failure to open leaves
                    // the screen unchanged.
                    runCatching {
                        openUrl(it, uri.toString())
                    }
                }
            }
            4 -> {
                fragment.context?.let {
                    // The shared text is the app-name string followed by the install-link
                    // template, formatted with this app's package name.
                    val url: String = it.getString(
                            R.string.status_saver_for_whats_app) +
                            it.getString(R.string.app_install_link,
                                    it.packageName)

                    shareText(it, url)
                }
            }
            else -> {
                (fragment.context as? MainActivity)?.let {
                    // The as? cast yields null for any other host, and then no feedback is sent.
                    MainActions.sendFeedback(it, false, R.string.feedback_email, 4)
                }
            }
        }
    }

    override fun invoke(preference: Preference) {
        performAction()
    }
}
