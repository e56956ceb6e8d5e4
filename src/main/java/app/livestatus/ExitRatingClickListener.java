/*
 * Serves two click roles, chosen by the constructor. Mode 0 forwards the click to
 * LiveStatusItemHolder.onActionButtonClick with the selected flag, button and status item. Mode 1
 * dismisses a dialog and calls c_2.t with the host activity. The fields are shared by both roles,
 * so their names describe only mode 1.
 */
package app.livestatus;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.LiveStatusItemHolder;

/**
 * A ClickListener for a status item's button, or for cancelling the exit or rating dialog.
 */
public final class ExitRatingClickListener implements View.OnClickListener {

    /**
     * Set to 0 by the item-button constructor and 1 by the dialog constructor; onClick treats any
     * value other than 0 as the dialog case.
     */
    public final int mode;
    public final KeyEvent.Callback dialog;
    public final Object activity;
    public final boolean isExit;

    public ExitRatingClickListener(d.m_2 dialog, Activity activity, boolean isExit) {
        this.mode = 1;
        this.dialog = dialog;
        this.activity = activity;
        this.isExit = isExit;
    }

    public ExitRatingClickListener(boolean selected, ImageButton button, StatusItem item) {
        this.mode = 0;
        this.isExit = selected;
        this.dialog = button;
        this.activity = item;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                LiveStatusItemHolder.onActionButtonClick(isExit, (ImageButton) dialog, (StatusItem) activity, view);
                return;
            default: {
                d.n0_2 alertDialog = (d.m_2) dialog;
                Activity hostActivity = (Activity) activity;
                alertDialog.dismiss();
                // The label follows isExit: true gives "dialog_exit" and false gives
                // "dialog_rate", each paired with "cancel".
                com.bumptech.glide.c_2.t(hostActivity, "dialog_" + (isExit ? "exit" : "rate"), "cancel");
                return;
            }
        }
    }
}
