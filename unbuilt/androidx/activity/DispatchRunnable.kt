/*
 * Runs one of many unrelated deferred callbacks, chosen by the kind code given at construction, on
 * a target whose type that code implies. Each branch casts target to the type its kind expects, so
 * a mismatched pair throws ClassCastException when run() executes. The branches cover side-sheet
 * settling, text-field end icons, WorkManager delegation and cancellation, Lottie result delivery,
 * activity recreation, process lifecycle events and re-enabling a preference. The two longest
 * branches live in the private helpers, and run() only calls them.
 */
package androidx.activity

import android.app.Activity
import android.os.Build
import android.util.Log
import androidx.appcompat.widget.PairRunnable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.Preference
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl
import androidx.work.impl.utils.futures.AbstractFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import callbacks.ActionCallback
import com.airbnb.lottie.LottieTask
import com.google.android.material.sidesheet.SideSheetBehavior
import compat.RecreateCallbacks
import compat.RecreateReflection
import endicon.ClearTextIconDelegate
import endicon.DropdownIconDelegate
import eventloop.Jobs
import executors.TaskExecutor
import runnables.TargetRunnable
import scheduling.WorkScheduler
import sidesheet.SettlingTracker
import state.StateHolder
import sync.LockedTask
import tracking.TrackingLog

class DispatchRunnable(target: Any?, kind: Int) : Runnable {
    val kind: Int = kind
    val target: Any? = target

    override fun run() {
        when(kind) {
            12 -> {
                val that = (target as SettlingTracker)
                // The posted flag is cleared first, so the tracker sees no pending runnable while
                // this pass runs.
                that.continueSettlingPosted = false
                val behavior = that.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.viewDragHelper
                // While the drag helper still reports movement, settling continues toward
                // targetState. Once it stops, the final state is set only if the behavior's state
                // equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    that.continueSettlingToState(that.targetState)
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(that.targetState)
                }
            }
            13 -> { (target as ClearTextIconDelegate).animateIcon(true) }
            14 -> {
                val that = (target as DropdownIconDelegate)
                val dropped = that.autoCompleteTextView.isPopupShowing
                // Both the icon's checked state and the dirty flag take the popup's visibility at
                // the moment this runs.
                that.setEndIconChecked(dropped)
                that.dropdownPopupDirty = dropped
            }
            15 -> {
                val that = (target as StateHolder)
                that.update(false)
            }
            8 -> notifyFailure()
            5 -> {
                val that = (target as LockedTask)
                // Clearing the flag and notifying happen under the task's lock, so they cannot
                // interleave with code that holds the same lock.
                synchronized(that.lock) {
                    that.posted = false
                    that.callback.notifyChanged()
                }
            }
            7 -> runDelegatedWork()

            10 -> {
                val that = (target as WorkScheduler)
                (that.taskExecutor as TaskExecutor).submit(ActionCallback(that, 5))
            }
            6 -> {
                val w = (target as CoroutineWorker)
                // The coroutine job is cancelled only when the worker's future was cancelled, and
                // any other outcome is left alone.
                if (w.future.value is AbstractFuture.Cancellation) Jobs.cancel(w.job)
            }

            0 -> { (target as ComponentActivity).invalidateOptionsMenu() }
            1 -> { DialogHost.handleBackPressed(target as DialogHost) }
            2 -> { (target as DrawnReporter).report() }
            3 -> {
                val activity = target as Activity
                // A finishing activity is neither recreated nor relaunched.
                if (!activity.isFinishing) {
                    // Below API 28 recreate through reflection; fall back to recreate() if that fails
                    val currentApi: Int = Build.VERSION.SDK_INT
                    // Every return@attempt leaves this false, and the block below then falls back
                    // to a plain recreate().
                    var recreateHasBeenCalled = false
                    run attempt@{
                        if (currentApi >= 28) {
                            activity.recreate()
                        } else {
                            val activityResumedOrLater = currentApi == 26 || currentApi == 27
                            val relaunchMethod = RecreateReflection.requestRelaunchActivityMethod
                            // On API 26 or 27 the attempt needs the relaunch method. On any API
                            // below 28 it also needs at least one performStopActivity method. For
                            // example, API 25 with only the two-parameter stop method proceeds.
                            if (activityResumedOrLater && relaunchMethod == null ||
                                    RecreateReflection.performStopActivity2ParamsMethod == null &&
                                    RecreateReflection.performStopActivity3ParamsMethod == null)
                                return@attempt
                            try {
                                // A null token or main thread gives up on reflection and falls
                                // back to recreate().
                                val activityToken = RecreateReflection.tokenField.get(activity) ?: return@attempt
                                val activityThread = RecreateReflection.mainThreadField.get(activity) ?: return@attempt
                                val application = activity.application
                                val callbacks = RecreateCallbacks(activity)
                                // The callbacks are registered before the relaunch, and their
                                // removal is posted to the main handler in the finally block, so
                                // it is queued even if the relaunch throws.
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val handler = RecreateReflection.mainHandler
                                handler.post(PairRunnable(callbacks, activityToken, 1))
                                val activityResumed = currentApi == 26 || currentApi == 27
                                try {
                                    if (activityResumed) {
                                        // On API 26/27 relaunch through the hidden ActivityThread method
                                        relaunchMethod!!.invoke(
                                                activityThread,
                                                activityToken,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                        )
                                    } else {
                                        // Otherwise we can just use the recreate() method
                                        activity.recreate()
                                    }
                                } finally {
                                    handler.post(PairRunnable(application, callbacks, 2))
                                }
                            } catch (throwable: Throwable) {
                                // Any throwable, including reflection failures, ends the attempt
                                // and triggers the plain recreate() fallback.
                                return@attempt
                            }
                        }
                        // Reached only when no early return happened, including the API 28 path.
                        recreateHasBeenCalled = true
                    }
                    if (!recreateHasBeenCalled) {
                        activity.recreate()
                    }
                }
            }
            4 -> {
                // Dispatch pause and stop once no activity is resumed or started any more
                val that = (target as ProcessLifecycleOwner)
                // ON_PAUSE is sent only when no activity is resumed. ON_STOP also needs no started
                // activity and a pause already sent. With resumedCounter 0 and startedCounter 1,
                // only ON_PAUSE goes out.
                if (that.resumedCounter == 0) {
                    that.pauseSent = true
                    that.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (that.startedCounter == 0 && that.pauseSent) {
                    that.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    that.stopSent = true
                }
            }

            // A null target does nothing, and the function's return value is discarded.
            9 -> (target as (() -> Any?)?)?.invoke()

            else ->  {
                // Enables the preference again while its activity is still alive
                val that = (target as Preference)
                val lstn = that.mContext
                // Only a preference whose context is an Activity is touched. A finishing activity
                // or an already enabled preference returns without changes.
                if (lstn is Activity) {
                    if (lstn.isFinishing || that.mEnabled) return
                    that.mEnabled = true
                    // Dependents are told first whether to disable, then the preference's own
                    // change is announced.
                    that.notifyDependencyChange(that.shouldDisableDependents())
                    that.notifyChanged()
                }
            }
        }
    }

