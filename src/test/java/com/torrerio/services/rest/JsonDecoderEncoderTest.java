/*
 * Starts a Jersey container on a stub HTTP server with JsonDecoder and JsonEncoder registered as
 * JAX-RS providers, posts a JSON point to a resource and checks the encoded reply, then checks
 * that malformed input becomes a bad-request HttpException. A second test drives the same two
 * classes through their Restlet side, building representations for several media types and
 * decoding their text back. The tests share no state, and each creates its own decoder and
 * encoder.
 */
package com.torrerio.services.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.jersey.api.container.ContainerFactory;
import com.sun.jersey.api.core.DefaultResourceConfig;
import com.sun.jersey.api.core.ResourceConfig;
import com.sun.net.httpserver.HttpHandler;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.rest.decoders.JsonDecoder;
import com.torrerio.services.rest.encoders.JsonEncoder;
import com.torrerio.stubserver.StubServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

import org.junit.Test;
import org.restlet.data.MediaType;
import org.restlet.data.Status;
import org.restlet.ext.json.JsonRepresentation;
import org.restlet.representation.Representation;

public class JsonDecoderEncoderTest {

    /**
     * Resource bound at "points" for the Jersey test; Jersey reads the request body into Point2D
     * through JsonDecoder and writes the result through JsonEncoder, so a reply of (2.5, 3) for an
     * input of (1.5, 2) shows both directions worked.
     */
    @Path("points")
    public static class PointResource {
        @POST
        @Consumes("application/json")
        @Produces("application/json")
        public Point2D offset(Point2D point) {
            return new Point2D(point.x + 1, point.y + 1);
        }
    }

    @Test
    public void jaxRsReaderAndWriterHostedByJersey() throws Exception {
        DefaultResourceConfig config = new DefaultResourceConfig(PointResource.class);
        // Adding the decoder and encoder as singletons hands Jersey these instances as the message
        // body reader and writer for JSON.
        config.getSingletons().add(new JsonDecoder());
        config.getSingletons().add(new JsonEncoder());
        config.getFeatures().put(ResourceConfig.FEATURE_DISABLE_WADL, true);
        StubServer server = StubServer.start(0);
        server.handle("/", ContainerFactory.createContainer(HttpHandler.class, config));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/points").openConnection();
            // The timeouts make a hung server fail the test instead of blocking it.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write("{\"x\":1.5,\"y\":2}".getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, connection.getResponseCode());
            // The reply must carry the UTF-8 charset even though the resource only declares
            // application/json.
            assertEquals("application/json;charset=UTF-8", connection.getContentType());
            String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(new Point2D(2.5, 3), new JsonDecoder().toObject(body, Point2D.class));
        } finally {
            // Stopping in finally releases the server even when an assertion above fails.
            server.stop();
        }
        try {
            // A truncated document such as {"x": must surface as an HttpException with status 400
            // rather than as a parse error; annotations, media type and headers are passed as
            // null, so the reader must cope without them.
            new JsonDecoder().readFrom(Object.class, Point2D.class, null, null, null,
                    new ByteArrayInputStream("{\"x\":".getBytes(StandardCharsets.UTF_8)));
            fail();
        } catch (HttpException e) {
            assertEquals(Status.CLIENT_ERROR_BAD_REQUEST, e.getErrorStatus());
        }
    }

    @Test
    public void restletRepresentations() throws Exception {
        JsonEncoder encoder = new JsonEncoder();
        Representation representation = encoder.toRepresentation(MediaType.APPLICATION_JSON, new Point2D(1, 2));
        assertTrue(representation instanceof JsonRepresentation);
        assertEquals(MediaType.APPLICATION_JSON, representation.getMediaType());
        JsonDecoder decoder = new JsonDecoder();
        assertEquals(new Point2D(1, 2), decoder.toObject(representation.getText(), Point2D.class));
        // A String payload comes out as its own text, not quoted as a JSON string.
        assertEquals("text", encoder.toRepresentation(MediaType.APPLICATION_JSON, "text").getText());
        // A media type the encoder does not handle yields null instead of a representation.
        assertNull(encoder.toRepresentation(MediaType.TEXT_XML, new Point2D(1, 2)));
        // a client that takes any type gets JSON
        assertEquals("{\"x\":1,\"y\":2}", encoder.toRepresentation(MediaType.ALL, new Point2D(1, 2)).getText());
        // The decoder also accepts the application/jsonp media type.
        assertTrue(decoder.isDecoderAllow(new MediaType("application/jsonp")));
    }
}
