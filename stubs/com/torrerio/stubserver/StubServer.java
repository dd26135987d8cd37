/*
 * Stand-in for the remote GIS/map server that RestMapProvider and the com.torrerio.android
 * services talk to. It is not the real server: a small HTTP server on loopback whose endpoints
 * (map/ and gis/ beside this file) compute their answers from a small shipped data file.
 */
package com.torrerio.stubserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.torrerio.stubserver.gis.GisEndpoints;
import com.torrerio.stubserver.map.MapEndpoints;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServer {
    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.start();
        return new StubServer(server);
    }

    /** http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void handle(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves the map and the GIS endpoints on 127.0.0.1:port (args[0]; a free port without it) until killed. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("map service: " + MapEndpoints.install(server));
        System.out.println("GIS service: " + GisEndpoints.install(server));
    }
}
