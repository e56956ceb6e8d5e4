/*
 * Reacts to file-system events for a watched status folder. When a .jpg or .mp4 file appears
 * there, by creation or by being moved in, it may post an alert and may auto-save the file. Each
 * action is gated by its own boolean in the app's default preferences file, both defaulting to
 * false, and the two run independently. The alert opens MainActivity in a fresh task and always
 * uses notification id 5002, so a later status replaces an earlier alert instead of stacking. On
 * API 26 and above, the channel is created before every notify.
 */
package app.statusalert

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.FileObserver
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import channels.NotificationChannels
import logging.AdsLog
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.services.NotifyStatusService
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.MainActivity
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.StatusType
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.autoSaveStatus
import java.io.File
import java.util.Random

class StatusFileObserver(val service: NotifyStatusService) : (Int, String?, String) -> Unit {
    override fun invoke(event: Int, path: String?, parentPath: String) {
        // Masking with ALL_EVENTS drops flag bits above the event bits, so the equality checks
        // below see only the event type.
        val action = event and FileObserver.ALL_EVENTS
        AdsLog.debug()

        // Only react to status files created in or moved into the watched folder
        if (!path.isNullOrEmpty() && (action == FileObserver.CREATE || action == FileObserver.MOVED_TO)) {
            // The extension match is case-sensitive. "a.jpg" maps to IMAGE, but "a.JPG" or "a.txt"
            // maps to null, and the return then ends the call before any preference is read; an
            // exception from the lookup also ends it this way.
            val type = runCatching {
                when (File(path).extension) {
                    "jpg" -> StatusType.IMAGE
                    "mp4" -> StatusType.VIDEO
                    else -> null
                }
            }.getOrNull() ?: return

            val appContext: Context = service
            val alertPreferences = appContext.getSharedPreferences(
                appContext.packageName + "_preferences",
                Context.MODE_PRIVATE
            )
            // The alert preference defaults to false when the key has never been written.
            if (alertPreferences.getBoolean(appContext.getString(R.string.pref_alert_service_key), false)) {
                val intent = Intent(appContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // CLEAR_TASK only takes effect together with NEW_TASK, which makes the tap clear
                // any existing task and start MainActivity in a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The request code lies in 0..999999 and is part of PendingIntent matching, so
                // each alert usually gets its own PendingIntent instead of reusing an earlier one.
                val requestCode = Random().nextInt(1000000)
                val pendingIntent = PendingIntent.getActivity(
                    appContext,
                    requestCode,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                )
                // The builder is given "New Status Alert" as its channel id.
                val builder = NotificationCompat.Builder(appContext, "New Status Alert")
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setSmallIcon(R.drawable.ic_status)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(appContext.getText(R.string.app_name))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                    .setContentText(appContext.getText(R.string.new_status_available))
                    .setColor(ContextCompat.getColor(appContext, R.color.colorPrimary))
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true)
                val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannels.prepare()
                    manager.createNotificationChannel(NotificationChannels.createChannel())
                }
                manager.notify(5002, builder.build())
            }

            val autoSavePreferences = appContext.getSharedPreferences(
                appContext.packageName + "_preferences",
                Context.MODE_PRIVATE
            )
            // Auto-save is checked whether or not an alert was posted. It uses the same
            // preferences file with its own key, which also defaults to false.
            if (autoSavePreferences.getBoolean(appContext.getString(R.string.pref_auto_save_key), false)) {
                // path is the name relative to the watched folder, which parentPath names without a
                // trailing separator.
                appContext.autoSaveStatus(File(parentPath, path).path)
            }
        }
    }
}
