/*
 * Common contract for database context events: each one exposes its source object and an event
 * type, and INIT and DESTROY are the only types.
 */
package com.torrerio.iportal.database.event;

public interface DatabaseContextEvent {
    /**
     * 获取事件源
     * @return 事件源
     */
    Object getEventSource();
    
    DatabaseContextEventType getEventType();

    /**
     * 数据库上下文事件类型
     *
     */
    public enum DatabaseContextEventType {

        /**
         * 初始化
         */
        INIT,
        /**
         * 销毁
         */
        DESTROY
    }
}
