/*
 * Stores entries in a doubly linked list in insertion order and finds keys by a linear equals
 * scan, which subclasses may replace by overriding findNode. It hands out forward, backward and
 * growing iterators that each register in a weak map. Remove notifies every registered iterator
 * before unlinking the node, so each can move its cursor off the node while its links are still
 * intact, and entries can be removed in mid-walk.
 */
package iterablemap;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Утилитный класс: хранит элементы в порядке добавления и позволяет перебирать их в прямом или обратном порядке.
 * Ключи сравниваются через equals в {@link SafeIterableMap#findNode(Object)}. Элементы можно удалять во время
 * перебора.
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
	/**
	 * Keys are held weakly, so an iterator no longer referenced elsewhere drops out after garbage
	 * collection and stops getting removal notices.
	 */
	private final WeakHashMap<SupportRemover<K, V>, Boolean> iterators = new WeakHashMap<>();
	Node<K, V> head;
	private Node<K, V> tail;
	private int count = 0;

	public Map.Entry<K, V> eldest() {
		return head;
	}

	protected Node<K, V> findNode(K k) {
		Node<K, V> node = head;
		while (node != null && !node.key.equals(k)) {
			node = node.next;
		}
		return node;
	}

	public IteratorWithAdditions iteratorWithAdditions() {
		IteratorWithAdditions iteratorWithAdditions = new IteratorWithAdditions();
		iterators.put(iteratorWithAdditions, false);
		return iteratorWithAdditions;
	}

	public Iterator<Map.Entry<K, V>> descendingIterator() {
		BackwardIterator<K, V> iterator = new BackwardIterator<>(tail, head);
		iterators.put(iterator, false);
		return iterator;
	}

	public Map.Entry<K, V> newest() {
		return tail;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SafeIterableMap)) {
			return false;
		}
		// Entries are compared pairwise in iteration order, so two maps holding the same entries
		// added in different orders are not equal.
		SafeIterableMap map = (SafeIterableMap) obj;
		if (this.size() != map.size()) {
			return false;
		}
		Iterator<Map.Entry<K, V>> iterator1 = iterator();
		Iterator iterator2 = map.iterator();
		while (iterator1.hasNext() && iterator2.hasNext()) {
			Map.Entry<K, V> next1 = iterator1.next();
			Object next2 = iterator2.next();
			if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
				return false;
			}
		}
		return !iterator1.hasNext() && !iterator2.hasNext();
	}

	@Override
	public int hashCode() {
		// Sums entry hashes, which ignores order and wraps on int overflow, so maps equal under
		// the ordered check above still share a hash.
		int h = 0;
		for (Map.Entry<K, V> next : this) {
			h += next.hashCode();
		}
		return h;
	}

	Node<K, V> append(K key, V v) {
		Node<K, V> newEntry = new Node<>(key, v);
		// New nodes always go at the tail, and an empty list, marked by a null tail, makes the
		// node both head and tail.
		count++;
		if (tail == null) {
			head = newEntry;
			tail = newEntry;
			return newEntry;
		}
		tail.next = newEntry;
		newEntry.prev = tail;
		tail = newEntry;
		return newEntry;
	}

	@Override
	public Iterator<Map.Entry<K, V>> iterator() {
		ForwardIterator<K, V> iterator = new ForwardIterator<>(head, tail);
		iterators.put(iterator, false);
		return iterator;
	}

	public V putIfAbsent(K key, V v) {
		Node<K, V> current = findNode(key);
		if (current != null) {
			return current.value;
		}
		append(key, v);
		return null;
	}

	public V remove(K key) {
		Node<K, V> current = findNode(key);

		if (current == null) {
			return null;
		}

		count--;
		// let live iterators step past the entry before it is unlinked
		if (!iterators.isEmpty()) {
			for (SupportRemover<K, V> iter : iterators.keySet()) {
				iter.supportRemove(current);
			}
		}

		// Relinks the neighbours, or moves head or tail at either end, then clears the node's own
		// links; removing the only entry leaves head and tail both null.
		if (current.prev != null) {
			current.prev.next = current.next;
		} else {
			head = current.next;
		}

		if (current.next != null) {
			current.next.prev = current.prev;
		} else {
			tail = current.prev;
		}
		current.next = null;
		current.prev = null;
		return current.value;
	}

	public int size() {
		return count;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		Iterator<Map.Entry<K, V>> iterator = iterator();
		while (iterator.hasNext()) {
			builder.append(iterator.next().toString());
			if (iterator.hasNext()) {
				builder.append(", ");
			}
		}
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Immutable entry: setValue throws, and equals and hashCode read both key and value, so both
	 * are expected to be non-null.
	 */
	static class Node<K, V> implements Map.Entry<K, V> {
		final K key;
		final V value;
		Node<K, V> next;
		Node<K, V> prev;

		Node(K key, V v) {
			this.key = key;
			this.value = v;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Node)) {
				return false;
			}
			Node entry = (Node) obj;
			return this.key.equals(entry.key) && this.value.equals(entry.value);
		}

		@Override
		public K getKey() {
			return key;
		}

		@Override
		public V getValue() {
			return value;
		}

		@Override
		public int hashCode() {
			return key.hashCode() ^ value.hashCode();
		}

		@Override
		public V setValue(V value) {
			throw new UnsupportedOperationException("An entry modification is not supported");
		}

		@Override
		public String toString() {
			return key + "=" + value;
		}
	}

	public abstract static class SupportRemover<K, V> {
		abstract void supportRemove(Node<K, V> entry);
	}

	static class ForwardIterator<K, V> extends BoundedIterator<K, V> {

		ForwardIterator(Node<K, V> start, Node<K, V> expectedEnd) {
			super(start, expectedEnd);
		}

		@Override
		Node<K, V> nodeBehind(Node<K, V> node) {
			return node.prev;
		}

		@Override
		Node<K, V> nodeAhead(Node<K, V> node) {
			return node.next;
		}
	}

	private static class BackwardIterator<K, V> extends BoundedIterator<K, V> {

		BackwardIterator(Node<K, V> start, Node<K, V> expectedEnd) {
			super(start, expectedEnd);
		}

		@Override
		Node<K, V> nodeBehind(Node<K, V> node) {
			return node.next;
		}

		@Override
		Node<K, V> nodeAhead(Node<K, V> node) {
			return node.prev;
		}
	}

	// Iterator that also reaches entries appended after it was created.
	public class IteratorWithAdditions extends SupportRemover<K, V> implements Iterator<Map.Entry<K, V>> {
		/**
		 * While true, the next call starts at the head; it starts out true and turns true again
		 * when the current node is removed with nothing before it.
		 */
		private boolean pending = true;
		private Node<K, V> current;

		IteratorWithAdditions() {
		}

		@Override
		void supportRemove(Node<K, V> entry) {
			// Stepping back to the predecessor keeps the next call on the node that followed: with
			// A, B, C and current B, removing B sets current to A, and next then returns C.
			if (entry == current) {
				current = current.prev;
				pending = current == null;
			}
		}

		@Override
		public Map.Entry<K, V> next() {
			if (pending) {
				pending = false;
				current = head;
			} else {
				current = current != null ? current.next : null;
			}
			return current;
		}

		@Override
		public boolean hasNext() {
			if (pending) {
				return head != null;
			}
			return current != null && current.next != null;
		}
	}

	// Iterates from start up to the entry that was last when the iterator was created.
	private abstract static class BoundedIterator<K, V> extends SupportRemover<K, V>
		implements Iterator<Map.Entry<K, V>> {

		/**
		 * The last node this walk will return, fixed at creation; for a forward walk that is the
		 * tail at that moment, so later additions are not reached.
		 */
		Node<K, V> end;
		Node<K, V> cursor;

		BoundedIterator(Node<K, V> start, Node<K, V> expectedEnd) {
			this.end = expectedEnd;
			this.cursor = start;
		}

		private Node<K, V> advance() {
			if (cursor == end || end == null) {
				return null;
			}
			return nodeAhead(cursor);
		}

		@Override
		public void supportRemove(Node<K, V> entry) {
			// When the node that is both next to return and last in range is removed, both are
			// cleared, the checks below then match nothing, and the walk ends.
			if (end == entry && entry == cursor) {
				cursor = null;
				end = null;
			}
			if (end == entry) {
				// With A, B, C, end C and cursor A, removing C pulls end back to B.
				end = nodeBehind(end);
			}
			if (cursor == entry) {
				// advance runs after end is adjusted and before the node is unlinked, so nodeAhead
				// still reaches the following node.
				cursor = advance();
			}
		}

		abstract Node<K, V> nodeBehind(Node<K, V> node);

		abstract Node<K, V> nodeAhead(Node<K, V> node);

		@Override
		public Map.Entry<K, V> next() {
			Node<K, V> result = cursor;
			cursor = advance();
			return result;
		}

		@Override
		public boolean hasNext() {
			return cursor != null;
		}
	}
}
