/*
 * Concurrent map that keeps key insertion order in a queue and drops the oldest keys once more
 * than max are queued. put moves a re-put key to the tail and evicts after every call; peek and
 * poll read or remove the oldest key's entry. Example: with max 2, putting a, b, then c evicts a.
 */
package com.torrerio.services.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class QueuedHashMap<K, V> extends ConcurrentHashMap<K, V> {
	private static final long serialVersionUID = -4206569311165088112L;

	private LinkedBlockingQueue<K> queue;

	private int max;

	public QueuedHashMap() {
		this(Integer.MAX_VALUE);
	}

	public QueuedHashMap(int max) {
		this.queue = new LinkedBlockingQueue<K>();
		this.max = max;
	}

	private void checkFull() {
		K result = null;
		while (queue.size() > max) {
			result = queue.remove();
			if (result != null) {
				super.remove(result);
			}
		}

	}

	public V peek() {
		K result = queue.peek();
		return result == null ? null : super.get(result);
	}

	public V poll() {
		K result = queue.poll();
		return result == null ? null : super.remove(result);
	}

	@Override
	public V put(K key, V value) {
		try {
			queue.remove(key);
			return super.put(key, value);
		} finally {
			// This runs in finally, so the key is queued and eviction runs even when super.put
			// throws.
			queue.add(key);
			this.checkFull();
		}
	}
}
