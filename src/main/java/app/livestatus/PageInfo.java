/*
 * Describes one tab of the main screen: id, title and icon resources, a storage-relative status
 * folder in two layouts (path and newPath), and flags for gallery, settings and default tabs.
 * findStatusPath and resolveStatusUri turn these into a location. That location is the legacy
 * folder under external storage when it exists and lists at least one file, otherwise the newPath
 * location, or the gallery path for gallery tabs. resolveStatusUri also follows AdListenerBase's
 * access checks, can return a document-tree URI, and caches its result in resolvedPath.
 */
package app.livestatus;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

import adlistener.AdListenerBase;
import runtime.Checks;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.FileUtilsKt;

public final class PageInfo {

    // Bits of the mask mark the flags that take their default value of false.
    public PageInfo(int pageId, int titleRes, int iconRes, String path, String newPath,
                    boolean isGallery, boolean isSettings, boolean isDefault, int mask) {
        // Worked through the registry's masks: 96 sets bits 32 and 64, so isGallery and isSettings
        // become false while isDefault keeps the true passed in. 224 clears all three flags, 192
        // keeps isGallery, and 160 keeps isSettings.
        boolean isGal = (mask & 32) != 0 ? false : isGallery;
        boolean isSet = (mask & 64) != 0 ? false : isSettings;
        boolean isDef = (mask & 128) != 0 ? false : isDefault;

        this.pageId = pageId;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.path = path;
        this.newPath = newPath;
        this.isGallery = isGal;
        this.isSettings = isSet;
        this.isDefault = isDef;
    }

    public final String findStatusPath(Context context) {
        Checks.checkNotNullParameter(context, "context");

        String resolvedPath = null;
        String legacyPath = this.path;

        // The legacy folder wins only if it exists and listFiles returns at least one entry. An
        // empty folder, a plain file or an unreadable one (null listing) falls through to newPath.
        if (legacyPath != null) {
            String fullPath = FileUtilsKt.getExternalStoragePath(context) + legacyPath;

            if (fullPath != null) {
                File legacyDir = new File(fullPath);

                boolean exists = legacyDir.exists();
                boolean canRead = false;

                if (exists) {
                    File[] files = legacyDir.listFiles();
                    canRead = files != null && files.length != 0;
                }

                if (canRead) {
                    resolvedPath = fullPath;
                }
            }

            if (resolvedPath != null) {
                return resolvedPath;
            }
        }

        String newStoragePath = this.newPath;

        // newPath is appended to the external storage path without an existence check, so a
        // non-null newPath always yields a string here.
        if (newStoragePath != null) {
            return FileUtilsKt.getExternalStoragePath(context) + newStoragePath;
        } else if (this.isGallery) {
            // Reached only when newPath is null, so the settings tab, with both paths null and
            // isGallery false, returns null.
            return Checks.getGalleryPath(context);
        } else {
            return null;
        }
    }


    /**
     * Last result of resolveStatusUri. It is null before the first call and after a failed
     * resolution, is not read for gallery tabs, and is left out of equals, hashCode and toString.
     */
    public String resolvedPath;


