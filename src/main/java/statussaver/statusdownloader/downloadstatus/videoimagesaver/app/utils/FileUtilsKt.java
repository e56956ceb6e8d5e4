/*
 * Static helpers for saving and sharing media items. An item is a plain path when r0_2.u() holds,
 * and otherwise a document tree uri. They turn an item into a File, build share intents that may
 * be pinned to one of two hard-coded packages, check for saved files, and hand copies to
 * background coroutines. shareStatus depends on resolveFile and isPackageEnabled. saveFile and
 * saveStatus lead into the two copyFile overloads, and the String overload passes tree uris on to
 * the DocumentFile one.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils;

import eventloop.f0_2;
import eventloop.y_2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import app.misc.CopyFileCoroutine;
import app.misc.StatusFileCopier;

import f9.f_2;

import g9.m_2;

import gb.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlinx.coroutines.GlobalScope;

import q9.l_2;

import app.di.CopyCompleteCallback;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.StatusType;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;

import s5.q1_2;

import u7.r0_2;

import y9.g_2;

public final class FileUtilsKt {
    /**
     * The result always ends with File.separator, so callers can append a relative name directly.
     */
    public static final String getExternalStoragePath(Context context) {
        m_2.g(context, "<this>");
        String str = File.separator;
        return Environment.getExternalStorageDirectory().getAbsolutePath() + str;
    }

    /**
     * The answer comes only from getApplicationInfo(uri, 0).enabled, where uri holds a package
     * name. A package that isn't installed throws NameNotFoundException and yields false. The loop
     * over installed applications reads each name but does not change the result.
     */
    public static final boolean isPackageEnabled(MediaActivity mediaActivity, String uri) {
        PackageManager packageManager = mediaActivity.getPackageManager();
        try {
            Iterable<ApplicationInfo> applicationInfo = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            m_2.f(applicationInfo, "pm.getInstalledApplicati\u2026ageManager.GET_META_DATA)");
            Iterator<ApplicationInfo> it = applicationInfo.iterator();
            while (it.hasNext()) {
                a_2.a.getClass();
                String str = it.next().packageName;
                q1_2.k(new Object[0]);
            }
            ApplicationInfo applicationInfo2 = packageManager.getApplicationInfo(uri, 0);
            m_2.f(applicationInfo2, "pm.getApplicationInfo(uri, 0)");
            return applicationInfo2.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares one item through the system chooser. z pins the intent to a package, and z2 adds a
     * caption text. The stream uri is the FileProvider uri of resolveFile's result. The parsed
     * uriToImage is used instead when r0_2.v() holds, or when the lookup threw and r0_2.l returned
     * an f9.e_2.
     */
    public static final void shareStatus(MediaActivity mediaActivity, String uriToImage, StatusType statusType, boolean z, boolean z2) {
        Object obj;
        m_2.g(uriToImage, "uriToImage");
        m_2.g(statusType, "statusType");
        try {
            // An exception from resolveFile or getUriForFile, such as one for a file outside the
            // provider's configured paths, is captured into obj and does not abort the share.
            File file = resolveFile(mediaActivity, uriToImage);
            obj = file != null ? FileProvider.getUriForFile(mediaActivity, mediaActivity.getPackageName(), file) : null;
        } catch (Throwable th) {
            obj = r0_2.l(th);
        }
        // The error is only passed on to q1_2.l with no arguments, and the flow continues either
        // way.
        Throwable error = f_2.a(obj);
        if (error != null) {
            a_2.a.getClass();
            q1_2.l(new Object[0]);
        }
        Uri uri = Uri.parse(uriToImage);
        if (obj instanceof f9.e_2) {
            obj = uri;
        }
        Uri uri2 = (Uri) obj;
        // A null here comes from resolveFile returning null, in which case nothing is shared.
        if (uri2 == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        if (r0_2.v()) {
            Uri p = Uri.parse(uriToImage);
            m_2.f(p, "parse(this)");
            uri2 = p;
        }
        intent.putExtra("android.intent.extra.STREAM", uri2);
        if (z2) {
            intent.putExtra("android.intent.extra.TEXT", mediaActivity.getString(R.string.save_your_friends_status));
        }
        // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content uri.
        intent.addFlags(1);
        intent.setType(statusType == StatusType.IMAGE ? "image/*" : "video/*");
        // When z is set, the business package is tried first if g_2.q(uriToImage, "business",
        // true) holds, and otherwise the plain package. Each is used only if isPackageEnabled
        // reports it enabled. With z false, or with neither package enabled, no package is set and
        // the chooser offers every matching app.
        if (z && g_2.q(uriToImage, "business", true) && isPackageEnabled(mediaActivity, "com.whatsapp.w4b")) {
            intent.setPackage("com.whatsapp.w4b");
        } else if (z && isPackageEnabled(mediaActivity, "com.whatsapp")) {
            intent.setPackage("com.whatsapp");
        }
        // If no activity matches the intent, no chooser is started and the method simply returns.
        if (intent.resolveActivity(mediaActivity.getPackageManager()) != null) {
            mediaActivity.startActivity(Intent.createChooser(intent, mediaActivity.getText(R.string.share_with)));
        }
    }

    /**
     * When r0_2.u() holds, str is used as a file path as it stands. Otherwise str is a tree uri,
     * and the branches below try in order to rebuild the absolute path from the uri path, the
     * storage id and the document provider. A uri that no branch handles leaves absolutePath at
     * its initial value.
     */
    public static final File resolveFile(MediaActivity mediaActivity, String str) {
        m_2.g(str, "<this>");
        File file;
        if (r0_2.u()) {
            file = new File(str);
        } else {
            // Work out the absolute file system path behind a document tree uri
            DocumentFile documentFile = DocumentFile.fromTreeUri(mediaActivity, Uri.parse(str));
            DocumentFile current = documentFile;
            Uri treeUri = documentFile.getUri();
            String path = treeUri.getPath();
            String absolutePath = "";
            if (path == null) {
                path = "";
            }
            String storageId = com.bumptech.glide.c_2.j(current, mediaActivity);
            resolve: {
                if (com.bumptech.glide.c_2.q(current)) {
                    absolutePath = path;
                } else if (com.bumptech.glide.c_2.p(current) && g_2.q(path, "/document/" + storageId + ":", false)) {
                    String basePath = y_2.O(g_2.J(path, "/document/" + storageId + ":"));
                    if (m_2.b(storageId, "primary")) {
                        absolutePath = g_2.M(androidx.datastore.preferences.protobuf.h_2.s() + "/" + basePath, '/');
                    } else {
                        absolutePath = g_2.M("/storage/" + storageId + "/" + basePath, '/');
                    }
                } else {
                    String uriString = treeUri.toString();
                    // Only these two exact Downloads tree uris map straight to the public
                    // Downloads directory.
                    if (m_2.b(uriString, "content://com.android.providers.downloads.documents/tree/downloads")
                            || m_2.b(uriString, "content://com.android.providers.downloads.documents/tree/downloads/document/downloads")) {
                        absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                .getAbsolutePath();
                        m_2.f(absolutePath, "getExternalStoragePublic\u2026Y_DOWNLOADS).absolutePath");
                    } else {
                        Uri uri = documentFile.getUri();
                        m_2.f(uri, "uri");
                        if (m_2.b(uri.getAuthority(), "com.android.providers.downloads.documents")) {
                            int sdkInt = Build.VERSION.SDK_INT;
                            downloads: {
                                // Below API 28, a numeric id path such as /document/42 is resolved
                                // by the document's display name inside the public Downloads
                                // directory. If the name is null, the code leaves the whole
                                // resolve block with absolutePath unchanged.
                                if (sdkInt < 28) {
                                    Pattern pattern = Pattern.compile("/document/\\d+");
                                    m_2.f(pattern, "compile(pattern)");
                                    if (pattern.matcher(path).matches()) {
                                        m_2.f(treeUri, "uri");
                                        String fileName = DocumentFile.fromSingleUri(mediaActivity, treeUri).getName();
                                        if (fileName == null) {
                                            break resolve;
                                        }
                                        File downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                        absolutePath = new File(downloadsDirectory, fileName).getAbsolutePath();
                                        break downloads;
                                    }
                                }
                                // From API 29, a path matching the ms pattern, such as
                                // /document/msf:12, is rebuilt from document names when
                                // c_2.r(current) holds, and is otherwise left unchanged. Other
                                // paths, all paths on API 28, and paths below 28 that missed the
                                // numeric pattern go through the raw: branch.
                                if (sdkInt >= 29) {
                                    Pattern pattern = Pattern.compile("(.*?)/ms[f,d]:\\d+(.*?)");
                                    m_2.f(pattern, "compile(pattern)");
                                    if (pattern.matcher(path).matches()) {
                                        if (com.bumptech.glide.c_2.r(current)) {
                                            // Collect the names from the document up to its root
                                            String[] names = new String[1];
                                            String name = documentFile.getName();
                                            names[0] = name == null ? "" : name;
                                            List list = new ArrayList<>(Arrays.asList(names));
                                            // Each pass climbs one parent and appends its name, so
                                            // the list is built child first. For a/b/c it ends as
                                            // [c, b, a] before g9.h_2.t and g9.h_2.s produce the
                                            // part placed after the root. The loop stops at the
                                            // first null parent.
                                            while (true) {
                                                DocumentFile parent = current.getParentFile();
                                                if (parent != null) {
                                                    current = parent;
                                                }
                                                if (parent == null) {
                                                    absolutePath = g_2.M(androidx.datastore.preferences.protobuf.h_2.s() + "/"
                                                            + g9.h_2.s(g9.h_2.t(list), "/", null, null, null, 62), '/');
                                                    break;
                                                }
                                                String parentName = current.getName();
                                                if (parentName == null) {
                                                    parentName = "";
                                                }
                                                list.add(parentName);
                                            }
                                        }
                                    } else {
                                        absolutePath = g_2.M(g_2.J(path, "/document/raw:"), '/');
                                    }
                                } else {
                                    absolutePath = g_2.M(g_2.J(path, "/document/raw:"), '/');
                                }
                            }
                            m_2.f(absolutePath, "{\n            when {\n   \u2026)\n            }\n        }");
                        } else if (com.bumptech.glide.c_2.r(current)) {
                            if (com.bumptech.glide.c_2.k(current, mediaActivity)) {
                                absolutePath = g_2.M(androidx.datastore.preferences.protobuf.h_2.s() + "/"
                                        + com.bumptech.glide.c_2.g(current, mediaActivity), '/');
                            } else {
                                absolutePath = g_2.M("/storage/" + storageId + "/" + com.bumptech.glide.c_2.g(current, mediaActivity), '/');
                            }
                        }
                    }
                }
            }
            file = absolutePath != null ? new File(absolutePath) : null;
        }
        return file;
    }

    /**
     * When r0_2.u() is false, source is a document uri and the other overload does the copy.
     * Otherwise it is a plain path. onCopyComplete may be null, since saveFile can drop it.
     */
    @Keep
    public static final void copyFile(Context context, String source, boolean z, l_2 onCopyComplete) {
        m_2.g(context, "<this>");
        m_2.g(source, "source");
        if (!r0_2.u()) {
            copyFile(context, DocumentFile.fromTreeUri(context, Uri.parse(source)), z, onCopyComplete);
        } else {
            // The path is wrapped in a File and given to CopyFileCoroutine with z and the
            // callback. Because the scope is GlobalScope, the work is not cancelled along with the
            // caller's lifecycle.
            File file = new File(source);
            // Start the copy coroutine on the IO pool
            CopyFileCoroutine block = new CopyFileCoroutine(context, file, z, onCopyComplete, null);
            r0_2.x(GlobalScope.INSTANCE, f0_2.c, block, 0);
        }
    }

    /**
     * This overload is called directly, and also by the String overload for tree uris.
     * StatusFileCopier gets the same z and callback that CopyFileCoroutine gets in the path case.
     */
    @Keep
    public static final void copyFile(Context context, DocumentFile source, boolean z, l_2 onCopyComplete) {
        m_2.g(context, "<this>");
        // Start the copy coroutine on the IO pool
        StatusFileCopier block = new StatusFileCopier(context, onCopyComplete, source, z, null);
        r0_2.x(GlobalScope.INSTANCE, f0_2.c, block, 0);
    }

    /**
     * A null name returns false without touching the disk. Otherwise the answer is whether str
     * exists under m_2.k(context). If that check throws and r0_2.l returns an f9.e_2, the result
     * is false.
     */
    public static final boolean fileExists(Context context, String str) {
        m_2.g(context, "<this>");
        Boolean bool = Boolean.FALSE;
        if (str != null) {
            Object result;
            try {
                result = new File(m_2.k(context), str).exists();
            } catch (Throwable th) {
                result = r0_2.l(th);
            }
            if (result instanceof f9.e_2) {
                result = bool;
            }
            return ((Boolean) result).booleanValue();
        }
        return false;
    }

    // Default-argument entry point: mask bit 2 gives z its default (true: toast the outcome), bit 4
    // drops the callback. The list cell (mask 4) toasts too; the service's context is no Activity,
    // so it never toasts.
    public static void saveFile(Context context, String source, CopyCompleteCallback onCopyComplete, int mask) {
        // For example, mask 2 keeps the callback and mask 4 passes null; z is true for both.
        copyFile(context, source, true, (mask & 4) != 0 ? null : onCopyComplete);
    }

    // The viewer's name for the same entry.
    public static void saveStatus(Context context, String source, CopyCompleteCallback onCopyComplete, int mask) {
        // All arguments, including the mask, are forwarded unchanged, so saveFile's mask rules
        // apply here too.
        saveFile(context, source, onCopyComplete, mask);
    }
}
