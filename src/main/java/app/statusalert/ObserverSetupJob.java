/*
 * Coroutine body that registers directory watchers for the status folders of the known pages and,
 * when the auto-save preference is on, saves the statuses already there. It first keeps only pages
 * from PageRegistry.pages that are not galleries and whose status path exists. For each kept page
 * it adds a watcher to the service's shared observers list and, if auto-save is on, copies the
 * existing items through the status repository. Watching begins only after the loop, so no watcher
 * starts before every page has been handled.
 */
package app.statusalert;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.FileObserver;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.services.NotifyStatusService;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.DirectoryObserver;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.DirectoryObserverNew;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.utils.FileUtilsKt;

import support.AdListenerBase;

import app.livestatus.PageInfo;
import app.livestatus.PageRegistry;
import app.livestatus.StatusItem;
import app.status.StatusRepository;

public final class ObserverSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Receives the watchers, supplies the event handler and repository, and is the target the
     * files are saved for.
     */
    public final NotifyStatusService service;

    /**
     * Used for path lookups, string resources and preferences; the constructor may receive the
     * same service here as in service.
     */
    public final NotifyStatusService context;
    public Object scope;

    public ObserverSetupJob(NotifyStatusService notifyStatusService, NotifyStatusService notifyStatusService2, Continuation continuation) {
        super(2, continuation);
        this.service = notifyStatusService;
        this.context = notifyStatusService2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ObserverSetupJob job = new ObserverSetupJob(this.service, this.context, continuation);
        job.scope = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserverSetupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdListenerBase.throwOnFailure(obj);
        CoroutineScope jobScope = (CoroutineScope) this.scope;
        NotifyStatusService appContext = this.context;
        ArrayList<PageInfo> list = PageRegistry.pages;
        ArrayList arrayList = new ArrayList();
        for (PageInfo pageInfo : list) {
            String findStatusPath = pageInfo.findStatusPath(appContext);
            // A page with no path gets the text "null" so that the File constructor, which rejects
            // a null pathname, still receives an argument.
            if (findStatusPath == null) {
                findStatusPath = "null";
            }
            if (new File(findStatusPath).exists() && !pageInfo.isGallery) {
                arrayList.add(pageInfo);
            }
        }
        for (Iterator it = arrayList.iterator(); it.hasNext(); ) {
            PageInfo pageInfo = (PageInfo) it.next();
            // From API level 29 a File-based observer is built, below it a path-string one; both
            // watch all events and report to the service's handler.
            if (Build.VERSION.SDK_INT >= 29) {
                NotifyStatusService target = this.service;
                String statusPath = pageInfo.findStatusPath(appContext);
                // The path is looked up again and must still be non-null, or this check throws.
                Intrinsics.checkNotNull(statusPath);
                target.observers.add(new DirectoryObserverNew(new File(statusPath), FileObserver.ALL_EVENTS, target.eventHandler));
            } else {
                NotifyStatusService target = this.service;
                String statusPath = pageInfo.findStatusPath(appContext);
                Intrinsics.checkNotNull(statusPath);
                target.observers.add(new DirectoryObserver(statusPath, FileObserver.ALL_EVENTS, target.eventHandler));
            }
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            // This name matches the app's default preferences file, which is opened in private
            // mode (0).
            SharedPreferences defaultSharedPreferences = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", 0);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(appContext)");
            String string = appContext.getString(R.string.pref_auto_save_key);
            Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(keyResID)");
            // Auto-save stays off unless the user has set the preference, because the lookup
            // defaults to false.
            if (defaultSharedPreferences.getBoolean(string, false)) {
                String resolveStatusUri = pageInfo.resolveStatusUri(appContext);
                if (resolveStatusUri != null) {
                    NotifyStatusService target = this.service;
                    // Any failure while loading or saving is caught, so it ends only this page's
                    // auto-save and the remaining pages still get watchers.
                    try {
                        StatusRepository statusRepository = (StatusRepository) target.statusRepository.getValue();
                        if (statusRepository != null) {
                            for (StatusItem statusItem : (ArrayList<StatusItem>) statusRepository.loadStatuses(resolveStatusUri)) {
                                FileUtilsKt.saveFile(target, statusItem.getPath(), null, 4);
                            }
                        }
                    } catch (Throwable th) {
                        AdListenerBase.createFailure(th);
                    }
                }
            }
        }
        // Every observer in the service's list is started, including any that were added there
        // before this job ran.
        for (FileObserver fileObserver : (ArrayList<FileObserver>) this.service.observers) {
            fileObserver.startWatching();
        }
        return Unit.INSTANCE;
    }
}
