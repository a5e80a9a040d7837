/*
 * prepare wraps a request in a Call, and execute opens a connection from the factory, sets the
 * method and headers, and writes the body unless the method is GET. It then reads the status and
 * body. Statuses of 400 and above, and I/O errors, come back as HttpErrorResponse values rather
 * than exceptions, and the connection is disconnected on every path.
 */
package io.presage.http;

import io.presage.common.network.DefaultConnectionFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends requests over the connections that its factory opens.
 */
public final class HttpClient {
    private final DefaultConnectionFactory connectionFactory;

    public HttpClient(DefaultConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    public final Call prepare(HttpRequest request) {
        return new Call(request);
    }

    /** One prepared request. */
    public final class Call {
        private final HttpRequest request;

        private Call(HttpRequest request) {
            this.request = request;
        }

        /** Sends the request; an error status or an I/O error comes back as an HttpErrorResponse. */
        public final HttpResponse execute() {
            HttpURLConnection connection = null;
            try {
                connection = connectionFactory.open(request);
                connection.setRequestMethod(request.getMethod());
                for (Map.Entry<String, String> header : request.getHeaders().getAll().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                // A non-GET request needs a non-null body, and doOutput must be set before
                // getOutputStream is opened.
                if (!"GET".equals(request.getMethod())) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                // Below 400 the body comes from the input stream. From 400 up, HttpURLConnection's
                // input stream throws, so the error stream is read instead; it may be null, which
                // reads as empty.
                String body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                if (status >= 400) {
                    return new HttpErrorResponse(status, body,
                            new IOException("HTTP " + status + " from " + request.getUrl()));
                }
                return new HttpResponse(status, body);
            } catch (IOException e) {
                // Status 0 with an empty body marks a transport failure, such as an unreachable
                // host or a timeout from the factory's 15-second limits.
                return new HttpErrorResponse(0, "", e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Reads the whole stream as UTF-8 in 4096-byte chunks and closes it; a null stream gives an
     * empty string.
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
