/*
 * Builds the two notification channels. The channel ids are the constants below, so renaming a
 * constant makes Android treat it as a new channel and leaves the old one on the device.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The app's notification channels (API 26 and newer). */
object NotificationChannels {
    /** The channel of the new-status alert. */
    const val NEW_STATUS_ALERT = "New Status Alert"

    /** The channel of the service's ongoing notification. */
    const val STATUS_SERVICE = "Status Service"

    /** Nothing needs to be set up before a channel is made; kept for its callers. */
    @JvmStatic
    fun prepare() {
    }

    /**
     * The id and the user-visible name are the same string; default importance lets the alert make
     * a sound, unlike the service channel's low importance.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(): NotificationChannel =
        NotificationChannel(NEW_STATUS_ALERT, NEW_STATUS_ALERT, NotificationManager.IMPORTANCE_DEFAULT)

    /** A quiet channel for the ongoing notification, named by the caller. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createServiceChannel(name: CharSequence): NotificationChannel =
        NotificationChannel(STATUS_SERVICE, name, NotificationManager.IMPORTANCE_LOW)
}
