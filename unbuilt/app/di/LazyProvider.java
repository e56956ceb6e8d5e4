package app.di;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.HelperCallback;
import androidx.lifecycle.LaunchedBlock;
import androidx.lifecycle.StoreOwner;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.AppDelegate;

import app.countries.CountryEntry;
import app.livestatus.StatusItem;
import app.misc.DirectChatDialog;
import app.preview.PreviewFragment;
import app.status.StatusRepository;
import core.Done;
import core.Failure;
import files.FileNames;
import functions.AdCallback;
import helpers.AdListenerBase;
import holders.RefHolder;
import json.JsonMapper;
import jsontypes.GenericType;
import lang.Checks;
import owners.OwnerExtras;
import runtime.FileObserver2;
import sources.ValueSource;
import sqlite.DatabaseHelperHolder;
import sqlite.DatabaseOpenHelper;
import text.Encodings;
import typetokens.TypeReference;

/**
 * A zero-argument callback whose action depends on kind. source is cast to a different type for
 * each kind, so kind and source must be paired correctly when constructed.
 */
public final class LazyProvider extends FileObserver2 implements AdCallback {
    public final int kind;
    public final Object source;

    public final File resolveFile() {
        switch (this.kind) {
            case 0:
                {
                    File file = (File) ((FileDataStore) this.source).fileProducer.invoke();
                    String absolutePath = file.getAbsolutePath();
                    // Only one active store may use a given file.
                    synchronized (FileDataStore.ACTIVE_FILES_LOCK) {
                        // Paths are compared in absolute form, so a relative and an absolute File
                        // for the same location count as one.
                        Set activeFiles = FileDataStore.ACTIVE_FILES;
                        if (activeFiles.contains(absolutePath)) {
                            String message = "There are multiple DataStores active for the same file: " + file
                                    + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                            throw new IllegalStateException(message);
                        }
                        Checks.checkValue(absolutePath, "it");
                        activeFiles.add(absolutePath);
                    }
                    return file;
                }
            default:
                {
                    File file = (File) ((AdCallback) this.source).invoke();
                    // Any extension other than preferences_pb throws before the file is used.
                    if (!Checks.areEqual(FileNames.extensionOf(file), "preferences_pb")) {
                        String message = "File extension for file: " + file
                                + " does not match required extension for Preferences file: preferences_pb";
                        throw new IllegalStateException(message);
                    }
                    return file;
                }
        }
    }

    public final void release() {
        switch (this.kind) {
            // Kind 6 only checks that source is non-null, throwing NullPointerException otherwise.
            case 6:
                {
                    ((AppDelegate) this.source).getClass();
                    break;
                }
            // The default covers kind 7 and any other unlisted kind, which clear the repository's
            // interAdBackup.
            default:
                {
                    ((StatusRepository) this.source).interAdBackup = null;
                    break;
                }
            case 2:
                {
                    ((LaunchedBlock) this.source).runningJob = null;
                    break;
                }
        }
    }

