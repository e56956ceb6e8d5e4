package g9;

import java.util.AbstractList;
import java.util.RandomAccess;

/** An array seen as a read-only collection (the list a vararg call builds). */
public final class c_2<T> extends AbstractList<T> implements RandomAccess {
    private final T[] values;

    public c_2(T[] values, boolean isVarargs) {
        this.values = values;
    }

    @Override
    public T get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
