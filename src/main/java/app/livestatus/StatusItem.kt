/*
 * Describes one status entry and is Serializable, so it can be put into a Bundle.
 */
package app.livestatus

import java.io.Serializable
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.StatusType

/**
 * One listed status: its path (a file path or a document URI), its type, its file name and whether
 * the saved folder already holds it. [isInSavedList] marks items listed from the saved folder itself.
 */
data class StatusItem(
    val path: String,
    val type: StatusType,
    val name: String?,
    var isSaved: Boolean
) : Serializable {
    /**
     * isInSavedList is declared in the body, so equals, hashCode, toString and copy ignore it; two
     * items that differ only there compare equal.
     */
    var isInSavedList: Boolean = false
}