    @Override
    public final Object invoke() {
        Done done = Done.INSTANCE;
        Object source = null;
        switch (this.kind) {
            // Kinds 2, 6 and 7 release through the switch above, then return Done.
            case 6:
                release();
                return done;
            case 0:
                return (File) resolveFile();
            case 1:
                return (File) resolveFile();
            case 2:
                release();
                return done;
            case 5:
                {
                    SQLiteOpenHelper helper;

                    // The no-backup directory is used only on API 23 and newer, with a non-null
                    // name and the flag set. Otherwise the name is passed as given, including
                    // null.
                    if (Build.VERSION.SDK_INT >= 23 && ((DatabaseHelperHolder) this.source).name != null && ((DatabaseHelperHolder) this.source).useNoBackupDirectory) {
                        Context context = ((DatabaseHelperHolder) this.source).context;
                        Checks.checkParameter(context, "context");
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        Checks.checkValue(noBackupFilesDir, "context.noBackupFilesDir");
                        String name = ((DatabaseHelperHolder) this.source).name;
                        // The full path is passed as the name so the database lives under
                        // noBackupFilesDir.
                        File file = new File(noBackupFilesDir, name);
                        Context helperContext = ((DatabaseHelperHolder) this.source).context;
                        String absolutePath = file.getAbsolutePath();
                        RefHolder refHolder = new RefHolder(null, 9);
                        HelperCallback callback = ((DatabaseHelperHolder) this.source).callback;
                        boolean allowDataLoss = ((DatabaseHelperHolder) this.source).allowDataLossOnRecovery;
                        helper = new DatabaseOpenHelper(helperContext, absolutePath, refHolder, callback, allowDataLoss);
                    } else {
                        Context context = ((DatabaseHelperHolder) this.source).context;
                        String name = ((DatabaseHelperHolder) this.source).name;
                        RefHolder refHolder = new RefHolder(null, 9);
                        HelperCallback callback = ((DatabaseHelperHolder) this.source).callback;
                        boolean allowDataLoss = ((DatabaseHelperHolder) this.source).allowDataLossOnRecovery;
                        helper = new DatabaseOpenHelper(context, name, refHolder, callback, allowDataLoss);
                    }

                    // The write-ahead logging flag is applied in both branches.
                    helper.setWriteAheadLoggingEnabled(((DatabaseHelperHolder) this.source).writeAheadLoggingEnabled);
                    return helper;
                }
            case 7:
                {
                    release();
                    return done;
                }
            case 3:
                {
                    return OwnerExtras.from((StoreOwner) this.source);
                }
            case 8:
                {
                    // Yields null when the arguments are missing or the stored value is not a
                    // StatusItem, instead of throwing.
                    Bundle arguments = ((PreviewFragment) this.source).getArguments();

                    Serializable statusItem;
                    if (arguments != null) {
                        statusItem = arguments.getSerializable("status_data_key");
                    } else {
                        statusItem = null;
                    }

                    if (statusItem instanceof StatusItem) {
                        source = (StatusItem) statusItem;
                    } else {
                        source = null;
                    }
                    return source;
                }
            case 4:
                {
                    return ((ValueSource) this.source).create();
                }
            default:
                {
                    // The default covers kind 9 and any unlisted kind. It loads the bundled
                    // country list and maps it to CountryEntry objects.
                    Context context = ((DirectChatDialog) this.source).getContext();
                    Checks.checkValue(context, "context");
                    Object file2;
                    try {
                        Resources resources = context.getResources();
                        InputStream stream;
                        if (resources != null) {
                            stream = resources.openRawResource(R.raw.countries_with_codes);
                        } else {
                            stream = null;
                        }

                        Number number;
                        if (stream != null) {
                            number = stream.available();
                        } else {
                            number = null;
                        }

                        byte[] bs;
                        if (number != null) {
                            // The buffer is sized from available() on the raw resource stream.
                            bs = new byte[number.intValue()];
                        } else {
                            bs = null;
                        }

                        if (stream != null) {
                            stream.read(bs);
                        }

                        if (stream != null) {
                            stream.close();
                        }

                        if (bs != null) {
                            file2 = new String(bs, Encodings.DEFAULT);
                        } else {
                            file2 = null;
                        }
                        if (file2 instanceof Failure) {
                            file2 = null;
                        }
                    } catch (Throwable e) {
                        // Any error while reading becomes null here, so a failed read returns null
                        // rather than throwing. Errors from JSON parsing below are not caught.
                        file2 = AdListenerBase.failureOf(e);
                        if (file2 instanceof Failure) {
                            file2 = null;
                        }
                    }

                    String s = (String) file2;
                    if (s != null) {
                        JsonMapper mapper = new JsonMapper();
                        Class<List> listClass = List.class;
                        Type[] types = new Type[] { CountryEntry.class };
                        // Describes List<CountryEntry> to the mapper, so the elements are
                        // requested as CountryEntry.
                        GenericType listType = new GenericType(null, listClass, types);
                        return (ArrayList) mapper.fromJson(s, new TypeReference<>(listType).type);
                    }
                    return null;
                }
        }
    }

    public LazyProvider(Object source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }
}
