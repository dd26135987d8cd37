/*
 * Checks QueuedHashMap as a map bounded to a capacity, whose queue order follows the latest put of
 * each key.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class QueuedHashMapTest {

    @Test
    public void oldestKeyIsEvictedAndReputtingRefreshesIt() {
        QueuedHashMap<String, Integer> map = new QueuedHashMap<String, Integer>(2);
        map.put("a", 1);
        map.put("b", 2);
        // Re-putting "a" moves it behind "b", so adding "c" past the capacity of 2 evicts "b".
        map.put("a", 10);
        map.put("c", 3);
        assertNull(map.get("b"));
        assertEquals(Integer.valueOf(10), map.get("a"));
        assertEquals(2, map.size());
        // peek and poll work from the oldest end: 10 for "a", then 3 for "c", then null once
        // empty.
        assertEquals(Integer.valueOf(10), map.peek());
        assertEquals(Integer.valueOf(10), map.poll());
        assertEquals(Integer.valueOf(3), map.poll());
        assertNull(map.poll());
    }
}
