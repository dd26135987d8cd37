/*
 * Tests Tool's path, digest and proxy-node helpers. Relative paths resolve against a server home
 * that the test points at a temporary folder and restores afterwards. An object's digest is the
 * MD5 hex of its Java serialisation. The proxy node comes from the iserver_ip system property and
 * the local port.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.io.NotSerializableException;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.SerializationUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ToolTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void relativePathsResolveUnderTheServerHome() throws Exception {
        String previous = Tool.getIserverHome();
        try {
            Tool.setIserverHome(folder.getRoot().getPath());
            File expected = new File(folder.getRoot(), "output/maps/a.png").getCanonicalFile();
            // The '..' step is expected to be resolved as getCanonicalFile would, while an
            // absolute path passes through getApplicationPath unchanged.
            assertEquals(expected.getPath(), Tool.getOutputPath("output/maps/../maps/a.png"));
            assertEquals(new File(folder.getRoot(), "WEB-INF").getCanonicalPath(), Tool.getApplicationPath("WEB-INF"));
            String absolute = new File(folder.getRoot(), "x").getAbsolutePath();
            assertEquals(absolute, Tool.getApplicationPath(absolute));
        } finally {
            Tool.setIserverHome(previous);
        }
    }

    /**
     * The expected exception is only thrown by the last call, so every assertion before it must
     * already have passed for the test to succeed.
     */
    @Test(expected = NotSerializableException.class)
    public void digestIsTheMd5OfTheSerialisedBean() throws Exception {
        ArrayList<String> bean = new ArrayList<String>(Arrays.asList("layer", "\u00ff"));
        String digest = Tool.computeObjectDigest(bean);
        assertEquals(DigestUtils.md5Hex(SerializationUtils.serialize(bean)), digest);
        // An equal copy serialises to the same bytes and so gives the same digest, while adding an
        // element changes it.
        assertEquals(digest, Tool.computeObjectDigest(new ArrayList<String>(bean)));
        bean.add("more");
        assertNotEquals(digest, Tool.computeObjectDigest(bean));
        ArrayList<Object> notSerializable = new ArrayList<Object>();
        notSerializable.add(new Object());
        Tool.computeObjectDigest(notSerializable);
    }

    @Test
    public void proxyNodeIsTheConfiguredLoopbackAddressAndPort() {
        System.setProperty("iserver_ip", "127.0.0.1");
        Tool.setLocalPort("18090");
        assertEquals("127.0.0.1:18090", Tool.getProxyNode());
        // {ip} is replaced by the configured address. currentProxyNode is appended with & when the
        // URL already has a query, and with ? otherwise.
        assertEquals("http://127.0.0.1:18090/maps.json?x=1&currentProxyNode=127.0.0.1:18090",
                Tool.setProxyRequestParameter(Tool.replaceIPPart("http://{ip}:18090/maps.json?x=1")));
        assertEquals("http://h/a?currentProxyNode=127.0.0.1:18090", Tool.setProxyRequestParameter("http://h/a"));
    }
}
