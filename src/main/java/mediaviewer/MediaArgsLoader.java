/*
 * Supplies the media viewer's launch arguments from the activity's intent, with the kind code
 * choosing which one. Kind 0 parses the JSON status list, and any other value reads the start
 * position. The parse is wrapped so that a missing or malformed extra gives an empty ArrayList
 * instead of an exception. A trace is opened around the parse and cancelled when the parse fails.
 */
package mediaviewer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import logging.AdsLog;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.ui.media.MediaActivity;

import com.google.gson.Gson;

import support.AdListenerBase;

import app.livestatus.StatusItem;

import logholder.AdsLogHolder;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlincore.Failure;
import kotlincore.ResultKt;

public final class MediaArgsLoader extends Lambda implements Function0 {
    public final int kind;
    public final MediaActivity activity;

    public MediaArgsLoader(MediaActivity mediaActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mediaActivity;
    }

    @Override
    public final Object invoke() {
        ArrayList arrayList;
        Object result;
        int i = this.kind;
        MediaActivity mediaActivity = this.activity;
        switch (i) {
            case 0:
                try {
                    AdsLog logger = AdsLogHolder.logger;
                    mediaActivity.getIntent().getStringExtra("status_list_key");
                    Object[] args = new Object[0];
                    logger.getClass();
                    AdsLog.trace(args);
                    Gson gson = new Gson();
                    String stringExtra = mediaActivity.getIntent().getStringExtra("status_list_key");
                    Class<List> listClass = List.class;
                    Type[] typeArguments = {StatusItem.class};
                    // TypeToken builds the List<StatusItem> type so Gson creates StatusItem
                    // elements rather than generic maps.
                    Type listType = TypeToken.getParameterized(listClass, typeArguments).getType();
                    // Gson returns null for a null string, so a missing extra makes the ArrayList
                    // copy below throw and lands in the catch.
                    Collection collection = (Collection) gson.fromJson(stringExtra, listType);
                    // Copying makes the result a mutable ArrayList, whatever list class Gson
                    // produced.
                    ArrayList arrayList2 = new ArrayList(collection);
                    result = arrayList2;
                    AdsLog.trace();
                } catch (Throwable th) {
                    result = AdListenerBase.toFailure(th);
                }
                if (ResultKt.exceptionOrNull(result) != null) {
                    AdsLogHolder.logger.getClass();
                    AdsLog.cancelTrace();
                }
                // A Failure maps to null, which the next check turns into a new empty list.
                arrayList = (ArrayList) (result instanceof Failure ? null : result);
                if (arrayList == null) {
                    return new ArrayList();
                }
                return arrayList;
            default:
                // The position defaults to 0 when the extra is absent, and the int is boxed
                // because invoke returns Object.
                return mediaActivity.getIntent().getIntExtra("position_key", 0);
        }
    }
}
