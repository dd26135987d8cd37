/*
 * Checks that the crash store keeps only the five newest crashes, keyed by timestamp. Deleting a
 * timestamp removes its entry, and clearing the store leaves a count of 0 and no oldest timestamp.
 */
package com.networkbench.agent.impl.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsCrashStoreTest {
    @Test
    public void keepsTheFiveNewestCrashes() {
        CrashStorage store = new SharedPrefsCrashStore(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 7; i++) {
            // Seven saves with timestamps 1700000000000 to 1700000000006 drop the two oldest,
            // leaving 2 to 6.
            store.saveCrash("170000000000" + i, "{\"crash\":" + i + "}");
        }
        assertEquals(5, store.getCount());
        assertEquals("1700000000002", store.getOldestTimestamp());
        assertEquals(new HashSet<>(Arrays.asList("{\"crash\":2}", "{\"crash\":3}", "{\"crash\":4}", "{\"crash\":5}",
                "{\"crash\":6}")), new HashSet<>(store.getAllCrashes()));

        // Deleting by timestamp removes that one entry and leaves the other four.
        store.deleteCrash("1700000000002");
        assertEquals(new HashSet<>(Arrays.asList("1700000000003", "1700000000004", "1700000000005", "1700000000006")),
                store.getAllEntries().keySet());
        store.clearAll();
        assertEquals(0, store.getCount());
        assertNull(store.getOldestTimestamp());
    }
}
