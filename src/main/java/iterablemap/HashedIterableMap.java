/*
 * Adds a hash index from key to node over the parent's insertion-ordered list, so lookups skip the
 * linear scan, and putIfAbsent and remove keep both in step.
 */
package iterablemap;

import java.util.HashMap;
import java.util.Map;

public class HashedIterableMap<K, V> extends SafeIterableMap<K, V> {
	private final HashMap<K, Node<K, V>> map = new HashMap<>();

	@Override
	protected Node<K, V> findNode(K k) {
		return map.get(k);
	}

	public boolean contains(K key) {
		return map.containsKey(key);
	}

	@Override
	public V putIfAbsent(K key, V value) {
		Node<K, V> current = findNode(key);
		if (current != null) {
			return current.value;
		}
		Node<K, V> entry = append(key, value);
		map.put(key, entry);
		return null;
	}

	@Override
	public V remove(K key) {
		// The parent finds the node through the overridden findNode, so the key may leave the
		// index only after this call.
		V removed = super.remove(key);
		map.remove(key);
		return removed;
	}

	// Returns the entry added just before the given key's entry, or null.
	public Map.Entry<K, V> entryBefore(K key) {
		if (contains(key)) {
			return map.get(key).prev;
		}
		return null;
	}
}
