package com.networkbench.agent.impl.appstart;

/**
 * How a unit of the start tree was entered: BLANK marks the root, ActivityCreate and
 * AttachBaseContext the hooks that begin a start, OTHER every other method.
 */
public enum EnterType {
    BLANK, ActivityCreate, AttachBaseContext, OTHER
}
