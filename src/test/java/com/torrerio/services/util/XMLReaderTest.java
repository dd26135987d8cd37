/*
 * Writes a small capabilities document with XMLRecord and checks its exact text, including
 * escaping, CDATA and an empty element. It then serves that text from a loopback HttpServer to
 * test XMLReader's fetching, caching and node helpers. The server counts requests, which lets the
 * test tell a network fetch from a cache hit.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpServer;

public class XMLReaderTest {

    private static String capabilities() {
        StringWriter out = new StringWriter();
        XMLRecord record = new XMLRecord();
        record.setWriter(out);
        record.startDocument("UTF-8", "1.0");
        record.openStartElement("Capabilities", null);
        record.attribute("version", "1.1");
        record.openStartElement("Layer", null);
        record.attribute("name", "a&b \"c\"");
        record.openStartElement("Title", null);
        record.characters("World");
        record.endElement("Title");
        record.openStartElement("Title", null);
        record.characters("Cities <1M");
        record.endElement("Title");
        record.openStartElement("Abstract", null);
        record.cdata("<raw>");
        record.endElement("Abstract");
        record.endElement("Layer");
        record.element("Empty");
        record.endElement("Capabilities");
        return out.toString();
    }

    @Test
    public void documentsAreFetchedFromAServerOnceAndRead() throws Exception {
        String xml = capabilities();
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Capabilities version=\"1.1\"><Layer name=\"a&amp;b &quot;c&quot;\">"
                + "<Title>World</Title><Title>Cities &lt;1M</Title><Abstract><![CDATA[<raw>]]></Abstract></Layer><Empty/>"
                + "</Capabilities>", xml);
        final byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        final AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().equals("/caps.xml");
            // A length of −1 sends no body, so the 404 reply is empty.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(body);
                }
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertArrayEquals(body, XMLReader.getBytesByURL(base + "/caps.xml", null, null));
            // A 404 is expected to give null, not an exception.
            assertNull(XMLReader.getBytesByURL(base + "/missing.xml", null, null));

            Document document = XMLReader.getDocumentByPraseUrl(base + "/caps.xml", "user", "secret");
            assertSame(document, XMLReader.getDocumentByPraseUrl(base + "/caps.xml", "user", "secret"));
            // Three requests so far: the two getBytesByURL calls and one fetch for the document.
            // The second parse with the same URL and credentials therefore came from the cache.
            assertEquals(3, requests.get());
            // a caller without those credentials does not get their cached document
            assertNotSame(document, XMLReader.getDocumentByPraseUrl(base + "/caps.xml", null, null));
            assertEquals(4, requests.get());

            // The text has no whitespace between tags, so the root's first child is the Layer
            // element itself, not a text node.
            Node layer = document.getDocumentElement().getFirstChild();
            assertArrayEquals(new String[] { "World", "Cities <1M" }, XMLReader.getChildNodeValues(layer, "Title"));
            // Asked for name and missing, only the attribute that is present comes back, with its
            // entities decoded.
            assertEquals(Collections.singletonMap("name", "a&b \"c\""),
                    XMLReader.getNodeAttributes(layer, new String[] { "name", "missing" }));
            // Entry 0 of the one-argument form is expected to list the root's only attribute name.
            assertArrayEquals(new String[] { "version" }, XMLReader.getNodeAttributes(document.getDocumentElement())[0]);
            // Empty has no text content, so its value is the empty string.
            assertEquals("", XMLReader.getNodeValue(document.getDocumentElement().getLastChild()));
        } finally {
            server.stop(0);
        }
    }
}