    /**
     * Used by kind 7: starts the worker named in the input data once its constraints hold, and
     * otherwise settles the outer future with Failure or Retry.
     */
    private fun runDelegatedWork() {
        val w = (target as ConstraintTrackingWorker)
        // A cancelled outer future means the delegate is never created or started.
        if (w.future.value is AbstractFuture.Cancellation) return
        val delegateClassName = w.inputData.mValues
                .get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME") as? String
        val log = Logger.get()
        // A missing or empty class name and a factory that returns null both end in Failure.
        if (delegateClassName.isNullOrEmpty()) {
            log.error(TrackingLog.TAG, "No worker to delegate to.")
            w.future.set(ListenableWorker.Result.Failure())
            return
        }
        w.delegate = w.workerFactory.createWorkerWithDefaultFallback(w.applicationContext, delegateClassName, w.workerParameters)
        if (w.delegate == null) {
            log.debug(TrackingLog.TAG, "No worker to delegate to.")
            w.future.set(ListenableWorker.Result.Failure())
            return
        }
        val workManagerImpl = WorkManagerImpl.getInstance(w.applicationContext)
        val workSpec = workManagerImpl.workDatabase.workSpecDao().getWorkSpec(w.id.toString())
        // Without a stored WorkSpec for this worker's id, constraints cannot be checked, so the
        // result is Failure.
        if (workSpec == null) {
            w.future.set(ListenableWorker.Result.Failure())
            return
        }
        val constraintsController = WorkConstraintsTrackerImpl(workManagerImpl.trackers, w)
        // The tracker is given only this worker's spec, so the check below concerns this id alone.
        constraintsController.replace(listOf(workSpec))
        // Check if constraints are met
        if (constraintsController.areAllConstraintsMet(w.id.toString())) {
            log.debug(TrackingLog.TAG, "Constraints met for delegate $delegateClassName")
            try {
                val innerFuture = w.delegate!!.startWork()
                // The delegate's result is handed on by a kind-8 TargetRunnable on the background
                // executor once the inner future completes.
                innerFuture.addListener(TargetRunnable(w, 8, innerFuture), w.backgroundExecutor)
            } catch (th: Throwable) {
                val tag = TrackingLog.TAG
                val message = "Delegated worker $delegateClassName threw exception in startWork."
                if (log.mLoggingLevel <= Log.DEBUG) {
                    Log.d(tag, message, th)
                }
                // When startWork throws, the result is chosen under the worker's lock: Retry if
                // constraints were marked unmet meanwhile, otherwise Failure.
                synchronized(w.lock) {
                    if (w.areConstraintsUnmet) {
                        log.debug(tag, "Constraints were unmet, Retrying.")
                        w.future.set(ListenableWorker.Result.Retry())
                    } else {
                        w.future.set(ListenableWorker.Result.Failure())
                    }
                }
            }
        } else {
            log.debug(TrackingLog.TAG, "Constraints not met for delegate $delegateClassName. Requesting retry.")
            w.future.set(ListenableWorker.Result.Retry())
        }
    }

    /**
     * Used by kind 8: a stored value goes to the success listeners, and otherwise the stored
     * exception goes to the failure listeners. A null result does nothing.
     */
    private fun notifyFailure() {
        @Suppress("UNCHECKED_CAST")
        val that = target as LottieTask<Any?>
        val result = that.result ?: return
        val value = result.value
        if (value != null) {
            that.notifySuccessListeners(value)
        } else {
            val exception = result.exception
            synchronized(that) {
                // Listeners are called from a copy while the task's monitor is held. With no
                // failure listeners, the exception is only logged as a warning.
                val failureListenersCopy = ArrayList(that.failureListeners)
                if (failureListenersCopy.isEmpty()) {
                    com.airbnb.lottie.utils.Logger.warning("Lottie encountered an error but no failure listener was added:", exception)
                    return
                }
                for (failureListener in failureListenersCopy) {
                    failureListener.onResult(exception)
                }
            }
        }
    }
}
