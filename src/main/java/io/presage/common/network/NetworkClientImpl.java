/*
 * Builds HTTP requests for several endpoints and sends all of them through one HttpClient created
 * in the constructor. The synchronous methods return the HttpResponse as it comes back, error
 * responses included. The async methods capture an already built request in a local Function0 and
 * pass it to Task.Factory. When it runs, that task turns an HttpErrorResponse into its thrown
 * exception. URLs come from Endpoints. Each method picks either the ad headers or the default
 * headers from RequestConfig.
 */
package io.presage.common.network;

import io.presage.async.Task;
import io.presage.common.AdConfig;
import io.presage.common.logging.Logger;
import io.presage.common.network.models.AdRequestBody;
import io.presage.common.network.models.AdRequestParams;
import io.presage.common.profig.ProfigAdConfig;
import io.presage.common.profig.ProfigSettings;
import io.presage.http.HttpClient;
import io.presage.http.HttpErrorResponse;
import io.presage.http.HttpHeaders;
import io.presage.http.HttpRequest;
import io.presage.http.HttpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkClientImpl implements NetworkClient {
    private final RequestConfig requestConfig;
    private final ProfigAdConfig profigAdConfig;
    private final ProfigSettings profigSettings;
    private final HttpClient httpClient;

    public NetworkClientImpl(RequestConfig requestConfig, ProfigAdConfig profigAdConfig, ProfigSettings profigSettings) {
        this.requestConfig = requestConfig;
        this.profigAdConfig = profigAdConfig;
        this.profigSettings = profigSettings;
        // Every request here, including those sent from the async tasks, goes through this one
        // client built over DefaultConnectionFactory.
        this.httpClient = new HttpClient(new DefaultConnectionFactory());
    }

    /**
     * Static accessor the local task classes use to reach the enclosing instance's httpClient.
     */
    public static final HttpClient getHttpClient(NetworkClientImpl client) {
        return client.httpClient;
    }

    @Override // io.presage.common.network.NetworkClient
    public final HttpResponse postAdRequest(String adType, AdConfig adConfig, String advertisingId) throws JSONException {
        String url = Endpoints.getAdRequestUrl();
        // A null adConfig gives a null ad unit id instead of failing.
        String adUnitId = adConfig != null ? adConfig.getAdUnitId() : null;
        AdRequestParams params = new AdRequestParams(adType, adUnitId);
        // The body merges the profig ad config and settings with the params and advertisingId. It
        // is sent with ad headers, not default ones.
        String body = AdRequestBody.build(this.profigAdConfig, this.profigSettings, params, advertisingId);
        HttpRequest request = new HttpRequest(url, "POST", body, this.requestConfig.getAdHeaders());
        return this.httpClient.prepare(request).execute();
    }

    @Override // io.presage.common.network.NetworkClient
    public final HttpResponse fetchUrl(String url) {
        // GET with an empty body and default headers. The response is returned whether it
        // succeeded or not.
        HttpRequest request = new HttpRequest(url, "GET", "", this.requestConfig.getDefaultHeaders());
        return this.httpClient.prepare(request).execute();
    }

    @Override // io.presage.common.network.NetworkClient
    public final HttpResponse postJson(JSONObject requestBody) {
        // The URL depends on whether the JSON has any keys. new JSONObject() has length 0, so true
        // is passed, while {"a":1} has length 1 and passes false.
        String url = Endpoints.getPostJsonUrl(requestBody.length() == 0);
        String body = requestBody.toString();
        HttpHeaders headers = this.requestConfig.getDefaultHeaders();
        HttpRequest request = new HttpRequest(url, "POST", body, headers);
        return this.httpClient.prepare(request).execute();
    }

    @Override // io.presage.common.network.NetworkClient
    public final Task postAsync(String body) {
        String url = Endpoints.getPostAsyncUrl();
        // The request is built here, so its URL, body and headers are fixed when postAsync is
        // called, not when the task runs.
        final HttpRequest request = new HttpRequest(url, "POST", body, this.requestConfig.getDefaultHeaders());
        // Runs the request and rethrows the error of a failed response.
        final class PostTask extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            private void execute() {
                try {
                    HttpResponse response = NetworkClientImpl.getHttpClient(NetworkClientImpl.this).prepare(request).execute();
                    // An error response is not handed back. Its exception is thrown, so the task
                    // fails instead of completing normally.
                    if (response instanceof HttpErrorResponse) {
                        throw ((HttpErrorResponse) response).getException();
                    }
                } catch (Throwable thrown) {
                    // sneakyThrow never returns. The throw keyword only satisfies the compiler,
                    // while the Throwable, checked or not, leaves invoke unchanged.
                    throw sneakyThrow(thrown);
                }
            }

            PostTask() {
                super(0);
            }

            /**
             * At the call site T is inferred as RuntimeException, so the unchecked cast passes and
             * the original Throwable is rethrown as it is.
             */
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        // The task goes back to the caller, and no handlers are attached to it here.
        return Task.Factory.create(new PostTask());
    }

    @Override // io.presage.common.network.NetworkClient
    public final Task postJsonAsync(JSONObject requestBody) {
        String url = Endpoints.getPostJsonAsyncUrl();
        String body = requestBody.toString();
        // Unlike postJson, this uses ad headers and a fixed URL whether or not the JSON is empty.
        HttpHeaders headers = this.requestConfig.getAdHeaders();
        final HttpRequest request = new HttpRequest(url, "POST", body, headers);
        // Runs the request and rethrows the error of a failed response.
        final class PostJsonTask extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            /**
             * Same send-and-rethrow steps as in postAsync.
             */
            private void execute() {
                try {
                    HttpResponse response = NetworkClientImpl.getHttpClient(NetworkClientImpl.this).prepare(request).execute();
                    if (response instanceof HttpErrorResponse) {
                        throw ((HttpErrorResponse) response).getException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            PostJsonTask() {
                super(0);
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return Task.Factory.create(new PostJsonTask());
    }

    @Override // io.presage.common.network.NetworkClient
    public final void getAsync(String url) {
        // Sends ad headers, unlike fetchUrl, which sends a GET with default headers.
        final HttpRequest request = new HttpRequest(url, "GET", "", this.requestConfig.getAdHeaders());
        // Runs the request and rethrows the error of a failed response.
        final class GetTask extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            private void execute() {
                try {
                    HttpResponse response = NetworkClientImpl.getHttpClient(NetworkClientImpl.this).prepare(request).execute();
                    if (response instanceof HttpErrorResponse) {
                        throw ((HttpErrorResponse) response).getException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            GetTask() {
                super(0);
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        // Nothing is returned, so a failure reaches only Logger.e through LogErrorReference, and
        // completion goes to the shared do-nothing callback.
        Task.Factory.create(new GetTask())
                .onError(new NetworkClientImpl$LogErrorReference(Logger.INSTANCE))
                .onComplete(NetworkClientImpl$EmptyCallback.INSTANCE);
    }

    @Override // io.presage.common.network.NetworkClient
    public final Task postJsonRetryAsync(JSONObject requestBody) {
        String url = Endpoints.getPostJsonRetryUrl();
        String body = requestBody.toString();
        HttpHeaders headers = this.requestConfig.getAdHeaders();
        // Same steps as postJsonAsync; only the endpoint differs.
        final HttpRequest request = new HttpRequest(url, "POST", body, headers);
        // Runs the request and rethrows the error of a failed response.
        final class PostJsonRetryTask extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                execute();
                return Unit.INSTANCE;
            }

            /**
             * Each run of the task sends the request once; this method adds no repeat of its own.
             */
            private void execute() {
                try {
                    HttpResponse response = NetworkClientImpl.getHttpClient(NetworkClientImpl.this).prepare(request).execute();
                    if (response instanceof HttpErrorResponse) {
                        throw ((HttpErrorResponse) response).getException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            PostJsonRetryTask() {
                super(0);
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return Task.Factory.create(new PostJsonRetryTask());
    }
}
