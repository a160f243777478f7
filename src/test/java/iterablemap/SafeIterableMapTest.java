/*
 * Checks that HashedIterableMap keeps insertion order through removals and additions made during
 * iteration, and that it equals a SafeIterableMap holding the same entries.
 */
package iterablemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class SafeIterableMapTest {

	private static List<String> keys(Iterator<Map.Entry<String, Integer>> it) {
		List<String> out = new ArrayList<>();
		while (it.hasNext()) {
			out.add(it.next().getKey());
		}
		return out;
	}

	private static HashedIterableMap<String, Integer> abcd() {
		HashedIterableMap<String, Integer> map = new HashedIterableMap<>();
		for (String k : new String[] {"a", "b", "c", "d"}) {
			// Each key maps to its offset from 'a': a=0, b=1, c=2, d=3, inserted in that order.
			map.putIfAbsent(k, k.charAt(0) - 'a');
		}
		return map;
	}

	@Test
	public void removingWhileIteratingSkipsTheRemovedEntries() {
		HashedIterableMap<String, Integer> map = abcd();
		Iterator<Map.Entry<String, Integer>> it = map.iterator();
		List<String> seen = new ArrayList<>();
		while (it.hasNext()) {
			String key = it.next().getKey();
			seen.add(key);
			if (key.equals("b")) {
				// Removing the current entry and the one after it must not break the loop: the
				// iterator goes on to d, skipping c.
				map.remove("b");
				map.remove("c");
			}
		}
		assertEquals(List.of("a", "b", "d"), seen);
		assertEquals(2, map.size());
		assertEquals(List.of("d", "a"), keys(map.descendingIterator()));
	}

	@Test
	public void removingTheLastEntryEndsABoundedIteration() {
		HashedIterableMap<String, Integer> map = abcd();
		Iterator<Map.Entry<String, Integer>> it = map.iterator();
		// With a already returned, removing d and c leaves b as the only entry the iterator still
		// gives.
		it.next();
		map.remove("d");
		map.remove("c");
		assertEquals(List.of("b"), keys(it));
	}

	@Test
	public void iteratorWithAdditionsReachesNewEntriesAndSurvivesRemovingTheCurrentOne() {
		HashedIterableMap<String, Integer> map = abcd();
		Iterator<Map.Entry<String, Integer>> it = map.iteratorWithAdditions();
		assertEquals("a", it.next().getKey());
		map.remove("a");
		map.putIfAbsent("e", 4);
		// iteratorWithAdditions reaches e, added after it was made, while the plain iterator below
		// misses f, added after it was made.
		assertEquals(List.of("b", "c", "d", "e"), keys(it));
		Iterator<Map.Entry<String, Integer>> plain = map.iterator();
		map.putIfAbsent("f", 5);
		assertEquals(List.of("b", "c", "d", "e"), keys(plain));
	}

	@Test
	public void putIfAbsentKeepsTheFirstValueAndLookupsFollowTheIndex() {
		HashedIterableMap<String, Integer> map = abcd();
		// putIfAbsent on an existing key returns the stored 1 and leaves it in place.
		assertEquals(Integer.valueOf(1), map.putIfAbsent("b", 9));
		assertEquals("a", map.entryBefore("b").getKey());
		assertNull(map.entryBefore("a"));
		assertNull(map.remove("x"));
		map.remove("b");
		assertFalse(map.contains("b"));
		// After b is removed, entryBefore links c straight to a.
		assertEquals("a", map.entryBefore("c").getKey());
		SafeIterableMap<String, Integer> linear = new SafeIterableMap<>();
		for (String k : new String[] {"a", "c", "d"}) {
			linear.putIfAbsent(k, k.charAt(0) - 'a');
		}
		assertEquals(linear, map);
		assertEquals(linear.hashCode(), map.hashCode());
	}
}
