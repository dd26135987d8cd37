/*
 * Unchecked exception whose message, message-and-cause and cause-only constructors pass straight
 * to RuntimeException.
 */
package com.torrerio.services.components.spi;

public class ServiceRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	public ServiceRuntimeException(String msg) {
		super(msg);
	}
	
	public ServiceRuntimeException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public ServiceRuntimeException(Throwable cause) {
		super(cause);
	}
}
