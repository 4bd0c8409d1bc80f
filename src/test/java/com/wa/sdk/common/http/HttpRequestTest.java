/*
 * Tests HttpRequest's GET and POST helpers and its parameter-string builder over real loopback
 * sockets. A JDK HttpServer on a free port echoes the request method, raw query and body, or
 * answers 404 with fixed text on /missing, so each assertion sees exactly what the client sent.
 * Class-level setup routes http URLs through Android's okhttp-based handler. Each test gets a
 * fresh server, which is stopped afterwards.
 */
package com.wa.sdk.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * HttpRequest on Android's HTTP stack against a loopback server that answers "METHOD query body",
 * and 404 on /missing.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    private HttpServer server;
    private String base;

    @BeforeClass
    public static void useAndroidHttpStack() {
        // setURLStreamHandlerFactory may be set only once per JVM, hence @BeforeClass. Returning
        // null for other protocols leaves them to the default handlers.
        URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new com.android.okhttp.HttpHandler() : null);
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            // Drains the whole request body byte by byte before replying.
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            // For a POST to /post with body a=1&b=x+y the echo is "POST null a=1&b=x+y", since
            // getRawQuery gives null when there is no query.
            byte[] answer = (missing ? "no such page" : exchange.getRequestMethod() + " "
                    + exchange.getRequestURI().getRawQuery() + " " + body.toString("UTF-8"))
                    .getBytes(StandardCharsets.UTF_8);
            // The declared length must match the number of bytes written afterwards.
            exchange.sendResponseHeaders(missing ? 404 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * HashMap iteration order is not guaranteed, so the expected strings show the helpers sorting
     * keys, a before b.
     */
    private static Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("b", "x y");
        params.put("a", 1);
        return params;
    }

    @Test
    public void postSendsSortedEncodedParamsAsBody() throws Exception {
        HttpResult<String> result = HttpRequest.httpPostRequest(null, base + "/post", params());
        assertEquals(200, result.getCode());
        // Params go into the body sorted and URL-encoded, with the space in "x y" becoming "+",
        // and the query stays null.
        assertEquals("POST null a=1&b=x+y", result.getResponseData());
    }

    @Test
    public void getAppendsParamsToTheQuery() throws Exception {
        // GET appends params after an existing query with "&", or starts a new query. The body is
        // empty, so the echo ends in a space.
        assertEquals("GET k=v&a=1&b=x+y ", HttpRequest.httpGetRequest("T", base + "/get?k=v", params()).getResponseData());
        assertEquals("GET a=1&b=x+y ", HttpRequest.httpGetRequest("T", base + "/get", params()).getResponseData());
    }

    @Test
    public void errorStatusGivesItsCodeAndErrorBody() throws Exception {
        // On 404 both helpers are expected to return the status code and the error body; GET also
        // carries the reason phrase "Not Found".
        HttpResult<String> post = HttpRequest.httpPostRequest("T", base + "/missing", null);
        assertEquals(404, post.getCode());
        assertEquals("no such page", post.getResponseData());
        HttpResult<String> get = HttpRequest.httpGetRequest("T", base + "/missing", params());
        assertEquals(404, get.getCode());
        assertEquals("Not Found", get.getMessage());
        assertEquals("no such page", get.getResponseData());
    }

    @Test
    public void paramsStringRules() throws Exception {
        // An empty or a null map gives null, not an empty string.
        assertNull(HttpRequest.getParamsString(new HashMap<String, Object>(), true, true));
        assertNull(HttpRequest.getParamsString(null, true, true));
        Map<String, Object> params = params();
        params.put("c", "");
        params.put("0", null);
        // The (true, false) form drops null and empty values and encodes the rest. The (false,
        // true) form keeps them, writing null as "null" and empty as "c=", and leaves values raw.
        // Keys sort as strings, so "0" precedes "a".
        assertEquals("a=1&b=x+y", HttpRequest.getParamsString(params, true, false));
        assertEquals("0=null&a=1&b=x y&c=", HttpRequest.getParamsString(params, false, true));
        params.put("b", "");
        params.put("a", "");
        params.put("c", null);
        // When every value is empty or null, the (true, false) form gives an empty string rather
        // than null.
        assertEquals("", HttpRequest.getParamsString(params, true, false));
    }
}
