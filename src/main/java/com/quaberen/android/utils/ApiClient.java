/*
 * Builds a Volley request queue whose HTTP stack rebuilds every outgoing request before it is
 * sent. A request counts as an API call when it is not an image and its URL falls under the HTTPS
 * base in AppConfig.url. For those calls, caller credential and cache headers are replaced with a
 * session bearer token, the configured API key, the device id and no-store. For other hosts, an
 * x-api-key header that carries the configured key is dropped. A ThreadLocal carries the checked
 * API origin from executeRequest into createConnection, and a queue listener turns off caching for
 * API calls when they are queued.
 */
package com.quaberen.android.utils;

import android.content.Context;
import android.provider.Settings;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.quaberen.android.AppConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class ApiClient {
    private ApiClient() {
    }

    /**
     * The application context is used when there is one, so the stack's SessionStore and Settings
     * lookups never hold a shorter-lived context; the passed context is the fallback.
     */
    public static RequestQueue newRequestQueue(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        Context requestContext = appContext;
        RequestQueue queue = Volley.newRequestQueue(requestContext, new HurlStack() {
            // Set only for API calls just before super.executeRequest and cleared in its finally
            // block, so createConnection, running on the same thread, sees the origin that was
            // validated for this request.
            private final ThreadLocal<String> sendingOrigin = new ThreadLocal<>();

            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> headers) throws IOException, AuthFailureError {
                String configuredUrl = AppConfig.url;
                URI configuredBase = configuredBase(configuredUrl);
                URI destination = parse(request.getUrl());
                // This applies to every request, not only API calls: without a valid HTTPS base
                // nothing is sent.
                if (configuredBase == null || !"https".equalsIgnoreCase(configuredBase.getScheme())) {
                    throw new IOException("A valid HTTPS API base is required.");
                }
                if (destination == null) {
                    throw new IOException("Invalid request URL.");
                }

                boolean apiRequest = isApiRequest(request, destination, configuredBase);

                if (apiRequest && (!"https".equalsIgnoreCase(configuredBase.getScheme()) || !"https".equalsIgnoreCase(destination.getScheme()))) {
                    throw new IOException("HTTPS is required for API requests.");
                }

                // The request's own headers are put after the stack-supplied ones, so on a
                // duplicate name the request's value wins.
                Map<String, String> originalHeaders = new HashMap<>(headers);
                originalHeaders.putAll(request.getHeaders());
                Map<String, String> safeHeaders = new HashMap<>();
                // Caller-supplied credential and cache headers are dropped for API requests and set again below.
                for (Map.Entry<String, String> header : originalHeaders.entrySet()) {
                    String name = header.getKey();
                    if (apiRequest && ("Authorization".equalsIgnoreCase(name) || "x-api-key".equalsIgnoreCase(name)
                            || "X-Device-Id".equalsIgnoreCase(name) || "Cache-Control".equalsIgnoreCase(name)
                            || "If-None-Match".equalsIgnoreCase(name) || "If-Modified-Since".equalsIgnoreCase(name))) {
                        continue;
                    }
                    // For a non-API host, a header such as x-api-key: <configured key> is left
                    // out, while an x-api-key with any other value, or any other header, passes
                    // through.
                    if (apiRequest || !"x-api-key".equalsIgnoreCase(name) || !Objects.equals(header.getValue(), AppConfig.apiKey)) {
                        safeHeaders.put(name, header.getValue());
                    }
                }

                if (apiRequest) {
                    request.setShouldCache(false);
                    // A stored session token takes precedence; without one, a caller Authorization
                    // value is kept only if it is exactly "Bearer " plus 64 lowercase hex
                    // characters, and anything else is discarded.
                    String token = SessionStore.token(requestContext);
                    if (!configuredUrl.equals(AppConfig.url)) {
                        throw new IOException("API origin changed.");
                    }
                    if (token != null) {
                        safeHeaders.put("Authorization", "Bearer " + token);
                    } else {
                        for (Map.Entry<String, String> header : originalHeaders.entrySet()) {
                            if ("Authorization".equalsIgnoreCase(header.getKey()) && header.getValue() != null
                                    && header.getValue().matches("Bearer [a-f0-9]{64}")) {
                                safeHeaders.put("Authorization", header.getValue());
                            }
                        }
                    }
                    safeHeaders.put("x-api-key", AppConfig.apiKey);
                    String deviceId = Settings.Secure.getString(requestContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // The device id header is added only when ANDROID_ID returns a non-empty
                    // value.
                    if (deviceId != null && !deviceId.isEmpty()) {
                        safeHeaders.put("X-Device-Id", deviceId);
                    }
                    safeHeaders.put("Cache-Control", "no-store");
                }

                // This final guard also covers non-API requests: any non-HTTPS destination
                // carrying Authorization or x-api-key fails rather than sending credentials in
                // clear text.
                if (!"https".equalsIgnoreCase(destination.getScheme()) && (hasHeader(safeHeaders, "Authorization") || hasHeader(safeHeaders, "x-api-key"))) {
                    throw new IOException("HTTPS is required for credentialed requests.");
                }

                // The wrapper keeps the original method, URL and body but exposes only
                // safeHeaders. HurlStack reads it only to open the connection, and the returned
                // HttpResponse is parsed and delivered through the original request, so the parse
                // and deliver methods here are placeholders.
                Request<byte[]> sanitizedRequest = new Request<byte[]>(request.getMethod(), request.getUrl(), null) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return safeHeaders;
                    }

                    @Override
                    public String getBodyContentType() {
                        return request.getBodyContentType();
                    }

                    @Override
                    public byte[] getBody() throws AuthFailureError {
                        return request.getBody();
                    }

                    @Override
                    public String getPostBodyContentType() {
                        return request.getPostBodyContentType();
                    }

                    @Override
                    public byte[] getPostBody() throws AuthFailureError {
                        return request.getPostBody();
                    }

                    @Override
                    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                        return Response.success(response.data, null);
                    }

                    @Override
                    protected void deliverResponse(byte[] response) {
                    }
                };

                sanitizedRequest.setRetryPolicy(request.getRetryPolicy());
                if (apiRequest) {
                    sendingOrigin.set(configuredUrl);
                }
                try {
                    // No extra headers are passed because safeHeaders already merges both header
                    // sets; passing the original map would bring back the dropped headers.
                    return super.executeRequest(sanitizedRequest, Collections.emptyMap());
                } finally {
                    // Pooled network threads are reused, so the origin must not carry over to the
                    // next request on this thread.
                    sendingOrigin.remove();
                }
            }

            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                String origin = sendingOrigin.get();
                if (origin != null && !origin.equals(AppConfig.url)) {
                    throw new IOException("API origin changed.");
                }
                HttpURLConnection connection = super.createConnection(url);
                // Redirects are not followed, so a 3xx reply comes back as a response instead of
                // sending the rebuilt headers on to another location.
                connection.setInstanceFollowRedirects(false);
                if (isApiDestination(parse(url.toString()), configuredBase(AppConfig.url))) {
                    connection.setUseCaches(false);
                }
                return connection;
            }
        });
        // executeRequest disables caching only when the request reaches the network, after the
        // cache dispatcher may already have served it; marking API calls at enqueue time keeps
        // them out of the cache lookup as well.
        queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED
                    && isApiRequest(request, parse(request.getUrl()), configuredBase(AppConfig.url))) {
                request.setShouldCache(false);
            }
        });
        return queue;
    }

    private static boolean hasHeader(Map<String, String> headers, String name) {
        for (String candidate : headers.keySet()) {
            if (name.equalsIgnoreCase(candidate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The extension check runs on the lowercased path, so /v1/avatar.PNG is treated as an image
     * and gets no API headers.
     */
    private static boolean isApiRequest(Request<?> request, URI destination, URI configuredBase) {
        return !(request instanceof ImageRequest)
                && isApiDestination(destination, configuredBase)
                && !destination.getPath().toLowerCase(Locale.US).matches(".*\\.(jpg|jpeg|png|gif|webp|svg|ico|avif|bmp)$");
    }

    /**
     * Hosts are compared case-insensitively and ports by effective value, so an explicit :443 on
     * an https URL matches a base with no port; any user-info in the destination rules it out.
     */
    private static boolean isApiDestination(URI destination, URI configuredBase) {
        if (destination == null || configuredBase == null || destination.getRawUserInfo() != null
                || !destination.getHost().equalsIgnoreCase(configuredBase.getHost()) || port(destination) != port(configuredBase)) {
            return false;
        }
        String destinationPath = safePath(destination);
        String basePath = safePath(configuredBase);
        if (destinationPath == null || basePath == null) {
            return false;
        }
        // With base path /v1 the parent is /v1/: /v1 and /v1/users match, but /v10/users does not,
        // because a plain prefix test would wrongly accept it.
        String expectedParent = basePath.endsWith("/") ? basePath : basePath + "/";
        return destinationPath.equals(basePath) || destinationPath.startsWith(expectedParent);
    }

    /**
     * Returns null for paths with backslashes, dot segments or encoded dot, slash, backslash or
     * percent, which makes the caller treat the URL as non-API; an empty path counts as "/".
     */
    private static String safePath(URI value) {
        String path = value.getRawPath();
        if (path == null || path.isEmpty()) {
            return "/";
        }
        String lower = path.toLowerCase(Locale.US);
        if (path.contains("\\") || path.contains("/./") || path.contains("/../") || path.endsWith("/.") || path.endsWith("/..")
                || lower.contains("%2e") || lower.contains("%2f") || lower.contains("%5c") || lower.contains("%25")) {
            return null;
        }
        return path;
    }

    private static int port(URI value) {
        if (value.getPort() != -1) {
            return value.getPort();
        }
        // parse only accepts http and https, so any scheme other than https reaching here defaults
        // to 80.
        return "https".equalsIgnoreCase(value.getScheme()) ? 443 : 80;
    }

    /**
     * A base with a query, fragment or user-info is rejected, which makes executeRequest refuse
     * every request.
     */
    private static URI configuredBase(String value) {
        URI base = parse(value);
        if (base == null || base.getRawQuery() != null || base.getRawFragment() != null || base.getRawUserInfo() != null) {
            return null;
        }
        return base;
    }

    /**
     * Returns null for null input, syntax errors, a missing host, or a scheme other than http or
     * https, so callers can rely on a non-null host and a known scheme.
     */
    private static URI parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            URI resolved = new URI(value);
            if (resolved.getHost() == null || (!"https".equalsIgnoreCase(resolved.getScheme()) && !"http".equalsIgnoreCase(resolved.getScheme()))) {
                return null;
            }
            return resolved;
        } catch (URISyntaxException ignored) {
            return null;
        }
    }
}