    public final String resolveStatusUri(ContextWrapper context) {
        Checks.checkNotNullParameter(context, "context");

        boolean isGal = this.isGallery;
        // A non-null cached result is returned for non-gallery tabs. A null is not treated as
        // cached, so failed resolutions are retried on every call, and gallery tabs always
        // recompute.
        if (!isGal) {
            String cached = this.resolvedPath;
            if (cached != null) return cached;
        }

        String resolved = null;

        boolean newPathAccess = AdListenerBase.hasDirectFileAccess();
        String newPath = this.newPath;

        // Branch order matters: direct file access is tried first, document access only when
        // direct access is unavailable, and gallery tabs skip both. A non-gallery tab with neither
        // kind of access resolves to null.
        if (newPathAccess && !isGal) {
            String oldPathSuffix = this.path;
            if (oldPathSuffix != null) {
                String fullOldPath = FileUtilsKt.getExternalStoragePath(context) + oldPathSuffix;
                File oldDir = new File(fullOldPath);

                boolean exists = oldDir.exists();
                boolean canRead = false;

                if (exists) {
                    File[] files = oldDir.listFiles();
                    canRead = files != null && files.length != 0;
                }

                if (canRead) {
                    resolved = fullOldPath;
                }
            }

            // Unlike findStatusPath, this branch has no gallery fallback, since gallery tabs never
            // enter it.
            if (resolved == null && newPath != null) {
                resolved = FileUtilsKt.getExternalStoragePath(context) + newPath;
            }

        } else if (AdListenerBase.needsDocumentAccess() && !isGal) {
            if (newPath != null) {
                // Example: Android/media/com.whatsapp/WhatsApp/Media/.Statuses becomes
                // /com.whatsapp/WhatsApp/Media/.Statuses; splitting on / yields an empty first
                // name, which is skipped, then four lookups. A newPath without that prefix, such
                // as the dual entry's, is walked as it is.
                String cleanPath = newPath.replace("Android/media", "");

                DocumentFile root = Checks.getStatusTree(context);
                // Each folder of cleanPath is looked up in turn under the root tree.
                DocumentFile fileDoc = root;
                for (String name : cleanPath.split("/")) {
                    if (fileDoc != null && name.length() != 0) {
                        // Once a lookup returns null, the remaining names are skipped and the walk
                        // ends with null.
                        fileDoc = fileDoc.findFile(name);
                    }
                }

                if (fileDoc != null) {
                    // A document that does not exist is dropped, leaving resolved null.
                    if (!fileDoc.exists()) {
                        fileDoc = null;
                    }
                    if (fileDoc != null) {
                        Uri uri = fileDoc.getUri();
                        if (uri != null) {
                            resolved = uri.toString();
                        }
                    }
                }
            }

        } else if (isGal) {
            resolved = Checks.getGalleryPath(context);
        }

        // The result, null included, is stored even for gallery tabs, though it is read back only
        // for other tabs.
        this.resolvedPath = resolved;
        return resolved;
    }


    public final int pageId;
    public final int titleRes;
    public final int iconRes;
    public final String path;
    public final String newPath;
    public final boolean isGallery;
    public final boolean isSettings;
    public final boolean isDefault;

    /**
     * Compares every field set by the constructor. resolvedPath is excluded, so caching a
     * resolution never changes equality.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PageInfo)) {
            return false;
        }
        PageInfo pageModel = (PageInfo) other;
        if (this.pageId != pageModel.pageId) {
            return false;
        }
        if (titleRes != pageModel.titleRes) {
            return false;
        }
        if (iconRes != pageModel.iconRes) {
            return false;
        }
        if (!Checks.areEqual(path, pageModel.path)) {
            return false;
        }
        if (!Checks.areEqual(newPath, pageModel.newPath)) {
            return false;
        }
        if (isGallery != pageModel.isGallery) {
            return false;
        }
        if (isSettings != pageModel.isSettings) {
            return false;
        }
        return isDefault == pageModel.isDefault;
    }


    /**
     * Folds the same fields as equals with multiplier 31, counting booleans as 1 or 0 and null
     * strings as 0, so equal pages hash alike.
     */
    @Override
    public final int hashCode() {
        int hash = this.pageId * 31;
        hash = (hash + this.titleRes) * 31;
        hash = (hash + this.iconRes) * 31;
        String legacyPath = this.path;
        hash = (hash + (legacyPath != null ? legacyPath.hashCode() : 0)) * 31;
        String newPath = this.newPath;
        hash = (hash + (newPath != null ? newPath.hashCode() : 0)) * 31;
        hash = (hash + (this.isGallery ? 1 : 0)) * 31;
        hash = (hash + (this.isSettings ? 1 : 0)) * 31;
        hash = hash + (this.isDefault ? 1 : 0);
        return hash;
    }


    /**
     * Prints the constructor fields under the label PageInfoModel.
     */
    @Override
    public final String toString() {
        int id = this.pageId;
        int title = this.titleRes;
        int icon = this.iconRes;
        String legacyPath = this.path;
        String newStoragePath = this.newPath;
        boolean gallery = this.isGallery;
        boolean settings = this.isSettings;
        boolean defaultPage = this.isDefault;
        StringBuilder builder = new StringBuilder("PageInfoModel(pageID=");
        builder.append(id);
        builder.append(", title=");
        builder.append(title);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(", path=");
        builder.append(legacyPath);
        builder.append(", newPath=");
        builder.append(newStoragePath);
        builder.append(", isGallery=");
        builder.append(gallery);
        builder.append(", isSettings=");
        builder.append(settings);
        builder.append(", isDefault=");
        builder.append(defaultPage);
        builder.append(")");
        return builder.toString();
    }
}
