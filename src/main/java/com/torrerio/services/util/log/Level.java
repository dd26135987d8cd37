/*
 * Immutable, serializable pair of a level name and a priority; no equals is defined, so two
 * instances with equal values are still distinct objects.
 */
package com.torrerio.services.util.log;

import java.io.Serializable;

/**
 * 日志级别：名称和优先级（数值越大越严重）.
 */
public class Level implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final int priority;

    public Level(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }
}
