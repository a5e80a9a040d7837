/*
 * Opens an HttpURLConnection to the request's URL with 15-second connect and read timeouts,
 * leaving the method, headers and body to the caller.
 */
package io.presage.common.network;

import io.presage.http.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the connection for a request.
 */
public final class DefaultConnectionFactory {
    private static final int TIMEOUT_MILLIS = 15000;

    public final HttpURLConnection open(HttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        // Both limits are in milliseconds.
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        return connection;
    }
}
