package io.presage.http;

/**
 * A failed request: an error status (with the server's body) or an I/O error (status 0).
 */
public final class HttpErrorResponse extends HttpResponse {
    /**
     * HttpClient always sets this. For an error status it is an IOException naming the status and
     * URL.
     */
    private final Exception exception;

    public HttpErrorResponse(int status, String body, Exception exception) {
        super(status, body);
        this.exception = exception;
    }

    public final Exception getException() {
        return exception;
    }
}
