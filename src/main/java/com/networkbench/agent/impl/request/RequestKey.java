package com.networkbench.agent.impl.request;

/** Key type of AppStartTrace's network requests; no member of it is called. */
public class RequestKey {
}
