/*
 * Builds the list of status images and videos and holds the config, preference and live data state
 * around it. Constructing the repository starts a remote config fetch, and its
 * ConfigUpdateListener later fills configLiveData and configFetchedLiveData. The constructor also
 * sets two analytics user properties and may queue a one-time file migration job. loadStatuses
 * first tries a plain directory listing of the given path and otherwise falls back to a document
 * tree listing. It sorts the entries with SortComparator and tags each item with whether a copy
 * already exists.
 */
package app.status;

import eventloop.DocFileUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.p0_2;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.c_2;
import com.dev.streams.adsmanager.InterAdPair;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.AdPreferences;

import f9.e_2;
import f9.f_2;

import g9.m_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import s5.q1_2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.liveStatus.StatusType;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.DocFileCustom;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.FileUtilsKt;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.worker.MigrateFilesWorker;

import u7.r0_2;

import app.livestatus.StatusItem;

import widget.SortComparator;

public final class StatusRepository {
    public final Context context;
    public final AdPreferences prefs;
    public final FirebaseRemoteConfig remoteConfig;
    public final p0_2 configLiveData;
    public final p0_2 configFetchedLiveData;
    public final p0_2 loadingLiveData;
    public final p0_2 errorLiveData;
    /**
     * statuses and savedStatuses are created here; the other four live data fields are created at
     * the end of the constructor.
     */
    public final p0_2 statuses = new p0_2();
    public final p0_2 savedStatuses = new p0_2();
    public InterAdPair interAdPair;
    public InterAdPair interAdBackup;

    public StatusRepository(Context context, AdPreferences prefs, FirebaseRemoteConfig remoteConfig) {
        m_2.g(context, "context");
        m_2.g(prefs, "prefs");
        this.context = context;
        this.prefs = prefs;
        this.remoteConfig = remoteConfig;

        // The fetch is set up only when there is a config instance. It uses the minimum fetch
        // interval of the config settings.
        if (remoteConfig != null) {
            ConfigUpdateListener updateListener = new ConfigUpdateListener(this);
            remoteConfig.fetchAndActivate().addOnCompleteListener(updateListener);
        }

        String language = Locale.getDefault().getLanguage();
        FirebaseAnalytics.getInstance(context).setUserProperty("user_locale", language);

        // The pattern gives day of month, 12-hour time and an AM/PM marker, for example "07
        // 03:15:42 PM", sent on every construction.
        String timeStamp = new SimpleDateFormat("dd hh:mm:ss a", Locale.getDefault()).format(Calendar.getInstance().getTime());
        FirebaseAnalytics.getInstance(context).setUserProperty("local_lime", timeStamp);

        // The job is queued only when r0_2.v() is true and the data_migrated preference is false
        // or missing. Nothing here sets that flag, so a new request is queued on each construction
        // while it stays false.
        if (r0_2.v() &&
                !prefs.prefs.getBoolean("data_migrated", false)) {
            File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            q1_2 logger = gb.a_2.a;
            Objects.toString(publicDirectory);
            Object[] noArgs = new Object[0];
            logger.getClass();
            q1_2.k(noArgs);

            OneTimeWorkRequest.Builder oneTimeBuilder = new OneTimeWorkRequest.Builder(MigrateFilesWorker.class);
            OneTimeWorkRequest workRequest = oneTimeBuilder.build();
            WorkManager.getInstance(context).enqueue(Collections.singletonList(workRequest));
        }

        // ConfigUpdateListener checks the first two of these for null before posting to them.
        configLiveData = new p0_2();
        configFetchedLiveData = new p0_2();
        loadingLiveData = new p0_2();
        errorLiveData = new p0_2();
    }

