/*
 * UI helpers that Java calls as statics through @JvmStatic: toolbar setup, launching the apps of
 * three fixed package names, sharing text, permission checks and requests, and a settings read.
 * The three open functions all go through openApp, which turns a missing launch intent or a failed
 * start into the same no_app_found toast. The permission helpers only ask; the answer arrives
 * later in the activity's onRequestPermissionsResult under the given request code.
 */
package helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R

/** The app's helpers: toolbar, the messengers, sharing, permissions and the service setting. */
object AdListenerBase {

    /** Makes the toolbar the activity's action bar, with or without its title. */
    @JvmStatic
    fun setupToolbar(activity: AppCompatActivity, toolbar: Toolbar, showTitle: Boolean) {
        // The toolbar must become the action bar first; before that supportActionBar is null, and
        // the safe call would skip the title setting without notice.
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayShowTitleEnabled(showTitle)
    }

    /**
     * The three open functions differ only in the package name they pass to openApp; an app that
     * is absent or has no launcher entry leads to the toast.
     */
    @JvmStatic
    fun openWhatsApp(context: Context) = openApp(context, "com.whatsapp")

    @JvmStatic
    fun openWhatsAppBusiness(context: Context) = openApp(context, "com.whatsapp.w4b")

    @JvmStatic
    fun openGbWhatsApp(context: Context) = openApp(context, "com.gbwhatsapp")

    /** Wraps a thrown exception as a failed result value. */
    @JvmStatic
    fun createFailure(exception: Throwable): Any = u7.r0_2.l(exception)

    /** Starts the app of the package, or tells the user it is not installed. */
    private fun openApp(context: Context, packageName: String) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        // Only ActivityNotFoundException is caught, so a launch intent that cannot start also
        // falls through to the toast; other exceptions propagate.
        try {
            if (intent != null) {
                context.startActivity(intent)
                // This return is the only path that skips the toast.
                return
            }
        } catch (e: ActivityNotFoundException) {
        }
        Toast.makeText(context, R.string.no_app_found, Toast.LENGTH_SHORT).show()
    }

    /** Offers the text to the apps that share plain text. */
    @JvmStatic
    fun shareText(context: Context, text: String) {
        // ACTION_SEND with type text/plain and EXTRA_TEXT is the standard form that text-receiving
        // apps accept.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        // A null title gives the system's default chooser heading, and wrapping the intent in a
        // chooser shows the list even when the user has set a default share target.
        context.startActivity(Intent.createChooser(intent, null))
    }

    /** Whether every one of the permissions is granted. */
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all {
            // all stops at the first permission that is not granted, and with no permissions
            // passed it returns true.
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** Auto-save needs the status service whatever the alert setting says. */
    @JvmStatic
    fun isServiceForced(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(context.getString(R.string.pref_auto_save_key), false)

    /** From API 30 (R) the status folders are reached through the folder picker's tree. */
    @JvmStatic
    fun isAndroidROrHigher(): Boolean = android.os.Build.VERSION.SDK_INT >= 30

    /** Asks for the storage write permission; the answer comes back under requestCode. */
    @JvmStatic
    fun requestWritePermission(activity: android.app.Activity, requestCode: Int) =
        requestPermissions(activity, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)

    /** Asks for the permissions; the answer comes back under requestCode. */
    @JvmStatic
    fun requestPermissions(activity: android.app.Activity, permissions: Array<String>, requestCode: Int) =
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
