/*
 * Runs one of two jobs, chosen by the $r8$classId given at construction. Its four arguments are
 * held as untyped fields that each branch casts to its own types. Id 0 swaps a loaded native ad
 * into its container and shows it. Any other id looks up the event's transport backend, decorates
 * the event and submits a ScheduleTask to the scheduler's executor, then reports the outcome to a
 * completion callback.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adbinding.NativeAdBinder;

import checks.NullChecks;

import nativeads.LoadedNativeAd;
import nativeads.NativeAdLayout;

import tasks.TaskCallback;

import backends.DecoratingBackend;

import events.EventContext;
import events.EventRecord;

import registry.TransportBackend;

import scheduling.EventScheduler;
import scheduling.ScheduleTask;

import sync.SyncExecutor;

import executors.ExecutorHolder;

import java.util.logging.Logger;

public final class ScheduledTask implements Runnable {
   /**
    * Zero selects native ad display, and any other value selects event scheduling.
    */
   public final int $r8$classId;
   public final Object completion;
   public final Object eventContext;
   public final Object payload;
   public final Object receiver;

   @Override
   public final void run() {
      int classId = this.$r8$classId;
      Object eventContext = this.eventContext;
      Object completion = this.completion;
      Object payload = this.payload;
      Object receiver = this.receiver;
      switch(classId) {
      case 0:
         // Shows a loaded native ad inside its container.
         FrameLayout container = (FrameLayout)receiver;
         LoadedNativeAd ad = (LoadedNativeAd)payload;
         NativeAdLayout adLayout = (NativeAdLayout)completion;
         Context context = (Context)eventContext;
         NullChecks.checkParameter(ad, "$ad");
         NullChecks.checkParameter(adLayout, "$adLayout");
         NullChecks.checkParameter(context, "$this_loadNativeAM");
         // Removing the old views first leaves only this ad's layout in the container.
         container.removeAllViews();
         NativeAdBinder.bind(ad, adLayout);
         container.addView(adLayout);
         // 0 is View.VISIBLE, so the container appears only after the ad is bound and added.
         container.setVisibility(0);
         com.bumptech.glide.c_2.t(context, "ad_impr_native_AM");
         return;
      default:
         // Hands an event to its registered transport backend.
         EventScheduler scheduler = (EventScheduler)receiver;
         EventRecord record = (EventRecord)payload;
         TaskCallback callback = (TaskCallback)completion;
         EventContext event = (EventContext)eventContext;
         Logger logger = EventScheduler.LOGGER;
         scheduler.getClass();
         Logger schedulerLogger = EventScheduler.LOGGER;
         try {
            TransportBackend backend = scheduler.backendRegistry.get(record.backendName);
            // An unregistered backend name is reported to the callback as an
            // IllegalArgumentException, and nothing is submitted.
            if (backend == null) {
               String message = String.format("Transport backend '%s' is not registered", record.backendName);
               schedulerLogger.warning(message);
               callback.onComplete(new IllegalArgumentException(message));
            } else {
               // The cast expects a DecoratingBackend. Any other backend type throws a
               // ClassCastException, which the catch below reports.
               EventContext decoratedEvent = ((DecoratingBackend)backend).decorate(event);
               ExecutorHolder executor = scheduler.executor;
               ScheduleTask task = new ScheduleTask(scheduler, record, decoratedEvent, 0);
               ((SyncExecutor)executor).execute(task);
               // A null argument signals success once execute has returned.
               callback.onComplete(null);
            }
         } catch (Exception e) {
            // Any exception, including a failed cast or one thrown by execute, goes to the
            // callback instead of propagating.
            schedulerLogger.warning("Error scheduling event " + e.getMessage());
            callback.onComplete(e);
         }
         return;
      }
   }

   /**
    * For id 0 the arguments are, in order, the container, the ad, the ad layout and the context.
    * For other ids they are the scheduler, the record, the callback and the event.
    */
   public ScheduledTask(Object receiver, Object payload, Object completion, Object eventContext, int classId) {
      this.$r8$classId = classId;
      this.receiver = receiver;
      this.payload = payload;
      this.completion = completion;
      this.eventContext = eventContext;
   }
}
