/*
 * Holds a status code and body text; HttpErrorResponse extends it, and HttpClient uses status 0
 * for I/O failures.
 */
package io.presage.http;

/**
 * A server's answer: its status and body.
 */
public class HttpResponse {
    private final int status;
    private final String body;

    public HttpResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }

    public final int getStatus() {
        return status;
    }

    public final String getBody() {
        return body;
    }
}
