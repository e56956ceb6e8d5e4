/*
 * An immutable holder built once per listed document. createdDate is a boxed Long and so may be
 * null, and the constructor derives and checks nothing.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/** One entry of a document folder's listing: the document, its URI, name and created date. */
public final class DocFileCustom {
    private final DocumentFile doc;
    private final Uri uri;
    private final String name;
    private final Long createdDate;

    public DocFileCustom(DocumentFile doc, Uri uri, String name, Long createdDate) {
        this.doc = doc;
        this.uri = uri;
        this.name = name;
        this.createdDate = createdDate;
    }

    public DocumentFile getDoc() {
        return doc;
    }

    public Uri getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public Long getCreatedDate() {
        return createdDate;
    }
}
