/*
 * Watches one directory path with Android's FileObserver and hands each event to the q callback
 * given at construction, along with the event code, the affected path and the watched directory
 * path.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils;

import android.os.FileObserver;

import androidx.annotation.Keep;

import g9.m_2;

import q9.q;

@Keep
public final class DirectoryObserver extends FileObserver {

    private final String parentPath;

    private final q onEventCallback;

    public DirectoryObserver(String parentPath, int mask, q onEventCallback) {
        super(parentPath, mask);
        m_2.g(parentPath, "parentPath");
        m_2.g(onEventCallback, "onEventCallback");
        this.parentPath = parentPath;
        this.onEventCallback = onEventCallback;
    }

    public final String getParentPath() {
        return this.parentPath;
    }

    @Override
    public void onEvent(int i, String path) {
        // FileObserver reports path relative to the watched directory, and it may be null, so
        // parentPath is passed alongside it.
        this.onEventCallback.j(Integer.valueOf(i), path, this.parentPath);
    }
}
