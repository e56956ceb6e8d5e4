/*
 * Gets one file scanned by the media scanner. The constructor connects at once, the connected
 * callback scans the file's absolute path with a null MIME type, and completion disconnects, so
 * each instance serves a single scan.
 */
package app.misc;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public final File $file;
    public final MediaScannerConnection connection;

    public MediaScanner(Context context, File file) {
        this.$file = file;
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        g9.m_2.g(path, "path");
        connection.disconnect();
    }

    @Override
    public final void onMediaScannerConnected() {
        connection.scanFile($file.getAbsolutePath(), null);
    }
}
