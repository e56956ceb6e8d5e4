/*
 * Returns a LifecycleOwner's lifecycle-bound coroutine scope through LifecycleOwnerKt; coroutines
 * launched in it are cancelled when the owner is destroyed.
 */
package fa;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** Lifecycle coroutine helpers. */
public final class k_2 {
    private k_2() {
    }

    /** The coroutine scope bound to owner's lifecycle (lifecycleScope). */
    public static LifecycleCoroutineScope B(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
