/*
 * Wraps a q9.l_2 function as a LiveData Observer and passes each emitted value, null included, to
 * its l method. Equality and hash code follow the wrapped function, so two wrappers around the
 * same function compare equal.
 */
package app.livestatus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import java.util.Objects;

/**
 * Observer that hands each value to a function and is equal to observers wrapping the same function.
 */
public final class LambdaObserver implements Observer, r9.g_2 {
    public final int mode;
    public final q9.l_2 callback;

    public LambdaObserver(q9.l_2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void onChanged(@Nullable Object value) {
        callback.l(value);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The other object must be both an Observer and an r9.g_2; it is then compared by the
        // function its a() returns.
        if (!(other instanceof Observer) || !(other instanceof r9.g_2)) {
            return false;
        }
        return Objects.equals(callback, ((r9.g_2) other).a());
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }

    @Override
    @NonNull
    public q9.l_2 a() {
        return callback;
    }
}
