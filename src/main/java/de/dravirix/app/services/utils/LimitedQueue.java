/*
 * LinkedList that trims itself from the head after each add and counts how many elements were
 * trimmed that way.
 */
package de.dravirix.app.services.utils;

import java.util.LinkedList;

/**
 * A queue that keeps at most limit elements: adding to a full queue removes the oldest element.
 * getLimitRemove() counts the elements removed that way.
 */
public class LimitedQueue<E> extends LinkedList<E> {

	private final int limit;
	private int limitRemove = 0;

	public LimitedQueue(int limit) {
		this.limit = limit;
	}

	@Override
	public boolean add(E element) {
		boolean added = super.add(element);
		// With limit 3, the fourth add removes the first element and limitRemove becomes 1. With
		// limit 0, every added element is removed at once.
		while (added && size() > limit) {
			super.remove();
			limitRemove++;
		}
		return added;
	}

	public int getLimitRemove() {
		return limitRemove;
	}
}
