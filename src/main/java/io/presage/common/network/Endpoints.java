package io.presage.common.network;

/**
 * The ad server's URLs, all on the one server address that the system property presage.server
 * gives.
 */
public final class Endpoints {
    public static final String SERVER_PROPERTY = "presage.server";

    private Endpoints() {
    }

    private static String url(String path) {
        return System.getProperty(SERVER_PROPERTY, "http://localhost:8080") + path;
    }

    public static String getAdRequestUrl() {
        return url("/ad");
    }

    /** An empty object goes to its own URL. */
    public static String getPostJsonUrl(boolean empty) {
        return url(empty ? "/json/empty" : "/json");
    }

    public static String getPostAsyncUrl() {
        return url("/async");
    }

    public static String getPostJsonAsyncUrl() {
        return url("/json/async");
    }

    public static String getPostJsonRetryUrl() {
        return url("/json/retry");
    }
}
