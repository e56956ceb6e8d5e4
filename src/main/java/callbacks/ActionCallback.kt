/*
 * Writes the picked path into the default preferences file, the same file that h_2.t opens, and
 * replaces any earlier choice.
 */
package callbacks

import android.app.Activity
import com.codekidlabs.storagechooser.StorageChooser
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R

/**
 * The save-folder chooser's select listener (kind 15): stores the chosen folder under
 * pref_save_folder_key, where the saved-folder lookup (g9.m_2.k) reads it.
 */
class ActionCallback(val activity: Activity, val kind: Int) : StorageChooser.OnSelectListener {
    override fun onSelect(path: String) {
        // apply makes the new path visible to readers at once and writes the file in the
        // background; the path is stored exactly as the chooser gave it.
        activity.getSharedPreferences(activity.packageName + "_preferences", Activity.MODE_PRIVATE)
            .edit()
            .putString(activity.getString(R.string.pref_save_folder_key), path)
            .apply()
    }
}
