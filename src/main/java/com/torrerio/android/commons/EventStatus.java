/*
 * Tells a service's listener whether its processing ended normally or failed.
 */
package com.torrerio.android.commons;

/**
 * 服务处理结束时传给监听器的事件状态。
 */
public enum EventStatus {
    PROCESS_COMPLETE, PROCESS_FAILED
}
