/*
 * Runs a SelectionKeyDispatcher over a non-blocking loopback server socket. It checks that
 * selections reach onKeysSelected, and that an exception thrown there goes to onException without
 * ending the dispatch: the second connection is still accepted after the first one throws. The
 * handler fills copy-on-write lists and counts down latches, and the test thread waits on the
 * latches for two accepts and for onQuit after stop.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SelectionKeyDispatcherTest {

    @Test(timeout = 20000)
    public void acceptedConnectionsReachTheHandlerAndErrorsGoToOnException() throws Exception {
        final Selector selector = Selector.open();
        final ServerSocketChannel server = ServerSocketChannel.open();
        // Port 0 lets the system pick a free port; the clients below connect to whatever
        // getLocalAddress reports.
        server.bind(new InetSocketAddress("127.0.0.1", 0));
        server.configureBlocking(false);
        server.register(selector, SelectionKey.OP_ACCEPT);
        final List<SocketChannel> accepted = new CopyOnWriteArrayList<SocketChannel>();
        final List<Throwable> errors = new CopyOnWriteArrayList<Throwable>();
        final CountDownLatch twoAccepted = new CountDownLatch(2);
        final CountDownLatch quit = new CountDownLatch(1);
        SelectionKeyDispatcher<SelectionKeyDispatcher.SelectedKeysHandler> dispatcher = new SelectionKeyDispatcher<SelectionKeyDispatcher.SelectedKeysHandler>(
                selector, new SelectionKeyDispatcher.SelectedKeysHandler() {
                    @Override
                    public void onKeysSelected(Set<SelectionKey> keys) {
                        // Keys stay in a Selector's selected-key set until removed, so the handler
                        // empties the set itself after each selection.
                        keys.clear();
                        try {
                            SocketChannel channel = server.accept();
                            // accept on a non-blocking server channel returns null when no
                            // connection is pending, so a selection with nothing to accept adds
                            // nothing.
                            if (channel != null) {
                                accepted.add(channel);
                                twoAccepted.countDown();
                                // Only the first accepted connection throws, and only after it has
                                // been counted, so the latch still reaches zero and errors ends up
                                // with exactly one entry.
                                if (accepted.size() == 1) {
                                    throw new IllegalArgumentException("first connection refused");
                                }
                            }
                        } catch (IOException e) {
                            // onKeysSelected declares no checked exceptions, so an accept failure
                            // is rethrown unchecked and would reach onException like the
                            // deliberate one.
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        errors.add(throwable);
                    }

                    @Override
                    public void onQuit() {
                        quit.countDown();
                    }
                }, "test");
        dispatcher.start();
        SocketChannel first = SocketChannel.open(server.getLocalAddress());
        SocketChannel second = SocketChannel.open(server.getLocalAddress());
        try {
            assertTrue(twoAccepted.await(10, TimeUnit.SECONDS));
            dispatcher.stop();
            assertTrue(quit.await(10, TimeUnit.SECONDS));
            assertEquals(1, errors.size());
            assertEquals("first connection refused", errors.get(0).getMessage());
        } finally {
            first.close();
            second.close();
            for (SocketChannel channel : accepted) {
                channel.close();
            }
            server.close();
            selector.close();
        }
    }
}
