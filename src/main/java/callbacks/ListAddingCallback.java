/*
 * Collects copy outcomes into a list the caller owns, one entry per call, in call order.
 */
package callbacks;

import java.util.List;

/**
 * The copy callback of the migration (kind 3): it adds each copy's result, whether the file was
 * copied, to the list; the copied file's path is not kept.
 */
public final class ListAddingCallback implements q9.p_2 {
    public final List list;
    public final int kind;

    public ListAddingCallback(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object k(Object copied, Object path) {
        // The list is changed in place: after n copies it holds n entries, true for each file
        // copied; a non-Boolean value throws ClassCastException.
        this.list.add((Boolean) copied);
        return f9.k_2.a;
    }
}
