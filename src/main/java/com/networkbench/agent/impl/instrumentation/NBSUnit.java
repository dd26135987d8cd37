/*
 * Records one traced unit: a random id, its parent's id, entry and exit times, thread, metric name
 * and a completion flag. Children are linked only by their UUIDs, not as unit objects.
 */
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.logging.LogFactory;
import com.networkbench.agent.impl.logging.LogFactoryBase;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One timed unit of a trace. Children are kept by id, in the order they were added.
 */
public class NBSUnit {
    protected final LogFactoryBase log = LogFactory.getLogger();

    public UUID myUUID = UUID.randomUUID();
    public UUID parentUUID;
    public long entryTimestamp;
    public long exitTimestamp;
    public String metricName;
    public long threadId;
    public String threadName;
    public boolean isComplete;

    /**
     * Copy-on-write set: adding the same child twice keeps one id, and iterating while another
     * thread adds does not throw.
     */
    private final Set<UUID> children = new CopyOnWriteArraySet<UUID>();

    public Set<UUID> getChildren() {
        return children;
    }

    public void addChild(NBSUnit child) {
        children.add(child.myUUID);
    }

    public void complete() {
        isComplete = true;
    }
}
