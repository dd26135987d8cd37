/*
 * Carries the object that triggered a database context teardown and always reports the DESTROY
 * event type, so listeners can tell it apart from an init event.
 */
package com.torrerio.iportal.database.event;

public class DatabaseContextDestroyEvent implements DatabaseContextEvent {

    private Object eventSource;

    public DatabaseContextDestroyEvent(Object eventSource) {
        this.eventSource=eventSource;
    }

    @Override
    public Object getEventSource() {
        return eventSource;
    }

    @Override
    public DatabaseContextEventType getEventType() {
    	return DatabaseContextEventType.DESTROY;
    }
}
