package com.networkbench.agent.impl.instrumentation;

import java.util.ArrayDeque;

/**
 * Stack of open units on one thread; peek() gives null when it is empty.
 */
public class TraceStack<T> extends ArrayDeque<T> {
}
