/*
 * Kotlin shortcuts for browsing, sharing and the storage-choice check; they delegate to the
 * platform or to r0_2.
 */
package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import u7.r0_2

/** Opens a web address in the browser. */
fun openUrl(context: Context, url: String) {
    // startActivity throws ActivityNotFoundException when no app handles a VIEW intent for this
    // uri.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Shares a text through the system chooser. */
fun shareText(context: Context, text: String) {
    r0_2.L(context, text)
}

/** Whether the user may choose the save folder: only before scoped storage. */
fun canChooseStorage(): Boolean = !r0_2.v()
