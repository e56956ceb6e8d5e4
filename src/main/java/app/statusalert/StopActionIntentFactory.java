/*
 * Builds the service's stop action: kind 0 wraps the service's stop intent in a PendingIntent, and
 * any other kind builds an explicit intent to NotifyStatusService with the action "stop_service".
 */
package app.statusalert;

import android.app.PendingIntent;
import android.content.Intent;

import kotlin.jvm.internal.Lambda;

import functions.AdCallback;

import statussaver.statusdownloader.downloadstatus.videoimagesaver.app.services.NotifyStatusService;

public final class StopActionIntentFactory extends Lambda implements AdCallback {
    public final NotifyStatusService service;
    public final int kind;

    public StopActionIntentFactory(NotifyStatusService notifyStatusService, int i) {
        super(0);
        this.kind = i;
        this.service = notifyStatusService;
    }

    @Override // functions.AdCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NotifyStatusService notifyStatusService = this.service;
                // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier matching
                // PendingIntent, and FLAG_IMMUTABLE is required for PendingIntents on apps
                // targeting API 31 and later.
                return PendingIntent.getService(notifyStatusService, 0, (Intent) notifyStatusService.stopIntent.getValue(), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            default:
                Intent intent = new Intent(this.service, NotifyStatusService.class);
                intent.setAction("stop_service");
                return intent;
        }
    }
}
