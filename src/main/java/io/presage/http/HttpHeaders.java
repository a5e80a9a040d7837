/*
 * Keeps headers in insertion order; setting a name again replaces its value, and getAll gives a
 * read-only view that later sets still show.
 */
package io.presage.http;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request's headers, by name.
 */
public final class HttpHeaders {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public final HttpHeaders set(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public final Map<String, String> getAll() {
        return Collections.unmodifiableMap(headers);
    }
}
