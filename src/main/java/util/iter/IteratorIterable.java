package util.iter;

import iterators.BufferedIterator;

import java.util.Iterator;

/**
 * Iterable over a single iterator; every call to iterator() returns the same wrapper.
 */
public final class IteratorIterable<E> implements Iterable<E> {

	public final Iterator<E> src;
	public final BufferedIterator buffered;

	public IteratorIterable(Iterator<E> src) {
		this.src = src;
		this.buffered = new BufferedIterator(src);
	}

	@Override
	public Iterator<E> iterator() {
		// All loops share this one iterator and its position.
		return buffered;
	}
}
