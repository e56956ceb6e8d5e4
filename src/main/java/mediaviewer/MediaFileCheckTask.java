/*
 * Follows the same create-then-invokeSuspend shape as MediaFileCheckAltTask. The difference is
 * that it first URI-decodes the path and keeps only its last name segment before the check. The
 * scope captured by create is what lets invokeSuspend launch the follow-up task.
 */
package mediaviewer;

import android.net.Uri;

import java.io.File;

import eventloop.CoroutineScope;

import kotlinx.coroutines.internal.n_2;

import kotlin.jvm.functions.Function2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.FileUtilsKt;

import support.AdListenerBase;

import continuations.Continuation;

import kotlin.Unit;

import suspending.SuspendLambda;

/**
 * Checks whether the saved folder holds the file that path (a file path or a document uri)
 * names, then launches MediaRefreshScopeTask on n_2.a with the result.
 */
public final class MediaFileCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaActivity activity;
    public final String path;
    /**
     * Filled by create with the scope argument. invokeSuspend casts it back to CoroutineScope, so
     * an instance made only by the constructor has a null scope.
     */
    public Object scope;

    public MediaFileCheckTask(MediaActivity mediaActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = mediaActivity;
        this.path = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaFileCheckTask mediaFileCheckTask = new MediaFileCheckTask(this.activity, this.path, continuation);
        mediaFileCheckTask.scope = obj;
        return mediaFileCheckTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaFileCheckTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdListenerBase.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MediaActivity mediaActivity = this.activity;
        // For "a%20b%2Fc.jpg", Uri.decode gives "a b/c.jpg" and getName gives "c.jpg". An encoded
        // slash therefore also counts as a separator, and only the name is matched.
        boolean fileExists = FileUtilsKt.fileExists(mediaActivity, new File(Uri.decode(this.path)).getName());
        return AdListenerBase.launchCoroutine$default(coroutineScope, n_2.a, new MediaRefreshScopeTask(mediaActivity, fileExists, null), 2);
    }
}
