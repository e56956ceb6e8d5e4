/*
 * Holds the storage permission list used for runtime requests below API 30, and shows the
 * how-to-use help as a plain AlertDialog whose OK button only closes it.
 */
package permissions;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

/** Permission and help helpers. */
public final class PermissionHelper {
    /** The storage permissions asked for below API 30, where statuses are read as plain files. */
    public static final String[] STORAGE_PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionHelper() {
    }

    /** Shows the how-to-use help: how statuses get into the lists and how to save them. */
    public static void showHowToUse(Activity activity) {
        // No state is kept, so each call builds and shows a new dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.how_to_use)
                .setMessage(R.string.how_to_use_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
