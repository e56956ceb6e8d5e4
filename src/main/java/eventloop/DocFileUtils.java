/*
 * Turns the direct children of a document-tree folder into DocFileCustom records, one per file, in
 * the order the provider lists them.
 */
package eventloop;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.DocFileCustom;

/** Lists a document folder (a granted tree) as DocFileCustom entries. */
public final class DocFileUtils {
    private DocFileUtils() {
    }

    /**
     * The files directly inside folder, each with its URI, name and date (the document's last
     * modification, the only date a document gives). Sub-folders are left out.
     */
    public static ArrayList<DocFileCustom> listFiles(DocumentFile folder, Context context) {
        ArrayList<DocFileCustom> files = new ArrayList<>();
        for (DocumentFile doc : folder.listFiles()) {
            // Folders and other non-file entries are skipped, so a sub-folder's contents never
            // appear; an empty folder gives an empty list, never null.
            if (doc.isFile()) {
                files.add(new DocFileCustom(doc, doc.getUri(), doc.getName(), doc.lastModified()));
            }
        }
        return files;
    }
}
