/*
 * Iterator that maps each upstream element through its sequence's transformer only when that
 * element is requested, so nothing is transformed ahead of time.
 */
package app.sequence;

import java.util.Iterator;

import markers.Iterator2;

public final class TransformingIterator implements Iterator, Iterator2 {

    public final Iterator iterator;
    public final TransformingSequence source;

    public TransformingIterator(TransformingSequence transformingSequence) {
        this.source = transformingSequence;
        // Each iterator takes its own upstream iterator at creation, so separate passes never
        // share a position.
        this.iterator = transformingSequence.upstream.iterator();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.source.transformer.invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Elements cannot be removed through this mapped view.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
