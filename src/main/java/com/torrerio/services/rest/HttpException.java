/*
 * Runtime exception that carries a message, an optional cause and a Restlet Status. The status is
 * either passed in directly or looked up from a numeric code with Status.valueOf. The no-argument
 * and message-only constructors leave the status null until setErrorStatus is called, and
 * getErrorMsg just returns the exception message.
 */
package com.torrerio.services.rest;

import org.restlet.data.Status;

/**
 * HTTP异常
 */
public class HttpException extends RuntimeException {
	private static final long serialVersionUID = -3286032107078353210L;
	/**
	 * Null after the no-argument or message-only constructors, so code that reads it through
	 * getErrorStatus must handle null.
	 */
	private Status errorStatus;

	public HttpException() {
		super();
	}

	/**
	 * 
	 * @param errorCode
	 *            错误代码，必须为三位数字。参见{@link org.restlet.data.Status Status}
	 * @param msg
	 */
	public HttpException(final int errorCode, final String msg) {
		super(msg);
		// The code is turned into a Status once, at construction, so later reads see that object
		// and not the int.
		this.errorStatus = Status.valueOf(errorCode);
	}

	public HttpException(final int errorCode, final String msg, final Throwable cause) {
		super(msg, cause);
		this.errorStatus = Status.valueOf(errorCode);
	}

	public HttpException(final String msg) {
		super(msg);
	}

	public HttpException(final Status errorStatus, final String errorMsg) {
		super(errorMsg);
		this.errorStatus = errorStatus;
	}

	public HttpException(final Status errorStatus, final String errorMsg, final Throwable cause) {
		super(errorMsg, cause);
		this.errorStatus = errorStatus;
	}

	public String getErrorMsg() {
		return getMessage();
	}

	public Status getErrorStatus() {
		return errorStatus;
	}

	public void setErrorStatus(final Status errorStatus) {
		this.errorStatus = errorStatus;
	}
}
