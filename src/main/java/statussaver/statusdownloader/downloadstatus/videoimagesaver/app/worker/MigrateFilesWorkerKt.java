/*
 * Copies mp4 and jpg files from one folder into another, one at a time, leaving the source files
 * in place. migrateFiles lists the source folder and keeps the files that match either check. It
 * passes each one to copyFileTo with a ListAddingCallback built over a shared Boolean list, then
 * reads that list once all copies have run. copyFileTo creates the destination folder and skips
 * files that already exist there. It streams the bytes in 1024-byte chunks and reports the outcome
 * and the destination path to the optional callback.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.worker;

import android.content.Context;

import androidx.annotation.Keep;

import app.misc.MediaScanner;

import callbacks.ListAddingCallback;

import f9.f_2;
import f9.k_2;

import g9.e_2;
import g9.m_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import o9.a_2;

import q9.p_2;

import s5.q1_2;

import u7.r0_2;

public final class MigrateFilesWorkerKt {
    /**
     * Does nothing when the source folder is missing or empty; anything thrown while listing or
     * copying is caught below and never reaches the caller.
     */
    public static final void migrateFiles(Context ctx, String sourceDir, String destDir) {
        ArrayList<Boolean> returnValue = new ArrayList<>();

        Object result;
        try {
            boolean state;
            File source = new File(sourceDir);
            File destination = new File(destDir);
            if (source.exists()) {
                File[] sourceFiles = source.listFiles();
                // listFiles returns null when the path is not a readable directory, which is
                // treated the same as an empty folder.
                boolean condition = sourceFiles != null && sourceFiles.length != 0;
                if (condition == true) {
                    sourceFiles = source.listFiles();
                    if (sourceFiles != null) {
                        // only videos and images are migrated
                        ArrayList<File> mediaFiles = new ArrayList<>();
                        for (File file : sourceFiles) {
                            // A file that fails both checks is neither copied nor removed.
                            if (m_2.b(a_2.P(file), "mp4") || m_2.b(a_2.P(file), "jpg")) {
                                mediaFiles.add(file);
                            }
                        }

                        ArrayList<Object> units = new ArrayList<>(e_2.p(mediaFiles));
                        for (File file : mediaFiles) {
                            file.getPath();
                            q1_2.k(new Object[0]);

                            // copyFileTo runs synchronously on this thread and calls the callback
                            // before returning, so every outcome is in returnValue before the
                            // check below.
                            MigrateFilesWorkerKt.copyFileTo(ctx, file, destination, new ListAddingCallback(returnValue, 3));
                            units.add(k_2.a);
                        }
                    }
                    // With no outcomes recorded, the all-copied check is skipped entirely.
                    if (!returnValue.isEmpty()) {
                        // logs only when every copy succeeded
                        boolean allCopied = true;
                        for (Boolean element : returnValue) {
                            if (!element) {
                                allCopied = false;
                                break;
                            }
                        }

                        if (allCopied) {
                            q1_2.k(new Object[0]);
                        }
                    }
                    // state becomes true once the folder had files, even if some or all copies
                    // failed.
                    state = true;
                } else {
                    state = false;
                }
            } else {
                state = false;
            }
            result = (Object) (state);

        } catch (Throwable e) {
            result = (Object) r0_2.l(e);
        }

        // A non-null Throwable from f_2.a is turned into text and followed by a q1_2.k call; it is
        // never rethrown, so the worker cannot tell a failed migration from a finished one.
        Throwable error = f_2.a(result);
        if (error != null) {
            error.toString();
            q1_2.k(new Object[0]);
        }

        boolean failed = result instanceof f9.e_2;

        return;
    }

    @Keep
    public static final void copyFileTo(Context ctx, File source, File destDir, p_2 doOnComplete) {
        destDir.mkdirs();
        // mkdirs returns false when the folder already exists, so existence is checked instead of
        // its return value.
        if (!destDir.exists()) {
            if (doOnComplete != null) {
                // The callback gets false with a null path because no destination file was chosen
                // yet.
                doOnComplete.k(false, (String)null);
            }
            return;
        }
        File destFile = new File(destDir.getAbsolutePath() + "/" + source.getName());
        boolean state = false;
        // An existing destination file is never overwritten; in that case, or when the source is
        // missing, state stays false and the callback still gets the destination path.
        if (source.exists() && !destFile.exists()) {
            Object result;
            try (InputStream input = new FileInputStream(source);
                 OutputStream output = new FileOutputStream(destFile)) {
                byte[] buffer = new byte[1024];
                int isSuccess = input.read(buffer);

                // read returns -1 at end of stream and at most 1024 bytes per pass, so a 2500-byte
                // file is written in passes of 1024, 1024 and 452.
                while (isSuccess > 0) {
                    output.write(buffer, 0, isSuccess);
                    isSuccess = input.read(buffer);
                }
                // MediaScanner is created with the destination only after the copy loop has
                // finished.
                new MediaScanner(ctx, destFile);

                result = (Object) true;
            } catch (Throwable e) {
                // A copy that fails midway leaves no truncated file for the next copy to skip.
                destFile.delete();
                result = (Object) r0_2.l(e);
            }

            Object returnValue = (Object) false;

            // An e_2 result from the catch becomes false; otherwise state takes the true set after
            // the copy.
            state = (Boolean) (((result instanceof f9.e_2)) ? returnValue : result);
        }

        // The callback is optional; when given, it receives the outcome and the destination's
        // absolute path.
        if (doOnComplete != null) {
            String filePath = destFile.getAbsolutePath();
            doOnComplete.k(state, filePath);
        }
    }
}
