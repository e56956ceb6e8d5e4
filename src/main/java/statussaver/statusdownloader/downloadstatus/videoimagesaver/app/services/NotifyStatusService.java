/*
 * Keeps status folders watched from a foreground service. A stop_service intent ends the service;
 * any other start posts the ongoing notification, creating its channel on API 26 and up, and
 * launches ObserverSetupJob once per instance. Observer events reach StatusFileObserver through
 * eventHandler, and onDestroy cancels the setup job, then stops and forgets every entry in
 * observers.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.FileObserver;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import channels.NotificationChannels;
import eventloop.f0_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import q9.q;
import u7.r0_2;

import app.statusalert.ObserverSetupJob;
import app.statusalert.ServiceProvider;
import app.statusalert.StatusFileObserver;
import app.statusalert.StopActionIntentFactory;
import statussaver.statusdownloader.downloadstatus.videoimagesaver.R;

/**
 * Watches every status folder for new statuses (ObserverSetupJob, StatusFileObserver) while it runs
 * in the foreground with an ongoing notification whose action stops it ("stop_service").
 */
public final class NotifyStatusService extends Service {
    public final ArrayList<FileObserver> observers = new ArrayList<>();
    public final q eventHandler;
    public final Lazy statusRepository = LazyKt.lazy(new ServiceProvider(this, 0));
    public final Lazy stopIntent = LazyKt.lazy(new StopActionIntentFactory(this, 1));
    public final Lazy stopPendingIntent = LazyKt.lazy(new StopActionIntentFactory(this, 0));
    private Job setupJob;

    public NotifyStatusService() {
        Function3 handler = new StatusFileObserver(this);
        // The method reference wraps the Function3 handler as the q interface, whose invoke calls
        // j, which in turn calls the handler's invoke.
        this.eventHandler = handler::invoke;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as the system delivers when it recreates a sticky service, falls through
        // to the normal start path.
        if (intent != null && "stop_service".equals(intent.getAction())) {
            // The notification is removed before stopSelf, and START_NOT_STICKY means the system
            // does not recreate the service after this stop.
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        // Notification channels exist only from API 26; creating the same channel again on later
        // starts does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(NotificationChannels.createServiceChannel(getText(R.string.service_channel_name)));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NotificationChannels.STATUS_SERVICE)
                .setSmallIcon(R.drawable.ic_status)
                .setContentTitle(getText(R.string.app_name))
                .setContentText(getText(R.string.service_running))
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .addAction(0, getText(R.string.service_stop), (PendingIntent) stopPendingIntent.getValue());
        // Every start uses the same id 5001, so a repeat start updates the one notification
        // instead of adding another.
        startForeground(5001, builder.build());
        // The folders are set up once per service instance.
        if (setupJob == null) {
            setupJob = r0_2.x(CoroutineScopeKt.CoroutineScope(f0_2.c), null, new ObserverSetupJob(this, this, null), 1);
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (setupJob != null) {
            setupJob.cancel(null);
        }
        for (FileObserver observer : observers) {
            observer.stopWatching();
        }
        observers.clear();
        super.onDestroy();
    }
}
