/*
 * Lazy mapping sequence that holds a source and a mapper; each iterator() call starts a new
 * TransformingIterator that applies the mapper per element.
 */
package app.sequence;

import java.util.Iterator;

import functions.AdPairListener;

import app.di.ItemMapper;

import sources.SourceSequence;

public final class TransformingSequence implements ItemSequence {

    public final AdPairListener transformer;

    public final ItemSequence upstream;

    public TransformingSequence(SourceSequence sourceSequence, ItemMapper itemMapper) {
        this.upstream = sourceSequence;
        this.transformer = itemMapper;
    }

    @Override // app.sequence.ItemSequence
    public final Iterator iterator() {
        return new TransformingIterator(this);
    }
}
