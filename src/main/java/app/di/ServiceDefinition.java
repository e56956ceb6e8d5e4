/*
 * Builds the app's dependency entries: each kind is a factory taking a Koin Scope and
 * ParametersHolder and returning one service. Kinds 10 to 13 create the purchase repository over a
 * shared billing source, ad preferences, a configured Firebase Remote Config client and the status
 * repository. Kinds 14, 15 and 16 and the default branch create view models over the status
 * repository. Later factories fetch earlier products from the scope by class, so the services they
 * ask for must be resolvable there when they run.
 */
package app.di;

import android.content.Context;

import com.dev.streams.adsmanager.ADUnitPlacements;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import itg.globe.billingmanager.billing.BillingDataSource;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.GlobalScope;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.ads.AdPreferences;
import app.livestatus.DirectoryViewModel;
import app.livestatus.StatusViewModel;
import settings.SettingsViewModel;
import app.startup.SplashViewModel;
import app.status.StatusRepository;

import lang.Checks;
import locks.BillingLock;
import purchases.PurchaseRepository;

/**
 * Each instance is a two-argument function whose behaviour is fixed by kind. The shared instances
 * cover kinds 10 to 17, and any kind above 16 falls through to the default branch.
 */
public final class ServiceDefinition extends Lambda implements Function2 {
    /**
     * DEFINITION_17 has no case of its own and reaches the default branch, which builds a
     * SplashViewModel.
     */
    public static final ServiceDefinition DEFINITION_10 = new ServiceDefinition(10);
    public static final ServiceDefinition DEFINITION_11 = new ServiceDefinition(11);
    public static final ServiceDefinition DEFINITION_12 = new ServiceDefinition(12);
    public static final ServiceDefinition DEFINITION_13 = new ServiceDefinition(13);
    public static final ServiceDefinition DEFINITION_14 = new ServiceDefinition(14);
    public static final ServiceDefinition DEFINITION_15 = new ServiceDefinition(15);
    public static final ServiceDefinition DEFINITION_16 = new ServiceDefinition(16);
    public static final ServiceDefinition DEFINITION_17 = new ServiceDefinition(17);
    /**
     * Selects the branch in invoke. It is final, so a shared instance never changes what it does.
     */
    public final int kind;

