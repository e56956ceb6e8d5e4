package app.di;

import async.AppWideScope;
import async.DeferredValue;
import async.FailedCompletion;
import async.JobCore;

import android.content.Context;
import android.util.Log;

import androidx.emoji2.text.FetchSettings;

import com.dev.streams.adsmanager.ADUnitPlacements;

import itg.globe.billingmanager.billing.BillingDataSource;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.internal.ContextState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdPreferences;
import app.livestatus.DirectoryViewModel;
import app.livestatus.StatusViewModel;
import app.screens.ScreenViewModel;
import app.startup.SplashViewModel;
import app.status.StatusRepository;

import bootstrap.ContainerHolder;
import configcallbacks.SuccessStep;
import configdata.ConfigSnapshot;
import configtasks.SettingsTask;
import core.Done;
import core.KeyValue;
import executors.InlineExecutor;
import functions.BinaryFunction;
import helpers.AdListenerBase;
import keys.InterceptorKey;
import lang.Checks;
import lang.Maps;
import locks.BillingLock;
import params.Parameters;
import purchases.PurchaseRepository;
import registry.Container;
import remoteconfig.RemoteConfigClient;
import runtime.ClassRefs;
import runtime.FileObserver2;
import scopes.DependencyScope;
import support.Casts;
import tasks.ContextElement;
import tasks.EmptyContext;
import tasks.Interceptor;
import tasks.JoinedContext;
import tasks.TaskContext;

/**
 * Each instance is a two-argument function whose behaviour is fixed by kind. The shared instances
 * cover kinds 0 to 17, and any kind above 16 falls through to the default branch.
 */
public final class ServiceDefinition extends FileObserver2 implements BinaryFunction {
    public static final ServiceDefinition DEFINITION_0 = new ServiceDefinition(0);
    public static final ServiceDefinition DEFINITION_1 = new ServiceDefinition(1);
    public static final ServiceDefinition DEFINITION_2 = new ServiceDefinition(2);
    public static final ServiceDefinition DEFINITION_3 = new ServiceDefinition(3);
    public static final ServiceDefinition DEFINITION_4 = new ServiceDefinition(4);
    public static final ServiceDefinition DEFINITION_5 = new ServiceDefinition(5);
    public static final ServiceDefinition DEFINITION_6 = new ServiceDefinition(6);
    public static final ServiceDefinition DEFINITION_7 = new ServiceDefinition(7);
    public static final ServiceDefinition DEFINITION_8 = new ServiceDefinition(8);
    public static final ServiceDefinition DEFINITION_9 = new ServiceDefinition(9);
    public static final ServiceDefinition DEFINITION_10 = new ServiceDefinition(10);
    public static final ServiceDefinition DEFINITION_11 = new ServiceDefinition(11);
    public static final ServiceDefinition DEFINITION_12 = new ServiceDefinition(12);
    public static final ServiceDefinition DEFINITION_13 = new ServiceDefinition(13);
    public static final ServiceDefinition DEFINITION_14 = new ServiceDefinition(14);
    public static final ServiceDefinition DEFINITION_15 = new ServiceDefinition(15);
    public static final ServiceDefinition DEFINITION_16 = new ServiceDefinition(16);
    public static final ServiceDefinition DEFINITION_17 = new ServiceDefinition(17);
    /**
     * Selects the branch in both invoke and foldContext. It is final, so a shared instance never
     * changes what it does.
     */
    public final int kind;

