package com.networkbench.agent.impl.request;

/** A network request record of AppStartTrace; no member of it is called. */
public class RequestRecord {
}
