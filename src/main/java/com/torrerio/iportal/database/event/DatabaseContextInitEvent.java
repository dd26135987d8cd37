/*
 * Carries the object that triggered a database context startup and always reports the INIT event
 * type; the source is stored as given, possibly null.
 */
package com.torrerio.iportal.database.event;

public class DatabaseContextInitEvent implements DatabaseContextEvent {

    private Object eventSource;

    public DatabaseContextInitEvent(Object eventSource) {
        this.eventSource=eventSource;
    }

    @Override
    public Object getEventSource() {
        return eventSource;
    }

    @Override
    public DatabaseContextEventType getEventType() {
    	return DatabaseContextEventType.INIT;
    }
}
