/*
 * Bridges a finished copy to MediaActivity: l receives the copy's outcome as a boxed Boolean,
 * passes it to updateButtonsDelayed and returns Unit, as a Kotlin callback must.
 */
package providers;

import app.di.CopyCompleteCallback;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;

/**
 * Called when a save from the viewer is done (kind 8, the only kind), with whether the copy
 * succeeded; it has the save button show the result.
 */
public final class StatusSaveCallback implements CopyCompleteCallback {
    public final MediaActivity activity;
    public final int kind;

    public StatusSaveCallback(MediaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object l(Object saved) {
        // The argument must be a non-null Boolean; anything else throws on the cast or the
        // unboxing.
        MediaActivity.updateButtonsDelayed(this.activity, ((Boolean) saved).booleanValue());
        return kotlin.Unit.INSTANCE;
    }
}
