/*
 * Updates the viewer's save button from a saved flag that is captured when the task is built. The
 * button therefore shows the state at construction, not at run time.
 */
package tasks;

import androidx.appcompat.widget.AppCompatButton;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;

/**
 * A task posted to run later. Kind 2 (the only kind) shows on the viewer's save button whether the
 * current status is saved: a saved one gets a disabled "saved" button, another an enabled "save".
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final MediaActivity activity;
    public final boolean saved;

    public DelayedTask(int kind, MediaActivity activity, boolean saved) {
        this.kind = kind;
        this.activity = activity;
        this.saved = saved;
    }

    @Override
    public final void run() {
        AppCompatButton btnSave = this.activity.binding.btnSave;
        // A saved status gets a disabled button, so a tap cannot save the same file twice. The
        // fields are final, so each change of state needs a new task.
        btnSave.setEnabled(!this.saved);
        btnSave.setText(this.saved ? R.string.viewer_saved : R.string.viewer_save);
    }
}
