/*
 * Static helpers that the app's Kotlin code calls. l wraps a failure in e_2 and N rethrows it,
 * coroutines are launched with an optional context, and small Android checks and intents cover
 * storage mode, service state, sharing, settings and permissions.
 */
package u7;

import f9.e_2;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The app's runtime helpers. */
public final class r0_2 {
    private r0_2() {
    }

    /** Wraps a thrown exception as a failed result value. */
    public static Object l(Throwable exception) {
        return new e_2(exception);
    }

    /** Throws the exception of a failed result value. */
    public static void N(Object result) {
        // Checks both e_2 and Kotlin's Result.Failure. Any other value, including null, counts as
        // a success, and N returns normally.
        if (result instanceof e_2) {
            // Here sneakyThrow infers its type parameter as an unchecked exception, so a checked
            // exception escapes N without a throws clause.
            sneakyThrow(((e_2) result).a);
        }
        if (result instanceof kotlin.Result.Failure) {
            sneakyThrow(((kotlin.Result.Failure) result).exception);
        }
    }

    /** Launches a coroutine in a scope (mask bit 1: no context given). */
    public static Job b(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return x(scope, context, block, mask);
    }

    /** Launches a coroutine in a scope (mask bit 1: no context given). */
    public static Job x(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A set bit 1 or a null context falls back to the empty context. For example, mask 1
        // discards a context that was passed in.
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // CoroutineStart.DEFAULT schedules the block at once on the scope's dispatcher, and the
        // returned Job can cancel it.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /**
     * Whether the device uses scoped storage (Android 11, API 30, and newer): status files are
     * reached through the granted document tree, as document uris.
     */
    public static boolean v() {
        return android.os.Build.VERSION.SDK_INT >= 30;
    }

    /** Whether status and saved files are reached through plain file paths (before Android 11). */
    public static boolean u() {
        return !v();
    }

    /** Whether the new-status service (app.services.NotifyStatusService) is running. */
    @SuppressWarnings("deprecation")
    public static boolean w(android.content.Context context) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        // Compares each running service's class name with the fully qualified service name.
        // Integer.MAX_VALUE asks for every entry, and no match returns false.
        for (android.app.ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("statussaver.statusdownloader.downloadstatus.videoimagesaver.app.services.NotifyStatusService".equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Shares a text through the system chooser. */
    public static void L(android.content.Context context, String text) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        // The chooser is started instead of the bare send intent, so the user picks the receiving
        // app each time.
        context.startActivity(android.content.Intent.createChooser(intent, null));
    }

    /** Opens the app's notification settings; the return comes back under requestCode. */
    public static void D(android.app.Activity activity, int requestCode) {
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        // The result comes back to the activity's onActivityResult under the same requestCode,
        // which the caller has to match there.
        activity.startActivityForResult(intent, requestCode);
    }

    /** Asks for permissions; the answer comes to onRequestPermissionsResult under requestCode. */
    public static void H(android.app.Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * The unchecked cast is erased at runtime, so the throwable is thrown unchanged, whatever T
     * was inferred to be.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
