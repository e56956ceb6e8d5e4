/*
 * Copies one status document into the app's saved folder, reporting through an optional Boolean
 * callback and optional on-screen messages. k makes a fresh instance through f, stores the scope
 * it was given, and runs the copy in i. i reports false without copying when a file of that name
 * is already saved. Otherwise it streams the document's bytes into a new file, hands it to
 * MediaScanner, and reports true when no failure message came up. Messages are posted only for an
 * Activity context with notifyUser set.
 */
package app.misc;

import eventloop.f0_2;
import eventloop.x_2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.CloseableKt;

import s5.q1_2;

import u7.r0_2;

public final class StatusFileCopier extends k9.f_2 implements q9.p_2 {

    /**
     * Set by f before i runs; i casts it to x_2 to post the messages.
     */
    public Object coroutineScope;
    public final Context $ctx;
    public final DocumentFile documentFile;
    /**
     * False copies without messages; the callback still runs.
     */
    public final boolean notifyUser;
    /**
     * May be null; otherwise it is called once per run, with false for an existing file and true
     * or false after a copy attempt.
     */
    public final q9.l_2 callback;

    @Override
    public final Object i(Object result) {
        r0_2.N(result);
        x_2 scope = (x_2) coroutineScope;
        Context ctx = $ctx;
        String absolutePath = g9.m_2.k(ctx);
        // The saved folder is made first, as the file branch (CopyFileCoroutine) does.
        new File(absolutePath).mkdirs();
        f9.k_2 unit = f9.k_2.a;
        q9.l_2 callback = this.callback;
        boolean showMessage = notifyUser;
        DocumentFile documentFile = this.documentFile;
        OutputStream openOutputStream = null;
        InputStream inputStream = null;
        File file = null;
        try {
            String fileName;
            // A null document or one with no name counts as not existing and goes on to the copy
            // path.
            boolean exists = documentFile != null && (fileName = com.bumptech.glide.c_2.i(documentFile)) != null
                    && new File(absolutePath, fileName).exists();
            if (exists) {
                if ((ctx instanceof Activity) && showMessage) {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = f0_2.a;
                    r0_2.x(scope, kotlinx.coroutines.internal.n_2.a, new ShowAlreadyExistsMessageCoroutine(ctx, null), 2);
                }
                if (callback != null) {
                    callback.l(Boolean.FALSE);
                }
                return unit;
            }
            // With file still null, Uri.fromFile on the next line throws and the catch takes over.
            if (documentFile != null && com.bumptech.glide.c_2.i(documentFile) != null) {
                file = new File(absolutePath, com.bumptech.glide.c_2.i(documentFile));
            }
            openOutputStream = ctx.getContentResolver().openOutputStream(Uri.fromFile(file));
            ContentResolver contentResolver = ctx.getContentResolver();
            g9.m_2.d(documentFile);
            inputStream = contentResolver.openInputStream(documentFile.getUri());
            if (inputStream == null) {
                throw new FileNotFoundException(documentFile.getUri().toString());
            }
            // Copies in 1024-byte chunks: a 3000-byte document reads 1024, 1024, 952 and then -1,
            // which ends the loop.
            byte[] buffer = new byte[1024];
            while (true) {
                int length = inputStream.read(buffer);
                if (length == -1) {
                    break;
                }
                // A null output stream still drains the input, and leaves result null instead of
                // unit below.
                if (openOutputStream != null) {
                    openOutputStream.write(buffer, 0, length);
                }
            }
            // Let the media scanner index the copied file
            if (file != null) {
                new MediaScanner(ctx, file);
            }
            inputStream.close();
            if (openOutputStream != null) {
                openOutputStream.flush();
            }
            if (openOutputStream != null) {
                openOutputStream.close();
                result = unit;
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = r0_2.l(th);
            // A document with nothing to read fails the same way. Both streams are let go, and no
            // empty or partial file is left behind to read as already saved.
            CloseableKt.closeFinally(inputStream, th);
            CloseableKt.closeFinally(openOutputStream, th);
            if (file != null) {
                file.delete();
            }
        }
        Throwable failure = f9.f_2.a(result);
        String message = null;
        if (failure != null) {
            message = failure.getMessage();
            gb.a_2.a.getClass();
            q1_2.l(new Object[0]);
        }
        // The saved message is posted only for results that are not f9.e_2 instances, and only for
        // an Activity context with notifyUser set.
        if (!(result instanceof f9.e_2) && (ctx instanceof Activity) && showMessage) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = f0_2.a;
            r0_2.x(scope, kotlinx.coroutines.internal.n_2.a, new ShowSavedMessageCoroutine(ctx, null), 2);
        }
        if (callback != null) {
            callback.l(Boolean.valueOf(message == null));
        }
        return unit;
    }

    @Override
    public final i9.d_2 f(Object obj, i9.d_2 completion) {
        // Each call builds a new instance with the same settings, so the scope stored for one run
        // is never shared with another.
        StatusFileCopier copier = new StatusFileCopier($ctx, callback, documentFile, notifyUser, completion);
        copier.coroutineScope = obj;
        return copier;
    }

    @Override
    public final Object k(Object obj, Object completion) {
        return ((StatusFileCopier) f((x_2) obj, (i9.d_2) completion)).i(f9.k_2.a);
    }

    public StatusFileCopier(Context context, q9.l_2 callback, DocumentFile documentFile,
            boolean notifyUser, i9.d_2 completion) {
        super(2, completion);
        $ctx = context;
        this.callback = callback;
        this.documentFile = documentFile;
        this.notifyUser = notifyUser;
    }
}
