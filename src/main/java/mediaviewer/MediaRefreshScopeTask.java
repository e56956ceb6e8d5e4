/*
 * Final step after MediaFileCheckTask: passes the file-exists flag to
 * MediaActivity.updateButtonsDelayed. create ignores its scope argument because nothing here
 * launches further work. invoke discards invokeSuspend's result and returns Unit itself.
 */
package mediaviewer;

import eventloop.CoroutineScope;

import kotlin.jvm.functions.Function2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;

import support.AdListenerBase;

import kotlin.Unit;

import suspending.SuspendLambda;

import continuations.Continuation;

public final class MediaRefreshScopeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaActivity activity;
    /**
     * True when MediaFileCheckTask found the file; forwarded unchanged.
     */
    public final boolean enabled;

    public MediaRefreshScopeTask(MediaActivity mediaActivity, boolean z, Continuation continuation) {
        super(2, continuation);
        this.activity = mediaActivity;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaRefreshScopeTask(this.activity, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((MediaRefreshScopeTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdListenerBase.throwOnFailure(obj);
        MediaActivity.updateButtonsDelayed(this.activity, this.enabled);
        return Unit.INSTANCE;
    }
}