    // The body that runs is chosen by kind.
    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        switch (kind) {
            case 10:
                {
                    final Scope scope = (Scope) first;
                    final ParametersHolder params = (ParametersHolder) second;
                    // Both arguments are checked before use; the label strings differ between
                    // kinds 10 to 13 ($this$single) and the remaining kinds ($this$viewModel).
                    Checks.checkParameter(scope, "$this$single");
                    Checks.checkParameter(params, "it");
                    // Context is looked up in the scope by its Kotlin class, with no qualifier and
                    // no parameters.
                    final Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                    final Koin container = GlobalContext.INSTANCE.get();
                    Checks.checkParameter(context, "context");
                    final GlobalScope appScope = GlobalScope.INSTANCE;
                    // The lock and the instance field are static on BillingDataSource, so every
                    // PurchaseRepository built here shares one billing source.
                    final BillingLock lock = BillingDataSource.LOCK;
                    // The only product ID passed to the billing source.
                    final String[] productIds = {"remove_ads"};
                    BillingDataSource instance = BillingDataSource.instance;
                    // Create the shared billing source once, checking again under the lock.
                    if (instance == null) {
                        synchronized (lock) {
                            // Read again after taking the lock: another thread may have set it
                            // between the first check and the lock, and without this a second
                            // source would be created.
                            instance = BillingDataSource.instance;
                            if (instance == null) {
                                // Once instance is set, later calls never reach this line, so the
                                // context and scope given on the first call are the ones kept.
                                instance = new BillingDataSource(context, appScope, productIds, null, null);
                                BillingDataSource.instance = instance;
                            }
                        }
                    }
                    // A new PurchaseRepository is made on each call, but it always wraps the one
                    // shared billing source.
                    return new PurchaseRepository(instance);
                }
            case 11:
                {
                    final Scope scope = (Scope) first;
                    final ParametersHolder params = (ParametersHolder) second;
                    Checks.checkParameter(scope, "$this$single");
                    Checks.checkParameter(params, "it");
                    return new AdPreferences((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                }
            case 12:
                {
                    final Scope scope = (Scope) first;
                    final ParametersHolder params = (ParametersHolder) second;
                    Checks.checkParameter(scope, "$this$single");
                    Checks.checkParameter(params, "it");
                    // getInstance returns the default client, so this factory configures and
                    // returns that same object rather than a new one.
                    final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                    Checks.checkValue(remoteConfig, "getInstance()");
                    final FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                    // Limits how often the client fetches: at most once per 3600 seconds.
                    settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
                    final FirebaseRemoteConfigSettings settings = settingsBuilder.build();
                    // The settings go to the client before the defaults are built.
                    remoteConfig.setConfigSettingsAsync(settings);
                    // Each pair maps a remote config key to its in-app default, which is used
                    // until fetched values are activated; booleans switch features and ads on or
                    // off, and ints hold numeric settings.
                    final Pair splashNative = new Pair("wa_ss_is_splash_native", true);
                    final Pair splashNativeDesign = new Pair("wa_ss_splash_native_design", 0);
                    final Pair splashNativeMediaRatio = new Pair("wa_ss_splash_native_media_ratio", 1);
                    final Pair splashInter = new Pair("wa_ss_is_splash_inter", true);
                    final Pair splashAoa = new Pair("wa_ss_is_splash_aoa", true);
                    final Pair mainBottomNative = new Pair("wa_ss_is_main_bottom_native", false);
                    final Pair mainTopNative = new Pair("wa_ss_is_main_top_native", true);
                    // The default priority is the position of MM_IMAGES_NATIVE_AD's priority
                    // constant within its enum, so reordering that enum changes this default.
                    final int ordinal = ADUnitPlacements.MM_IMAGES_NATIVE_AD.getPriority().ordinal();
                    final Pair mainTopNativePriority = new Pair("wa_ss_main_top_native_priority", ordinal);
                    final Pair mediaBottomNative = new Pair("wa_ss_is_media_bottom_native", false);
                    final Pair mediaBottomBanner = new Pair("wa_ss_is_media_bottom_banner", true);
                    final Pair mediaInter = new Pair("wa_ss_is_media_inter", true);
                    final Pair mediaSaveRate = new Pair("wa_ss_is_media_save_rate", true);
                    final int clicksRate = 10;
                    final Pair mediaSaveClicksRate = new Pair("wa_ss_media_save_clicks_rate", clicksRate);
                    final Pair serviceEnabled = new Pair("wa_ss_is_service_enabled", true);
                    final Pair serviceEnabledV2 = new Pair("wa_ss_is_service_enabled_v2", false);
                    final Pair autoSaveEnabled = new Pair("wa_ss_is_auto_save_enabled", false);
                    final Pair styledListEnabled = new Pair("wa_ss_is_styled_list_enabled", false);
                    final Pair addLinkOnShare = new Pair("wa_ss_is_add_link_on_share", true);
                    final Pair addLinkOnRepost = new Pair("wa_ss_is_add_link_on_repost", false);
                    final Pair showExitDialog = new Pair("wa_ss_is_show_exit_dialog", false);
                    final Pair interstitialDelayTime = new Pair("wa_ss_interstitial_delay_time", 10);
                    final Pair removeAdsCount = new Pair("wa_ss_remove_ads_count", 3);
                    final Pair removeAdsFbDays = new Pair("wa_ss_remove_ads_fb_days", 2);
                    // mapOf keeps its argument order; the 23 keys are all distinct, so none
                    // overrides another (with Kotlin's mapOf a repeated key would keep the last
                    // value).
                    final Map defaults = MapsKt.mapOf(splashNative, splashNativeDesign, splashNativeMediaRatio, splashInter, splashAoa, mainBottomNative, mainTopNative, mainTopNativePriority, mediaBottomNative, mediaBottomBanner, mediaInter, mediaSaveRate, mediaSaveClicksRate, serviceEnabled, serviceEnabledV2, autoSaveEnabled, styledListEnabled, addLinkOnShare, addLinkOnRepost, showExitDialog, interstitialDelayTime, removeAdsCount, removeAdsFbDays);
                    // Remote config stores the defaults as strings (toString, so true becomes "true" and
                    // 10 becomes "10"); the save is not awaited, so this returns before it finishes.
                    remoteConfig.setDefaultsAsync(defaults);
                    // The caller gets the client immediately, before either the settings task or
                    // the defaults task completes.
                    return remoteConfig;
                }
            case 13:
                {
                    final Scope scope = (Scope) first;
                    final ParametersHolder params = (ParametersHolder) second;
                    Checks.checkParameter(scope, "$this$single");
                    Checks.checkParameter(params, "it");
                    // Its three dependencies are resolved from the scope by class in argument
                    // order: Context, AdPreferences, then FirebaseRemoteConfig, the latter two
                    // being the types kinds 11 and 12 return.
                    return new StatusRepository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AdPreferences) scope.get(Reflection.getOrCreateKotlinClass(AdPreferences.class), null, null), (FirebaseRemoteConfig) scope.get(Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class), null, null));
                }
            case 14:
                {
                    final Scope scope = (Scope) first;
                    final ParametersHolder params = (ParametersHolder) second;
                    Checks.checkParameter(scope, "$this$viewModel");
                    Checks.checkParameter(params, "it");
                    // Unlike the other view models, this one also takes the PurchaseRepository
                    // type that kind 10 returns.
                    return new DirectoryViewModel((StatusRepository) scope.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null), (PurchaseRepository) scope.get(Reflection.getOrCreateKotlinClass(PurchaseRepository.class), null, null));
                }
            case 15:
                {
                    final Scope scope = (Scope) first;
                    final ParametersHolder params = (ParametersHolder) second;
                    Checks.checkParameter(scope, "$this$viewModel");
                    Checks.checkParameter(params, "it");
                    // StatusViewModel, like SettingsViewModel below, gets only the status
                    // repository.
                    return new StatusViewModel((StatusRepository) scope.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null));
                }
            case 16:
                {
                    final Scope scope = (Scope) first;
                    final ParametersHolder params = (ParametersHolder) second;
                    Checks.checkParameter(scope, "$this$viewModel");
                    Checks.checkParameter(params, "it");
                    return new SettingsViewModel((StatusRepository) scope.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null));
                }
            default:
                {
                    final Scope scope = (Scope) first;
                    final ParametersHolder params = (ParametersHolder) second;
                    Checks.checkParameter(scope, "$this$viewModel");
                    Checks.checkParameter(params, "it");
                    // Reached by kind 17 and by any kind not matched above, including values below
                    // 10.
                    return new SplashViewModel((StatusRepository) scope.get(Reflection.getOrCreateKotlinClass(StatusRepository.class), null, null));
                }
        }
    }

    public ServiceDefinition(int kind) {
        // Arity 2 matches Function2: the scope and the parameters.
        super(2);
        this.kind = kind;
    }
}
