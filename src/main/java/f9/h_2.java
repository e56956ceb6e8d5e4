/*
 * Delegates to a Lazy from LazyKt.lazy, whose default mode is synchronized, so the initializer
 * runs at most once, on the first getValue; isInitialized reports whether that has happened.
 */
package f9;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value computed once, on first use, by its initializer. */
public final class h_2 implements Lazy {
    private final Lazy lazy;

    public h_2(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
