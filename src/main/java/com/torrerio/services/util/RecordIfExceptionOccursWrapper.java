/*
 * Error handler that forwards each error to a delegate and records that one occurred; the flag is
 * set first, so hasError reports true even if the delegate throws.
 */
package com.torrerio.services.util;

final class RecordIfExceptionOccursWrapper implements DelegatingErrorHandlingCallable.ErrorHandler {
	private boolean errorRecorded = false;
	private DelegatingErrorHandlingCallable.ErrorHandler delegate;

	RecordIfExceptionOccursWrapper(DelegatingErrorHandlingCallable.ErrorHandler delegate) {
		this.delegate = delegate;
	}

	final boolean hasError() {
		return errorRecorded;
	}

	@Override
	public final void handleError(Throwable exception) {
		errorRecorded = true;
		delegate.handleError(exception);
	}

}
