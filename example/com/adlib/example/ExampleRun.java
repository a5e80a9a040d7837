/*
 * Runs the example under Robolectric against a local HTTP server that answers {"ok":true} on every
 * path and logs each request's method, URI, X-Kind header and body. The server's address goes into
 * a system property, and fourteen offers are stored for the wall unit's page 0. Both happen before
 * the activity is built, so its requests find them. The test then reads the wall's list, scrolls
 * to its end, taps a row and calls callAdServer. Main-looper work runs only when idle() advances
 * Robolectric's clock, so each step that posts callbacks is followed by idle().
 */
package com.adlib.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mintegral.msdk.appwall.c.a.CampaignRequest;
import com.sun.net.httpserver.HttpServer;

import io.presage.common.network.Endpoints;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the example under Robolectric, its host, with the JDK's HTTP server on 127.0.0.1 as the ad
 * server, and prints what the example shows. Run: mvn -q test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back when the address is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                System.out.println("server received " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                        + " X-Kind=" + exchange.getRequestHeaders().getFirst("X-Kind") + " "
                        + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] answer = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
            // The exact length is known, so the response is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(Endpoints.SERVER_PROPERTY, address);
        JSONArray offers = new JSONArray();
        // Offer n gets id offer-n, package com.gameN and local icon and impression URLs, so image
        // and impression requests also reach this server.
        for (int n = 0; n < 14; n++) {
            offers.put(new JSONObject().put("id", "offer-" + n).put("title", "Game " + n).put("desc", "A game, number " + n)
                    .put("package_name", "com.game" + n).put("rating", 4.5).put("icon_url", address + "/icon/" + n)
                    .put("only_impression_url", address + "/impression/" + n).put("click_url", "market://details?id=com.game" + n));
        }
        CampaignRequest.putOffers(ExampleActivity.WALL_UNIT, 0, offers);

        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        idle();
        // Child 2 is the list: the tab adds its progress bar, then its message, then its list.
        ListView list = (ListView) ((ViewGroup) activity.tabListView).getChildAt(2);
        // getCount also counts the header card and the loading footer, hence minus 2.
        System.out.println("wall shows " + (list.getCount() - 2) + " rows; header card: " + texts(list.getChildAt(0)));
        // Starts at 1 because child 0 is the header card, and prints at most three rows.
        for (int i = 1; i < list.getChildCount() && i < 4; i++) {
            System.out.println("row " + i + ": " + texts(list.getChildAt(i)));
        }
        // Selecting the last row before the footer scrolls to the end, where the list's onScroll
        // fires its bottom listener once for this length.
        list.setSelection(list.getCount() - 2);
        idle();
        System.out.println("scrolled to the end: wall shows " + (list.getCount() - 2) + " rows");
        // After scrolling, child 0 is the first visible row. Robolectric records the intent that
        // the click starts, and the next line reads it.
        list.getChildAt(0).performClick();
        System.out.println("tapping a row opens " + shadowOf(activity).getNextStartedActivity().getDataString());

        activity.callAdServer();
        // The requests run on other threads; the pause lets them reach the server before idle()
        // runs what they posted to the main looper.
        Thread.sleep(500);
        idle();
        server.stop(0);
    }

    /**
     * Five 50 ms steps advance the main looper by 250 ms, running posted and delayed tasks due in
     * that time.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Walks the view tree depth first and joins the quoted text of visible TextViews. Any other
     * leaf view adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? "\"" + ((TextView) view).getText() + "\" " : "";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
