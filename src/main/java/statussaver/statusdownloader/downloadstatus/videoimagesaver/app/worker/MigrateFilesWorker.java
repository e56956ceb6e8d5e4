/*
 * A WorkManager worker that copies files from the folder m_2.o returns into the one m_2.n returns,
 * but only when r0_2.v() is true and the external storage is in legacy mode. After copying it
 * calls h_2.t(context).b with the key data_migrated and reports success. In every other case it
 * returns failure, including when any step throws.
 */
package statussaver.statusdownloader.downloadstatus.videoimagesaver.app.worker;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.Keep;
import androidx.datastore.preferences.protobuf.h_2;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import f9.e_2;

import g9.m_2;

import s5.q1_2;

import u7.r0_2;

@Keep
public final class MigrateFilesWorker extends Worker {

    public MigrateFilesWorker(Context ctx, WorkerParameters params) {
        super(ctx,params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Context context = getApplicationContext();

        Object result;
        try {
            if (r0_2.v()) {
                // the value is read but not used
                Object legacy;
                try {
                    legacy = Environment.isExternalStorageLegacy();
                } catch (Throwable e) {
                    legacy = r0_2.l(e);
                }
                ((Boolean) (legacy instanceof e_2 ? Boolean.FALSE : legacy)).booleanValue();
            }
            q1_2.k(new Object[0]);
            boolean legacyStorage = false;
            // legacyStorage stays false unless r0_2.v() is true and isExternalStorageLegacy
            // returns true; an e_2 result from that call counts as false.
            if (r0_2.v()) {
                Object legacy;
                try {
                    legacy = Environment.isExternalStorageLegacy();
                } catch (Throwable e) {
                    legacy = r0_2.l(e);
                }
                legacyStorage = (Boolean) (legacy instanceof e_2 ? Boolean.FALSE : legacy);
            }
            if (legacyStorage) {
                String sourcePath = m_2.o(context);
                String destPath = m_2.n(context);
                q1_2.k();
                // With a null destination nothing is copied, yet the data_migrated call below
                // still runs and success is returned.
                if (destPath != null) {
                    MigrateFilesWorkerKt.migrateFiles(context,sourcePath, destPath);
                }

                // remember that the files were migrated
                h_2.t(context).b("data_migrated", true);
                result = ListenableWorker.Result.success();
            } else {
                // Result.failure marks the work as failed rather than retried, so non-legacy
                // storage ends the migration attempt.
                result = (Object) ListenableWorker.Result.failure();
            }
        } catch (Throwable e) {
            result = (Object) r0_2.l(e);
        }

        // Any e_2 result, such as one from an exception above, becomes the same failure result as the
        // non-legacy path.
        Object returnValue = (Object) ListenableWorker.Result.failure();
        return (ListenableWorker.Result) (((result instanceof e_2)) ? returnValue : result);
    }
}
