/*
 * Thread that runs the dispatcher's select loop; the dispatcher names and starts it in
 * startThread.
 */
package com.torrerio.services.util;

class SelectThread extends Thread {
    final SelectionKeyDispatcher dispatcher;

    SelectThread(SelectionKeyDispatcher dispatcher, String name) {
        super(name);
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.runSelectLoop();
    }
}
