/*
 * A request of URL, method, body and headers, held as given. HttpClient writes the body only when
 * the method is not GET, and in that case the body must not be null.
 */
package io.presage.http;

/**
 * One HTTP request: URL, method, body and headers.
 */
public final class HttpRequest {
    private final String url;
    private final String method;
    private final String body;
    private final HttpHeaders headers;

    public HttpRequest(String url, String method, String body, HttpHeaders headers) {
        this.url = url;
        this.method = method;
        this.body = body;
        this.headers = headers;
    }

    public final String getUrl() {
        return url;
    }

    public final String getMethod() {
        return method;
    }

    public final String getBody() {
        return body;
    }

    public final HttpHeaders getHeaders() {
        return headers;
    }
}
