/*
 * Serves two click roles, chosen by mode. Mode 0 passes a q9.l_2 function and a status item to
 * LiveStatusItemHolder.onItemClick. Any other mode dismisses a permission dialog and requests
 * storage access. When AdListenerBase.isAndroidROrHigher() is true, access goes through the folder
 * picker of the primary volume, opened at Android/media; otherwise runtime permission requests are
 * used. The types in dialog and activityContext must match the mode, or the casts in onClick throw
 * ClassCastException.
 */
package app.livestatus;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.core.app.ActivityCompat;

import helpers.AdListenerBase;

import java.util.Arrays;

import permissions.PermissionHelper;

import s5.q1_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.LiveStatusItemHolder;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.splash.SAFTransparentActivity;

/**
 * A ClickListener that either opens a status item or handles the user's choice in the
 * storage permission dialog, depending on its mode.
 */
public final class StoragePermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object dialog;
    public final Object activityContext;

    public StoragePermissionClickListener(Object dialog, int mode, Object activityContext) {
        this.mode = mode;
        this.dialog = dialog;
        this.activityContext = activityContext;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                LiveStatusItemHolder.onItemClick((q9.l_2) dialog, (StatusItem) activityContext, view);
                return;
            default: {
                d.n0_2 permissionDialog = (d.m_2) dialog;
                Activity activity = (Activity) activityContext;
                permissionDialog.dismiss();

                if (AdListenerBase.isAndroidROrHigher()) {
                    Object service = activity.getSystemService(Context.STORAGE_SERVICE);
                    StorageManager storageManager;

                    // A missing or unexpected service leaves storageManager null, so no intent is
                    // built and nothing is launched.
                    if (service instanceof StorageManager) {
                        storageManager = (StorageManager) service;
                    } else {
                        storageManager = null;
                    }
                    Intent intent = null;

                    if (storageManager != null) {
                        StorageVolume volume = storageManager.getPrimaryStorageVolume();
                        if (volume != null) {
                            // The picker intent from the volume carries EXTRA_INITIAL_URI pointing
                            // at that volume's root, which is read back below.
                            intent = volume.createOpenDocumentTreeIntent();
                        }
                    }
                    Uri treeUri = null;
                    if (intent != null) {
                        treeUri = (Uri) intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
                    }
                    // When there is no intent, treeUri is null and this yields the text "null";
                    // the parsed result is then never used, since both later steps need an intent.
                    String uriString = String.valueOf(treeUri);
                    // Let the folder picker start at Android/media
                    Uri uri = Uri.parse(y9.g_2.D(uriString, "/root/", "/document/", false) + "%3AAndroid%2Fmedia");

                    if (intent != null) {
                        // This key equals DocumentsContract.EXTRA_INITIAL_URI, so it replaces the
                        // root URI the volume supplied.
                        intent.putExtra("android.provider.extra.INITIAL_URI", uri);
                    }
                    if (intent != null) {
                        try {
                            // The picker result returns to the activity under request code 3434.
                            // SAFTransparentActivity is started right after it. Any failure in
                            // either start is caught, and q1_2.l is called instead.
                            activity.startActivityForResult(intent, 3434);
                            Intent intent2 = new Intent(activity, SAFTransparentActivity.class);
                            activity.startActivity(intent2);
                        } catch (Throwable th) {
                            q1_2.l(new Object[0]);
                        }
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // When a rationale should be shown, requestWritePermission runs with code
                    // 1010; otherwise the plain request below uses code 50006.
                    AdListenerBase.requestWritePermission(activity, 1010);
                } else {
                    AdListenerBase.requestPermissions(activity,
                            Arrays.copyOf(PermissionHelper.STORAGE_PERMISSIONS, 2), 50006);
                }
                return;
            }
        }
    }
}
