package app.statusalert;

import android.content.ComponentCallbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import runtime.Intrinsics;

import lambdas.TypeReference;
import lambdas.LambdaBase;
import lambdas.TypeReferences;

import support.ViewModelResolver;

import app.livestatus.StatusViewModel;
import app.status.StatusRepository;

import functions.AdCallback;

public final class ServiceProvider extends LambdaBase implements AdCallback {
    public final ComponentCallbacks owner;
    public final int kind;

    public ServiceProvider(ComponentCallbacks componentCallbacks, int i) {
        super(0);
        this.kind = i;
        this.owner = componentCallbacks;
    }

    @Override // functions.AdCallback
    public final Object invoke() {
        // Kind 0 resolves the repository. Any other kind resolves the view model and requires the
        // owner to be a Fragment.
        switch (this.kind) {
            case 0:
                ComponentCallbacks componentCallbacks = this.owner;
                // The repository comes from the root scope, so every owner gets the same
                // root-scoped instance.
                return injection.ContainerAccess.containerOf(componentCallbacks).scopeRegistry.getRootScope().get(null, TypeReferences.forClass(StatusRepository.class), null);
            default:
                // This cast throws ClassCastException if the owner is not a Fragment.
                Fragment fragment = (Fragment) this.owner;
                TypeReference viewModelClass = TypeReferences.forClass(StatusViewModel.class);
                Intrinsics.checkParameterIsNotNull(fragment, "$this$getSharedViewModel");
                container.ServiceContainer serviceContainer = injection.ContainerAccess.containerOf(fragment);
                // Throws IllegalStateException if the fragment is not attached. The view model is
                // tied to the activity, so sibling fragments share it.
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                return ViewModelResolver.resolve(serviceContainer, activity, viewModelClass, null, null);
        }
    }
}
