/*
 * Listener for the delete dialog's cancel choice; its onClick only reads a constant and changes no
 * state.
 */
package mediaviewer;

import android.content.DialogInterface;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MediaActivity.DEFAULT_POSITION;
    }
}
