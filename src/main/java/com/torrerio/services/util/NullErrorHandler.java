package com.torrerio.services.util;

/**
 * Error handler that discards every throwable it receives and does nothing.
 */
final class NullErrorHandler implements DelegatingErrorHandlingCallable.ErrorHandler
{

	static final NullErrorHandler INSTANCE = new NullErrorHandler();

	private NullErrorHandler()
	{
	}

	@Override
	public final void handleError(Throwable t)
	{
	}
}
