/*
 * Collects a whole sequence into a list and chooses the list type by its size.
 */
package app.sequence;

import runtime.EmptyListHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtilsKt extends runtime.SequenceUtilsBase {
    public static final List toList(ItemSequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            arrayList.add(next);
        }
        int size = arrayList.size();
        // Zero items give the shared empty list, one item gives a single-element list, and two or
        // more, say three, return the filled ArrayList itself.
        return size != 0 ? size != 1 ? arrayList : collections.ListFactory.listOf(arrayList.get(0)) : EmptyListHolder.EMPTY;
    }

}
