/*
 * Declares the client's calls to its ad server: blocking posts and fetches that return an
 * HttpResponse, and async posts that return a Task for callbacks.
 */
package io.presage.common.network;

import io.presage.async.Task;
import io.presage.common.AdConfig;
import io.presage.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's client of its ad server.
 */
public interface NetworkClient {
    /**
     * Of the shown declarations, only this one can throw JSONException while it builds its request
     * body.
     */
    HttpResponse postAdRequest(String adType, AdConfig adConfig, String advertisingId) throws JSONException;

    HttpResponse fetchUrl(String url);

    HttpResponse postJson(JSONObject requestBody);

    Task postAsync(String body);

    Task postJsonAsync(JSONObject requestBody);

    void getAsync(String url);

    Task postJsonRetryAsync(JSONObject requestBody);
}
