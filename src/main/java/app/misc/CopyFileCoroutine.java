/*
 * Copies one source file into the folder of the last gallery page and reports the outcome through
 * a callback. The body i picks the last PageInfo in PageRegistry.pages whose isGallery flag is set
 * and asks it for its status path. It creates that folder and copies the file there unless a file
 * of that name already exists. Toasts and the final result are handed to r0_2.x as small coroutine
 * objects, built with the scope this instance holds. The scope field is set only in f, which k
 * calls before running i.
 */
package app.misc;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.ListIterator;

import eventloop.f0_2;
import eventloop.x_2;
import app.livestatus.PageInfo;
import app.livestatus.PageRegistry;
import f9.k_2;
import u7.r0_2;

import i9.d_2;
import k9.f_2;
import q9.p_2;

public final class CopyFileCoroutine extends f_2 implements p_2 {
    /**
     * Holds the obj given to f; i casts it to x_2 and passes it to each r0_2.x call it makes.
     */
    public Object scope;
    public final Context context;
    public final File sourceFile;
    public final boolean showToast;
    /**
     * Receives the Boolean outcome; it may be null, and the notify coroutines skip a null
     * callback.
     */
    public final q9.l_2 callback;

    public CopyFileCoroutine(Context context, File sourceFile, boolean showToast, q9.l_2 callback, d_2 completion) {
        super(2, completion);
        this.context = context;
        this.sourceFile = sourceFile;
        this.showToast = showToast;
        this.callback = callback;
    }

    @Override
    public final Object i(Object obj) {
        PageInfo pageInfo;
        boolean copied;
        Object result;
        r0_2.N(obj);
        x_2 scope = (x_2) this.scope;
        ArrayList arrayList = PageRegistry.pages;
        // last registered page with the flag set
        ListIterator listIterator = arrayList.listIterator(arrayList.size());
        // Walking backwards from the end means the latest flagged entry wins: with flags false,
        // true, true the third page is used, and with none set pageInfo ends as null.
        while (true) {
            if (listIterator.hasPrevious()) {
                pageInfo = (PageInfo) listIterator.previous();
                if (pageInfo.isGallery) {
                    break;
                }
            } else {
                pageInfo = null;
                break;
            }
        }
        PageInfo pageInfo2 = pageInfo;
        Context context = this.context;
        String findStatusPath = pageInfo2 != null ? pageInfo2.findStatusPath(context) : null;
        g9.m_2.d(findStatusPath);
        File file = new File(findStatusPath);
        // mkdirs returns false both when it fails and when the folder is already there, so the
        // exists check below decides whether to go on.
        file.mkdirs();
        if (!file.exists()) {
            f0_2.a.getClass();
            // When the folder could not be made, the callback gets false and no copy is tried. The
            // early return skips the final notify, so a run sends one result.
            r0_2.x(scope, kotlinx.coroutines.internal.n_2.a, new NotifyFalseCoroutine(this.callback, null), 2);
            return k_2.a;
        }
        // The copy keeps the source's file name: source x.jpg copied into folder /s gives
        // /s/x.jpg.
        File file2 = new File(file.getAbsolutePath() + "/" + this.sourceFile.getName());
        if (!this.sourceFile.exists()) {
            copied = false;
        } else if (!file2.exists()) {
            // Both streams are closed before the catch block runs, so the delete there acts on a
            // closed file.
            try (InputStream fileInputStream = new FileInputStream(this.sourceFile);
                 FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                byte[] buffer = new byte[1024];
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of file, which ends the loop; a 2500-byte file is written
                // as 1024, 1024 and 452 bytes.
                while (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                    read = fileInputStream.read(buffer);
                }
                // The MediaScanner is built only after every byte is written, and inside the try,
                // so a failure there also takes the catch path.
                new MediaScanner(context, file2);
                // The saved toast needs both an Activity context and showToast; with a plain
                // Context the copy happens silently.
                if ((context instanceof Activity) && this.showToast) {
                    f0_2.a.getClass();
                    r0_2.x(scope, kotlinx.coroutines.internal.n_2.a, new ShowSavedToastCoroutine(context, null), 2);
                }
                result = Boolean.TRUE;
            } catch (Throwable th) {
                // A copy that fails midway leaves no truncated file behind to read as already saved.
                file2.delete();
                result = r0_2.l(th);
            }
            // A result that is an f9.e_2 is turned into null, and null counts as not copied below.
            if (result instanceof f9.e_2) {
                result = null;
            }
            Boolean bool = (Boolean) result;
            copied = bool != null ? bool.booleanValue() : false;
        } else {
            // An existing target is never overwritten; the result is false, and under the same
            // Activity and showToast rule an already-exists toast is sent.
            copied = false;
            if ((context instanceof Activity) && this.showToast) {
                f0_2.a.getClass();
                r0_2.x(scope, kotlinx.coroutines.internal.n_2.a, new ShowAlreadyExistsToastCoroutine(context, null), 2);
            }
        }
        f0_2.a.getClass();
        // Every path that reaches here, whether it copied or not, notifies the callback once with
        // the copied flag.
        r0_2.x(scope, kotlinx.coroutines.internal.n_2.a, new NotifyBooleanCoroutine(this.callback, copied, null), 2);
        return k_2.a;
    }

    @Override // q9.p_2
    public final Object k(Object obj, Object obj2) {
        // Builds a fresh instance bound to obj and the continuation through f, then runs its body
        // with k_2.a.
        return ((CopyFileCoroutine) f((x_2) obj, (d_2) obj2)).i(k_2.a);
    }

    @Override
    public final d_2 f(Object obj, d_2 completion) {
        // Copies the constructor arguments into the new instance and records obj as its scope,
        // leaving this instance unchanged.
        CopyFileCoroutine copyFileCoroutine = new CopyFileCoroutine(this.context, this.sourceFile, this.showToast, this.callback, completion);
        copyFileCoroutine.scope = obj;
        return copyFileCoroutine;
    }
}
