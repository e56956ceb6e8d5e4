/*
 * Does the same as the path-based observer, but watches a File, using the FileObserver constructor
 * that takes a File (available from API 29). The callback still receives the directory as an
 * absolute path string, so one q callback can serve both observers.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils;

import android.os.FileObserver;

import androidx.annotation.Keep;

import g9.m_2;

import gb.a_2;

import java.io.File;

import q9.q;

import s5.q1_2;

@Keep
public final class DirectoryObserverNew extends FileObserver {

    private final File parentPath;

    private final q onEventCallback;

    public DirectoryObserverNew(File parentPath, int mask, q onEventCallback) {
        super(parentPath, mask);
        m_2.g(parentPath, "parentPath");
        m_2.g(onEventCallback, "onEventCallback");
        this.parentPath = parentPath;
        this.onEventCallback = onEventCallback;
    }

    public final File getParentPath() {
        return this.parentPath;
    }

    @Override
    public void onEvent(int event, String path) {
        a_2.a.getClass();
        q1_2.k(new Object[0]);
        // The File is turned into its absolute path here, so the callback's third argument has the
        // same form as in the String-based observer.
        this.onEventCallback.j(Integer.valueOf(event), path, this.parentPath.getAbsolutePath());
    }
}
