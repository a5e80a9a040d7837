package io.presage.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import io.presage.async.Task;
import io.presage.common.AdConfig;
import io.presage.common.profig.ProfigAdConfig;
import io.presage.common.profig.ProfigSettings;
import io.presage.http.HttpErrorResponse;
import io.presage.http.HttpHeaders;
import io.presage.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientImplTest {
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private HttpServer server;
    private int status = 200;
    private NetworkClientImpl client;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                        + exchange.getRequestHeaders().getFirst("X-Kind") + " " + body.toString(StandardCharsets.UTF_8));
            }
            byte[] answer = "answer".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(Endpoints.SERVER_PROPERTY, address);
        client = new NetworkClientImpl(
                new RequestConfig(new HttpHeaders().set("X-Kind", "default"), new HttpHeaders().set("X-Kind", "ad")),
                new ProfigAdConfig("asset-1"), new ProfigSettings("hash-1"));
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(Endpoints.SERVER_PROPERTY);
    }

    @Test
    public void eachCallReachesTheServerWithItsMethodPathHeadersAndBody() throws Exception {
        HttpResponse ad = client.postAdRequest("interstitial", new AdConfig("unit-1"), "advert-1");
        assertEquals(200, ad.getStatus());
        assertEquals("answer", ad.getBody());
        assertEquals("POST /ad ad {\"asset_key\":\"asset-1\",\"profig_hash\":\"hash-1\",\"ad_type\":\"interstitial\","
                + "\"ad_unit_id\":\"unit-1\",\"advertising_id\":\"advert-1\"}", next());
        client.fetchUrl(Endpoints.getAdRequestUrl() + "/page?x=1");
        assertEquals("GET /ad/page?x=1 default ", next());
        client.postJson(new JSONObject());
        assertEquals("POST /json/empty default {}", next());
        client.postJson(new JSONObject().put("k", 1));
        assertEquals("POST /json default {\"k\":1}", next());

        client.postAsync("text");
        assertEquals("POST /async default text", next());
        client.postJsonAsync(new JSONObject().put("k", 2));
        assertEquals("POST /json/async ad {\"k\":2}", next());
        client.postJsonRetryAsync(new JSONObject().put("k", 3));
        assertEquals("POST /json/retry ad {\"k\":3}", next());
        client.getAsync(Endpoints.getAdRequestUrl() + "/get");
        assertEquals("GET /ad/get ad ", next());
    }

    @Test
    public void anErrorStatusComesBackAsErrorResponseReachesOnErrorAndIsLogged() throws Exception {
        status = 500;
        HttpResponse blocking = client.fetchUrl(Endpoints.getAdRequestUrl());
        assertTrue(blocking instanceof HttpErrorResponse);
        assertEquals(500, blocking.getStatus());
        assertTrue(((HttpErrorResponse) blocking).getException().getMessage().startsWith("HTTP 500"));

        BlockingQueue<Object> outcomes = new LinkedBlockingQueue<>();
        Task task = client.postAsync("text");
        received.poll(5, TimeUnit.SECONDS);
        task.onComplete(() -> outcomes.add("complete")).onError(thrown -> outcomes.add(thrown));
        Object outcome = outcomes.poll(5, TimeUnit.SECONDS);
        assertTrue(((Throwable) outcome).getMessage().startsWith("HTTP 500"));

        client.getAsync(Endpoints.getAdRequestUrl());
        long deadline = System.currentTimeMillis() + 5000;
        while (ShadowLog.getLogsForTag("Presage").isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(ShadowLog.getLogsForTag("Presage").get(0).msg.startsWith("HTTP 500"));
        assertEquals(0, outcomes.size());
    }

    private String next() throws InterruptedException {
        return received.poll(5, TimeUnit.SECONDS);
    }
}
