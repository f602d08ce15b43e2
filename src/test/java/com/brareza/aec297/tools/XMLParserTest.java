/*
 * Checks XMLParser.getXmlFromUrl against a local JDK HttpServer. A served XML body must come back
 * unchanged. A 404 path and a refused connection must both make it throw. A fresh server is bound
 * before each test and stopped after it.
 */
package com.brareza.aec297.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class XMLParserTest {

    /**
     * Holds non-ASCII text, so the equality check in returnsTheBody also covers decoding the body
     * as UTF-8.
     */
    private static final String MENU_XML = "<?xml version=\"1.0\" encoding=\"utf-8\"?><menu><item title=\"خانه\"/></menu>";

    private HttpServer server;
    private String baseUrl;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which baseUrl reads back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/menu.xml", exchange -> {
            byte[] body = MENU_XML.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            // The length is the UTF-8 byte count, not the character count; with multi-byte
            // characters the two differ.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void returnsTheBody() throws Exception {
        assertEquals(MENU_XML, new XMLParser().getXmlFromUrl(baseUrl + "/menu.xml"));
    }

    @Test
    public void failuresThrow() throws Exception {
        // An error page must not be taken for the menu or config.
        assertThrowsOnGet(baseUrl + "/missing.xml");

        int closedPort;
        // The socket is bound and then closed by try-with-resources, so nothing listens on that
        // port when the request is made.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        assertThrowsOnGet("http://127.0.0.1:" + closedPort + "/menu.xml");
    }

    private static void assertThrowsOnGet(String url) {
        try {
            new XMLParser().getXmlFromUrl(url);
            // fail throws AssertionError, which is an Error and not an Exception, so the catch
            // below does not swallow it.
            fail("expected a failure for " + url);
        } catch (Exception expected) {
            // callers catch Exception and report failure
        }
    }
}
