/*
 * Uncaught-exception handler set on the select thread, forwarding any throwable that escapes the
 * loop to the dispatcher handler's onException.
 */
package com.torrerio.services.util;

class SelectThreadExceptionHandler implements Thread.UncaughtExceptionHandler {
    final SelectionKeyDispatcher dispatcher;

    SelectThreadExceptionHandler(SelectionKeyDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        dispatcher.handler.onException(throwable);
    }
}
