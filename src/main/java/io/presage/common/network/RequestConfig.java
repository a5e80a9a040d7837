package io.presage.common.network;

import io.presage.http.HttpHeaders;

/**
 * The headers that the client's requests carry: the ad headers on ad calls, the default headers on
 * the others.
 */
public final class RequestConfig {
    /**
     * Both header sets are held by reference. set() on either one later changes what the getters
     * return.
     */
    private final HttpHeaders defaultHeaders;
    private final HttpHeaders adHeaders;

    public RequestConfig(HttpHeaders defaultHeaders, HttpHeaders adHeaders) {
        this.defaultHeaders = defaultHeaders;
        this.adHeaders = adHeaders;
    }

    public final HttpHeaders getDefaultHeaders() {
        return defaultHeaders;
    }

    public final HttpHeaders getAdHeaders() {
        return adHeaders;
    }
}
