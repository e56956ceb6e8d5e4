/*
 * Saves one status path in one of two ways: directly through FileUtilsKt.saveFile when r0_2.u()
 * holds, or else by walking the status tree one path segment at a time and copying the document
 * found.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils

import android.content.Context
import android.os.Environment
import java.io.File
import u7.r0_2

/** Saves the status at path into the saved folder, as the save button does, without a toast. */
fun Context.autoSaveStatus(path: String) {
    if (r0_2.u()) {
        FileUtilsKt.saveFile(this, path, null, 4)
        return
    }
    // From Android 11 status files are read through the granted status tree, rooted at
    // Android/media as PageInfo looks folders up in it: the new file is found there by name.
    var document = g9.m_2.m(this)
    // Example: /storage/emulated/0/Android/media/x/Statuses/a.jpg becomes /x/Statuses/a.jpg, and
    // the empty first segment is skipped. Any failed lookup leaves document null, so nothing is
    // copied.
    val relative = File(path).relativeTo(Environment.getExternalStorageDirectory()).path.replace("Android/media", "")
    for (name in relative.split("/")) {
        if (name.isNotEmpty()) document = document?.findFile(name)
    }
    if (document != null) FileUtilsKt.copyFile(this, document, true, null)
}