    /**
     * Returns image and video items for folderPath, which may be a file system path or a document
     * tree URI string. The direct file listing is used whenever new File(folderPath).listFiles()
     * is non-null. The document listing is used only otherwise, and an empty list comes back when
     * that fails too.
     */
    public final ArrayList<StatusItem> loadStatuses(String folderPath) {

        Context appContext = context;
        Object statusFiles = null;
        // Throwables from parsing, opening the tree or listing are caught here, and the result of
        // r0_2.l takes the list's place.
        try {
            Uri folderUri = Uri.parse(folderPath);
            Object docFolder = DocumentFile.fromTreeUri(appContext, folderUri);

            try {
                DocumentFile docFolderRef = (DocumentFile) docFolder;
                ArrayList filesList = DocFileUtils.listFiles(docFolderRef, appContext);
                q1_2 logger = gb.a_2.a;
                Objects.toString(docFolderRef.getUri());
                filesList.toString();
                Object[] noArgs = new Object[0];
                logger.getClass();
                q1_2.k(noArgs);
                docFolder = filesList;
            } catch (Throwable exception) {
                docFolder = r0_2.l(exception);
            }

            statusFiles = docFolder;
        } catch (Throwable exception) {
            statusFiles = r0_2.l(exception);
        }

        // A throwable found by f_2.a is only logged. Any e_2 result then becomes null, which makes
        // the document branch return an empty list.
        Throwable error = f_2.a(statusFiles);
        if (error != null) {
            q1_2 logger = gb.a_2.a;
            error.getMessage();
            Object[] noArgs = new Object[0];
            logger.getClass();
            q1_2.k(noArgs);
        }

        if (statusFiles instanceof e_2) {
            statusFiles = null;
        }

        ArrayList statusFilesList = (ArrayList) statusFiles;
        File folderFile = new File(folderPath);

        // File.listFiles returns null when the path is not a readable directory, for example a
        // content URI string, so this check chooses the branch.
        if ((folderFile.listFiles() != null)) {
            File[] directFiles = folderFile.listFiles();

            List filesArray = null;

            if (directFiles != null) {
                filesArray = Arrays.asList(directFiles);
            }

            // Files are sorted by last modified time with kind 7; on a failure, r0_2.l gets the
            // throwable and the listing order stays. Collections.sort can reorder the fixed-size
            // Arrays.asList list in place.
            try {
                if (filesArray != null && filesArray.size() > 1) {
                    SortComparator comparator = new SortComparator(7);
                    if (filesArray.size() > 1) {
                        Collections.sort(filesArray, comparator);
                    }
                }
            } catch (Throwable err) {
                r0_2.l(err);
            }

            ArrayList<StatusItem> collectedStatuses = new ArrayList<>();
            if (filesArray != null) {
                Iterator iterator = filesArray.iterator();

                if (iterator != null) {
                    while (iterator.hasNext()) {
                        File currentFile = (File) iterator.next();
                        String fileExtension = o9.a_2.P(currentFile);

                        StatusType statusType = null;
                        // The value from o9.a_2.P is checked with m_2.b against jpg, then mp4. Any
                        // other value leaves statusType null, and the file is skipped.
                        if (m_2.b(fileExtension, "jpg")) {
                            statusType = StatusType.IMAGE;
                        } else if (m_2.b(fileExtension, "mp4")) {
                            statusType = StatusType.VIDEO;
                        }

                        if (statusType != null) {
                            String filePath = currentFile.getAbsolutePath();
                            m_2.f(filePath, "file.absolutePath");
                            String fileName = currentFile.getName();

                            m_2.g(appContext, "<this>");
                            // saved is true only when the directory at m_2.k(appContext) exists
                            // and holds a file with the same name. For example, status a.jpg is
                            // saved if that directory has a.jpg; contents are not compared.
                            String downloadPath = m_2.k(appContext);

                            File downloadDirectory = new File(downloadPath);
                            boolean saved = false;
                            if ((downloadDirectory.exists())) {
                                String existingFile = downloadDirectory.getAbsolutePath()
                                        + "/" +
                                        currentFile.getName();

                                File newFile = new File(existingFile);

                                if (currentFile.exists() && newFile.exists()) {
                                    saved = true;
                                }
                            }

                            StatusItem addedItem = new StatusItem(
                                    filePath,
                                    statusType,
                                    fileName,
                                    saved);
                            collectedStatuses.add(addedItem);
                        }
                    }
                }
            }

            return collectedStatuses;

        }

        // Reached only when the direct listing was null; a failed or missing document listing
        // gives a new empty list.
        if ((statusFilesList == null)) {
            q1_2 logger = gb.a_2.a;
            Object[] varArray = new Object[0];
            logger.getClass();
            q1_2.k(varArray);
            return new ArrayList();
        }

        // Document entries are sorted by created date with kind 8; a sort failure leaves the
        // listing order.
        if (statusFilesList != null && statusFilesList.size() > 1) {
            try {
                SortComparator comparator = new SortComparator(8);
                if (statusFilesList.size() > 1) {
                    Collections.sort(statusFilesList, comparator);
                }
            } catch (Throwable err2) {
                r0_2.l(err2);
            }
        }

        ArrayList<StatusItem> newStatusArray = new ArrayList<>();

        Iterator<DocFileCustom> fileIterator = statusFilesList.iterator();
        while (fileIterator.hasNext()) {
            DocFileCustom docModel = fileIterator.next();
            DocumentFile docFileRef = docModel.getDoc();

            String mimeType = docFileRef != null ? docFileRef.getType() : null;

            if (mimeType == null) {
                mimeType = "*/*";
            }

            StatusType typeOfFile = null;

            if (c_2.u(mimeType, "image/*")) {
                typeOfFile = StatusType.IMAGE;
            } else if (c_2.u(mimeType, "video/*")) {
                typeOfFile = StatusType.VIDEO;
            }
            if (typeOfFile != null) {
                // Document items use the URI string as their path. Their flag comes from
                // FileUtilsKt.fileExists on the name, not from the directory check of the file
                // branch.
                String fileUriString = docModel.getUri().toString();
                m_2.f(fileUriString, "file.uri.toString()");
                String documentFileName = docModel.getName();
                boolean downloaded = FileUtilsKt.fileExists(appContext, docModel.getName());
                newStatusArray.add(new StatusItem(fileUriString, typeOfFile, documentFileName, downloaded));
            }
        }
        return newStatusArray;
    }
}
