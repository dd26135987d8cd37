/*
 * Checks that TimeUtil's formatting, parsing and millisecond reads all go through whatever Clock
 * is installed on the shared INSTANCE, and that formatDate still works after its private formatter
 * field is cleared. Both tests change the singleton, so the first puts the system clock back in a
 * finally block.
 */
package com.networkbench.agent.impl.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Date;

public class TimeUtilTest {
    /**
     * A fixed instant with a nonzero millisecond part, so the .123 fraction has to survive both
     * formatting and parsing.
     */
    private static final long TIME = 1700000000123L;

    @Test
    public void formatsAndParsesTheClocksTime() throws Exception {
        TimeUtil time = TimeUtil.INSTANCE;
        time.setClock(new Clock() {
            public Date currentDate() {
                return new Date(TIME);
            }

            public long currentTimeMillis() {
                return TIME;
            }
        });
        try {
            assertEquals("2023-11-14T22:13:20.123+0000", time.currentTimestamp());
            assertEquals(TIME, time.currentTimeMillis());
            // The same instant written with an eight-hour offset must parse to the same millis, so
            // parseTime honours the zone suffix instead of assuming UTC.
            assertEquals(TIME, time.parseTime("2023-11-15T06:13:20.123+0800"));
        } finally {
            // Passing null returns the shared singleton to live time. Without this, a failed
            // assertion would leave every later test on the fixed clock.
            time.setClock(null);
        }
        // A reading within one second of System time shows that the null clock really restored
        // live time.
        assertTrue(Math.abs(time.currentTimeMillis() - System.currentTimeMillis()) < 1000);
    }

    @Test
    public void formatDateBuildsAMissingFormatter() throws Exception {
        Field formatter = TimeUtil.class.getDeclaredField("formatter");
        formatter.setAccessible(true);
        // Clearing the field by reflection sets up a formatter that was never built, so formatDate
        // has to create one rather than fail.
        formatter.set(TimeUtil.INSTANCE, null);
        assertEquals("1970-01-01T00:00:00.000+0000", TimeUtil.INSTANCE.formatDate(new Date(0)));
        assertEquals(0, TimeUtil.INSTANCE.parseTime("1970-01-01T00:00:00.000+0000"));
    }
}
