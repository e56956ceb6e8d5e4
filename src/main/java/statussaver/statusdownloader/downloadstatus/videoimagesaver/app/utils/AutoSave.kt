package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils

import android.content.Context

/** Saves the status at path into the saved folder, as the save button does, without a toast. */
fun Context.autoSaveStatus(path: String) {
    FileUtilsKt.saveFile(this, path, null, 4)
}
