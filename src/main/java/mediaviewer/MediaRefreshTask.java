/*
 * Final step after MediaFileCheckAltTask: hands its file-exists flag to
 * MediaActivity.updateButtonsDelayed and returns Unit. Unlike MediaRefreshScopeTask, invoke
 * returns invokeSuspend's value, which is always Unit when no exception is thrown, so callers see
 * the same result from both tasks.
 */
package mediaviewer;

import eventloop.CoroutineScope;

import kotlin.jvm.functions.Function2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;

import support.AdListenerBase;

import kotlin.Unit;

import suspending.SuspendLambda;

import continuations.Continuation;

public final class MediaRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaActivity activity;
    /**
     * Set from the fileExists result in MediaFileCheckAltTask.
     */
    public final boolean enabled;

    public MediaRefreshTask(MediaActivity mediaActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.activity = mediaActivity;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaRefreshTask(this.activity, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaRefreshTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdListenerBase.throwOnFailure(obj);
        MediaActivity.updateButtonsDelayed(this.activity, this.enabled);
        return Unit.INSTANCE;
    }
}
