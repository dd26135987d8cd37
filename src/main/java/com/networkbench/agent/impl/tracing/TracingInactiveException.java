package com.networkbench.agent.impl.tracing;

/**
 * Thrown when a unit is entered or exited while no trace is running.
 */
public class TracingInactiveException extends RuntimeException {
}
