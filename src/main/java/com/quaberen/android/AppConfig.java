package com.quaberen.android;

/**
 * The app's settings: the HTTPS base of the API and the key sent with API requests. They are
 * plain mutable fields because ApiClient and SessionStore read them afresh on every call; a run
 * or a test points url at a server on this machine.
 */
public final class AppConfig {
    public static String url = "https://localhost:8443/api/";
    public static String apiKey = "";

    private AppConfig() {
    }
}
