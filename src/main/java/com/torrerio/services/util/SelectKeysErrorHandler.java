/*
 * Error callback paired with SelectKeysCallable, forwarding any failure from key handling to the
 * dispatcher handler's onException.
 */
package com.torrerio.services.util;

class SelectKeysErrorHandler implements DelegatingErrorHandlingCallable.ErrorHandler {
    final SelectionKeyDispatcher dispatcher;

    SelectKeysErrorHandler(SelectionKeyDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleError(Throwable throwable) {
        dispatcher.handler.onException(throwable);
    }
}
