/*
 * Zero-argument provider whose result depends on kind: 0 fetches the StatusRepository from the
 * Koin root scope of the owning component, and any other value returns the StatusViewModel shared
 * through the owning fragment's activity.
 */
package app.statusalert;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.SharedViewModelExtKt;

import app.livestatus.StatusViewModel;
import app.status.StatusRepository;

import functions.AdCallback;

public final class ServiceProvider extends Lambda implements AdCallback {
    public final ComponentCallbacks owner;
    public final int kind;

    public ServiceProvider(ComponentCallbacks componentCallbacks, int i) {
        super(0);
        this.kind = i;
        this.owner = componentCallbacks;
    }

    @Override // functions.AdCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ComponentCallbacks componentCallbacks = this.owner;
                return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).getScopeRegistry().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(StatusRepository.class), null, null);
            default:
                // Any nonzero kind needs a Fragment owner; any other owner makes this cast throw
                // ClassCastException.
                Fragment fragment = (Fragment) this.owner;
                return SharedViewModelExtKt.getSharedViewModel(fragment, null, Reflection.getOrCreateKotlinClass(StatusViewModel.class), null);
        }
    }
}
