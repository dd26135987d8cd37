package com.networkbench.agent.impl.network;

import java.util.Date;

/**
 * Time source for TimeUtil, so that it can be replaced.
 */
public interface Clock {
    Date currentDate();

    long currentTimeMillis();
}
