/*
 * Runs once for each select round that returned keys, passing the dispatcher's selected-key set to
 * the handler's onKeysSelected; the dispatcher wraps it together with SelectKeysErrorHandler.
 */
package com.torrerio.services.util;

import java.nio.channels.SelectionKey;
import java.util.Set;
import java.util.concurrent.Callable;

class SelectKeysCallable implements Callable<Void> {
    final SelectionKeyDispatcher dispatcher;

    SelectKeysCallable(SelectionKeyDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public Void call() {
        // Passes the selector's own set, not a copy, so removing handled keys is up to the
        // handler.
        Set<SelectionKey> keys = dispatcher.selector.selectedKeys();
        dispatcher.handler.onKeysSelected(keys);
        return null;
    }
}