    // The body that runs is chosen by kind.
    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        switch (kind) {
            // Kind 0 handles a message that was never processed. Only update messages carry an ack
            // to fail; other messages are dropped silently.
            case 0:
                {
                    final StoreMessage message = (StoreMessage) first;
                    final Throwable cause = (Throwable) second;
                    Checks.checkParameter(message, "msg");
                    if (message instanceof UpdateMessage) {
                        final UpdateMessage update = (UpdateMessage) message;
                        // A null cause still yields an exception, so whoever awaits the ack is
                        // never left without a reason.
                        final Throwable failure = cause == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : cause;
                        final JobCore ack = (DeferredValue) update.ack;
                        // Throws NullPointerException here if the update has no ack, before
                        // anything is completed.
                        ack.getClass();
                        ack.completeWith(new FailedCompletion(failure, false));
                    }
                    return Done.INSTANCE;
                }
            case 1:
                {
                    final String acc = (String) first;
                    final ContextElement element = (ContextElement) second;
                    Checks.checkParameter(acc, "acc");
                    Checks.checkParameter(element, "element");
                    // Joins element strings without a leading separator. For example, "" with A
                    // gives "A", then "A" with B gives "A, B".
                    return (acc.length() == 0 ? 1 : 0) != 0 ? element.toString() : acc + ", " + element;
                }
            case 2:
                // Kinds 2 and 3 both pass the element first and the accumulator second. Only kind
                // 2 gets the special fold; kind 3 ends up in plain plus.
                return this.foldContext((ContextElement) second, (TaskContext) first);
            case 3:
                {
                    final TaskContext acc = (TaskContext) first;
                    return this.foldContext((ContextElement) second, acc);
                }
            case 4:
                {
                    // Kinds 4, 7 and 9 return the accumulator unchanged and ignore the element.
                    final boolean booleanValue = (Boolean) first;
                    final ContextElement element = (ContextElement) second;
                    return booleanValue;
                }
            case 5:
                return Checks.areEqual(first, second);
            case 6:
                {
                    // Counts elements: starting from 0, three elements yield 3.
                    final int intValue = ((Number) first).intValue();
                    final ContextElement element = (ContextElement) second;
                    return intValue + 1;
                }
            case 7:
                {
                    final ContextElement element = (ContextElement) second;
                    return first;
                }
            case 8:
                {
                    Casts.verify(first);
                    final ContextElement element = (ContextElement) second;
                    return null;
                }
            case 9:
                {
                    final ContextState state = (ContextState) first;
                    final ContextElement element = (ContextElement) second;
                    return state;
                }
            case 10:
                {
                    // Kinds 10 to 17 are container factories. The names given to checkParameter
                    // are the receiver and lambda parameter names, and they appear in the error if
                    // either is null.
                    final DependencyScope scope = (DependencyScope) first;
                    final Parameters params = (Parameters) second;
                    Checks.checkParameter(scope, "$this$single");
                    Checks.checkParameter(params, "it");
                    final Context context = (Context) scope.get(null, ClassRefs.of(Context.class), null);
                    final Container container = ContainerHolder.current;
                    Checks.checkParameter(context, "context");
                    final AppWideScope appScope = AppWideScope.INSTANCE;
                    final BillingLock lock = BillingDataSource.LOCK;
                    // The billing source is created with this single product id.
                    final String[] productIds = {"remove_ads"};
                    BillingDataSource instance = BillingDataSource.instance;
                    // Create the shared billing source once, checking again under the lock.
                    if (instance == null) {
                        synchronized (lock) {
                            // Without this re-read, two threads that both saw null would each
                            // build a source, and the later assignment would replace the earlier
                            // one.
                            instance = BillingDataSource.instance;
                            if (instance == null) {
                                instance = new BillingDataSource(context, appScope, productIds, null, null);
                                BillingDataSource.instance = instance;
                            }
                        }
                    }
                    // Every call returns a new repository, but all of them share the one billing
                    // source.
                    return new PurchaseRepository(instance);
                }
            case 11:
                {
                    final DependencyScope scope = (DependencyScope) first;
                    final Parameters params = (Parameters) second;
                    Checks.checkParameter(scope, "$this$single");
                    Checks.checkParameter(params, "it");
                    return new AdPreferences((Context) scope.get(null, ClassRefs.of(Context.class), null));
                }
            case 12:
                {
                    final DependencyScope scope = (DependencyScope) first;
                    final Parameters params = (Parameters) second;
                    Checks.checkParameter(scope, "$this$single");
                    Checks.checkParameter(params, "it");
                    // Kind 12 configures the remote config client and registers in-app defaults
                    // before handing the client out.
                    final RemoteConfigClient remoteConfig = RemoteConfigClient.getInstance();
                    Checks.checkValue(remoteConfig, "getInstance()");
                    final FetchSettings settingsBuilder = new FetchSettings();
                    // Limits how often the client fetches: at most once per 3600 units of the
                    // client's fetch interval.
                    settingsBuilder.minimumFetchInterval = 3600L;
                    final FetchSettings settings = new FetchSettings(settingsBuilder);
                    // The settings go to the client's executor before the defaults are built.
                    AdListenerBase.callOn(remoteConfig.executor, new SettingsTask(remoteConfig, 2, settings));
                    // These values apply for any key that has no fetched value. Readers must ask
                    // for exactly these key names to get them.
                    final KeyValue splashNative = new KeyValue("wa_ss_is_splash_native", true);
                    final KeyValue splashNativeDesign = new KeyValue("wa_ss_splash_native_design", 0);
                    final KeyValue splashNativeMediaRatio = new KeyValue("wa_ss_splash_native_media_ratio", 1);
                    final KeyValue splashInter = new KeyValue("wa_ss_is_splash_inter", true);
                    final KeyValue splashAoa = new KeyValue("wa_ss_is_splash_aoa", true);
                    final KeyValue mainBottomNative = new KeyValue("wa_ss_is_main_bottom_native", false);
                    final KeyValue mainTopNative = new KeyValue("wa_ss_is_main_top_native", true);
                    // This default is an enum ordinal, so reordering that enum changes the default
                    // without any change here.
                    final int ordinal = ADUnitPlacements.MM_IMAGES_NATIVE_AD.getPriority().ordinal();
                    final KeyValue mainTopNativePriority = new KeyValue("wa_ss_main_top_native_priority", ordinal);
                    final KeyValue mediaBottomNative = new KeyValue("wa_ss_is_media_bottom_native", false);
                    final KeyValue mediaBottomBanner = new KeyValue("wa_ss_is_media_bottom_banner", true);
                    final KeyValue mediaInter = new KeyValue("wa_ss_is_media_inter", true);
                    final KeyValue mediaSaveRate = new KeyValue("wa_ss_is_media_save_rate", true);
                    final int clicksRate = 10;
                    final KeyValue mediaSaveClicksRate = new KeyValue("wa_ss_media_save_clicks_rate", clicksRate);
                    final KeyValue serviceEnabled = new KeyValue("wa_ss_is_service_enabled", true);
                    final KeyValue serviceEnabledV2 = new KeyValue("wa_ss_is_service_enabled_v2", false);
                    final KeyValue autoSaveEnabled = new KeyValue("wa_ss_is_auto_save_enabled", false);
                    final KeyValue styledListEnabled = new KeyValue("wa_ss_is_styled_list_enabled", false);
                    final KeyValue addLinkOnShare = new KeyValue("wa_ss_is_add_link_on_share", true);
                    final KeyValue addLinkOnRepost = new KeyValue("wa_ss_is_add_link_on_repost", false);
                    final KeyValue showExitDialog = new KeyValue("wa_ss_is_show_exit_dialog", false);
                    final KeyValue interstitialDelayTime = new KeyValue("wa_ss_interstitial_delay_time", 10);
                    final KeyValue removeAdsCount = new KeyValue("wa_ss_remove_ads_count", 3);
                    final KeyValue removeAdsFbDays = new KeyValue("wa_ss_remove_ads_fb_days", 2);
                    final Map defaults = Maps.of(splashNative, splashNativeDesign, splashNativeMediaRatio, splashInter, splashAoa, mainBottomNative, mainTopNative, mainTopNativePriority, mediaBottomNative, mediaBottomBanner, mediaInter, mediaSaveRate, mediaSaveClicksRate, serviceEnabled, serviceEnabledV2, autoSaveEnabled, styledListEnabled, addLinkOnShare, addLinkOnRepost, showExitDialog, interstitialDelayTime, removeAdsCount, removeAdsFbDays);
                    final Set<Map.Entry> entrySet = (Set<Map.Entry>) defaults.entrySet();
                    final HashMap map = new HashMap<String, Object>();
                    // Remote config defaults are stored as strings.
                    for (final Map.Entry entry : entrySet) {
                        final Object value = entry.getValue();
                        // Byte arrays are decoded with the platform default charset. Everything
                        // else uses toString, so true becomes "true" and 10 becomes "10". A null
                        // value would throw here; none of the listed defaults is null.
                        if (value instanceof byte[]) {
                            map.put((String) entry.getKey(), new String((byte[]) value));
                        } else {
                            map.put((String) entry.getKey(), value.toString());
                        }
                    }
                    try {
                        final Date fetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME;
                        new JSONObject();
                        // The defaults are wrapped with the default fetch time, empty extra fields
                        // and 0. The save into defaultsCache is chained but never awaited, so this
                        // method returns before it finishes.
                        final ConfigSnapshot snapshot = new ConfigSnapshot(new JSONObject(map), ConfigSnapshot.DEFAULT_FETCH_TIME, new JSONArray(), new JSONObject(), 0L);
                        remoteConfig.defaultsCache.put(snapshot).onSuccessTask(InlineExecutor.INSTANCE, new SuccessStep(1));
                    }
                    catch (final JSONException ex) {
                        // On a JSON failure the error is logged and the client is still returned,
                        // with no defaults registered.
                        Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
                        AdListenerBase.completedWith(null);
                    }
                    return remoteConfig;
                }
            case 13:
                {
                    final DependencyScope scope = (DependencyScope) first;
                    final Parameters params = (Parameters) second;
                    Checks.checkParameter(scope, "$this$single");
                    Checks.checkParameter(params, "it");
                    // Resolves the products of kinds 11 and 12 from the scope, so those must be
                    // registered in the same container.
                    return new StatusRepository((Context) scope.get(null, ClassRefs.of(Context.class), null), (AdPreferences) scope.get(null, ClassRefs.of(AdPreferences.class), null), (RemoteConfigClient) scope.get(null, ClassRefs.of(RemoteConfigClient.class), null));
                }
            case 14:
                {
                    final DependencyScope scope = (DependencyScope) first;
                    final Parameters params = (Parameters) second;
                    Checks.checkParameter(scope, "$this$viewModel");
                    Checks.checkParameter(params, "it");
                    // The view model factories all need StatusRepository. This one also needs the
                    // PurchaseRepository from kind 10.
                    return new DirectoryViewModel((StatusRepository) scope.get(null, ClassRefs.of(StatusRepository.class), null), (PurchaseRepository) scope.get(null, ClassRefs.of(PurchaseRepository.class), null));
                }
            case 15:
                {
                    final DependencyScope scope = (DependencyScope) first;
                    final Parameters params = (Parameters) second;
                    Checks.checkParameter(scope, "$this$viewModel");
                    Checks.checkParameter(params, "it");
                    return new StatusViewModel((StatusRepository) scope.get(null, ClassRefs.of(StatusRepository.class), null));
                }
            case 16:
                {
                    final DependencyScope scope = (DependencyScope) first;
                    final Parameters params = (Parameters) second;
                    Checks.checkParameter(scope, "$this$viewModel");
                    Checks.checkParameter(params, "it");
                    return new ScreenViewModel((StatusRepository) scope.get(null, ClassRefs.of(StatusRepository.class), null));
                }
            // Covers kind 17 and any kind not listed above.
            default:
                {
                    final DependencyScope scope = (DependencyScope) first;
                    final Parameters params = (Parameters) second;
                    Checks.checkParameter(scope, "$this$viewModel");
                    Checks.checkParameter(params, "it");
                    return new SplashViewModel((StatusRepository) scope.get(null, ClassRefs.of(StatusRepository.class), null));
                }
        }
    }

    // Kind 2 folds an element into the context keeping the interceptor last; other kinds simply add it.
    public final TaskContext foldContext(ContextElement element, TaskContext acc) {
        switch (this.kind) {
            case 2:
                Checks.checkParameter(acc, "acc");
                Checks.checkParameter(element, "element");
                // Dropping any element with the same key first means the new element replaces an
                // old one instead of sitting beside it.
                final TaskContext rest = acc.without(element.getKey());
                final EmptyContext empty = EmptyContext.INSTANCE;
                TaskContext result;
                if (rest == empty) {
                    // When nothing else remains, the element stands alone and no join with the
                    // empty context is built.
                    result = element;
                }
                else {
                    final InterceptorKey key = InterceptorKey.INSTANCE;
                    final Interceptor interceptor = (Interceptor) rest.get(key);
                    if (interceptor == null) {
                        result = new JoinedContext(element, rest);
                    }
                    else {
                        // The interceptor is taken out and put back as the first part of the outer
                        // join. For example, acc [A, interceptor] plus B gives a join of the
                        // interceptor with (B, A).
                        final TaskContext remaining = rest.without(key);
                        if (remaining == empty) {
                            result = new JoinedContext(interceptor, element);
                        }
                        else {
                            result = new JoinedContext(interceptor, new JoinedContext(element, remaining));
                        }
                    }
                }
                return result;
            default:
                // Kind 3 reaches here and uses plain plus, without moving the interceptor.
                return acc.plus(element);
        }
    }

    public ServiceDefinition(int kind) {
        // Passes 2 to the base, matching the two parameters of invoke. LazyProvider passes 0 for
        // its no-argument invoke.
        super(2);
        this.kind = kind;
    }
}
