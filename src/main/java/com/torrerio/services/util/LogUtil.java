/*
 * Builds a cal10n LocLogger for a class, whose localized messages are resolved by the given
 * IMessageConveyor.
 */
package com.torrerio.services.util;

import org.slf4j.cal10n.LocLogger;
import org.slf4j.cal10n.LocLoggerFactory;

import ch.qos.cal10n.IMessageConveyor;

/**
 * 日志工具类：按类名和资源管理器获取国际化日志对象.
 */
public final class LogUtil {

    private LogUtil() {
    }

    /**
     * 获取一个用 messageConveyor（通常是 {@link ResourceManager}）翻译消息的日志对象.
     */
    public static LocLogger getLocLogger(Class<?> clazz, IMessageConveyor messageConveyor) {
        // A new factory is created on every call.
        return new LocLoggerFactory(messageConveyor).getLocLogger(clazz);
    }
}
