/*
 * Tests the queue from ApiClient.newRequestQueue against a local HTTPS server. Requests under
 * AppConfig.url are expected to carry the stored session token, the configured API key and a
 * no-store cache header in place of the caller's, while other URLs keep the caller's headers
 * unchanged. The server starts once per class and records each request's headers by raw path in a
 * shared map, which setUp clears and the tests then read. send drives one request to an answer by
 * idling the main looper. Plain-HTTP requests and a redirect are each expected to end in an error.
 */
package com.quaberen.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidkeystore.AndroidKeyStoreProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.quaberen.android.AppConfig;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/** The server uses the JDK's TLS, which the Conscrypt provider Robolectric installs would break. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Written by the server's handler thread and read by the test thread, hence a concurrent map;
     * a second request to the same path overwrites the first one's headers.
     */
    private static final Map<String, Headers> received = new ConcurrentHashMap<>();
    private static HttpsServer server;
    private static String origin;

    private final Context context = RuntimeEnvironment.getApplication();

    /** An HTTPS server on localhost with a certificate made here, trusted by HttpsURLConnection. */
    @BeforeClass
    public static void startServer() throws Exception {
        File dir = Files.createTempDirectory("tls").toFile();
        File store = new File(dir, "server.p12");
        // Makes a 2048-bit RSA key pair with a self-signed certificate for localhost, valid for
        // two days, using keytool from the running JDK; the subject alternative name lets hostname
        // checks pass for localhost.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "changeit")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // The tool's output is discarded, so a non-zero exit code is the only sign here that it
        // failed.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The keystore holds only the entry just made, so the server's own certificate is the sole
        // trust anchor of this context.
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        // Set as the process-wide default so that HttpsURLConnection clients in this test process
        // trust the server.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        // Port 0 lets the system pick a free port, which is read back into origin once the server
        // is running.
        server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            // Headers are recorded before any answer is sent, so a redirected request still leaves
            // an entry.
            received.put(exchange.getRequestURI().getRawPath(), exchange.getRequestHeaders());
            // A path ending in /redirect gets a 302 to /api/target with no body (length -1); every
            // other path gets 200 with a two-byte body.
            if (exchange.getRequestURI().getPath().endsWith("/redirect")) {
                exchange.getResponseHeaders().add("Location", "/api/target");
                exchange.sendResponseHeaders(302, -1);
            } else {
                byte[] body = "ok".getBytes();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        origin = "https://localhost:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
        received.clear();
        // The base points at this server, so tests can send to paths both inside and outside it.
        AppConfig.url = origin + "/api/";
        AppConfig.apiKey = "key-1";
        // Saved after url is set, because the token is expected to be read back only for the base
        // it was saved under; SessionStoreTest.TOKEN is the token that credentialed requests must
        // carry.
        SessionStore.save(context, SessionStoreTest.SIGN_IN);
    }

    /** Sends a GET with the given caller headers through the app's queue; returns the error, if any. */
    private VolleyError send(String url, Map<String, String> headers) {
        // A new queue for each call, stopped before returning, so no dispatcher threads outlive
        // one send.
        RequestQueue queue = ApiClient.newRequestQueue(context);
        // A one-slot array lets the listener lambdas record the outcome: the response string on
        // success or the VolleyError on failure.
        Object[] result = new Object[1];
        // The override hands the caller's headers to the request; the tests then check whether
        // they reach the server unchanged or replaced.
        Request<String> request = new StringRequest(url, response -> result[0] = response, error -> result[0] = error) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };
        queue.add(request);
        // Volley's default delivery posts results to the main looper, which Robolectric runs only
        // when idled, so the loop idles it until a listener fires or ten seconds pass; yield gives
        // the network threads time between idles.
        long end = System.currentTimeMillis() + 10_000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        queue.stop();
        // A timeout leaves the slot null and fails here, naming the URL.
        assertNotNull("no answer from " + url, result[0]);
        // Null means success; an error carries the cause or network response that the tests
        // inspect.
        return result[0] instanceof VolleyError ? (VolleyError) result[0] : null;
    }

    private static Map<String, String> callerCredentials() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer caller");
        headers.put("x-api-key", "key-1");
        headers.put("Cache-Control", "max-age=60");
        return headers;
    }

    @Test
    public void apiRequestCarriesSessionCredentials() {
        // All three caller headers are set, so the test can tell that each one was replaced: the
        // server must see the session token, key-1 and no-store.
        assertNull(send(origin + "/api/items", callerCredentials()));
        Headers headers = received.get("/api/items");
        assertEquals("Bearer " + SessionStoreTest.TOKEN, headers.getFirst("Authorization"));
        assertEquals("key-1", headers.getFirst("x-api-key"));
        assertEquals("no-store", headers.getFirst("Cache-Control"));
    }

    @Test
    public void requestsOutsideTheApiGetNoCredentials() {
        // A path outside /api/, a file under /api/ with an upper-case extension, and a path that
        // climbs out of /api/ with ..; each must arrive with the caller's headers and no API key.
        for (String path : new String[] {"/other/items", "/api/avatar.PNG", "/api/../other"}) {
            assertNull(send(origin + path, callerCredentials()));
            // Takes the single recorded entry instead of looking up the path, so the check does
            // not depend on how the path was written on the wire; clearing after each pass keeps
            // exactly one entry.
            Headers headers = received.values().iterator().next();
            assertEquals(path, "Bearer caller", headers.getFirst("Authorization"));
            assertNull(path, headers.getFirst("x-api-key"));
            assertEquals(path, "max-age=60", headers.getFirst("Cache-Control"));
            received.clear();
        }
    }

    @Test
    public void plainHttpIsRefused() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer caller");
        // A caller's Authorization header on a plain-HTTP URL outside the API is expected to fail,
        // with the HTTPS message as the error's cause.
        VolleyError error = send("http://localhost:" + server.getAddress().getPort() + "/other", headers);
        assertEquals("HTTPS is required for credentialed requests.", error.getCause().getMessage());

        // An http API base is expected to fail with its own message, and the request must not be
        // recorded by the server.
        AppConfig.url = "http://localhost:" + server.getAddress().getPort() + "/api/";
        error = send(AppConfig.url + "items", new HashMap<>());
        assertEquals("A valid HTTPS API base is required.", error.getCause().getMessage());
        assertFalse(received.containsKey("/api/items"));
    }

    @Test
    public void redirectIsNotFollowed() {
        // The 302 must come back as an error with that status, and the missing /api/target entry
        // shows the redirect was not followed.
        VolleyError error = send(origin + "/api/redirect", new HashMap<>());
        assertEquals(302, error.networkResponse.statusCode);
        assertFalse(received.containsKey("/api/target"));
    }
}
