/*
 * Coroutine body that checks whether the file at the full path exists for the activity, then
 * launches MediaRefreshTask on n_2.a with that result. create stores the coroutine scope in scope,
 * which invokeSuspend needs in order to launch the follow-up, so invoke always goes through create
 * first. The existence check itself runs in invokeSuspend, on whatever context started this task.
 */
package mediaviewer;

import eventloop.CoroutineScope;

import kotlinx.coroutines.internal.n_2;

import kotlin.jvm.functions.Function2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.FileUtilsKt;

import support.AdListenerBase;

import continuations.Continuation;

import kotlin.Unit;

import suspending.SuspendLambda;

public final class MediaFileCheckAltTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaActivity activity;
    public final String path;
    /**
     * Set only by create; a constructor-made instance has a null scope until then.
     */
    public Object scope;

    public MediaFileCheckAltTask(MediaActivity mediaActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = mediaActivity;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaFileCheckAltTask mediaFileCheckAltTask = new MediaFileCheckAltTask(this.activity, this.path, continuation);
        mediaFileCheckAltTask.scope = obj;
        return mediaFileCheckAltTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaFileCheckAltTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdListenerBase.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MediaActivity mediaActivity = this.activity;
        // Unlike MediaFileCheckTask, the path goes to fileExists as given, with no decoding and no
        // trimming to the file name.
        boolean fileExists = FileUtilsKt.fileExists(mediaActivity, this.path);
        // The value returned is whatever launchCoroutine$default gives back.
        return AdListenerBase.launchCoroutine$default(coroutineScope, n_2.a, new MediaRefreshTask(mediaActivity, fileExists, null), 2);
    }
}
