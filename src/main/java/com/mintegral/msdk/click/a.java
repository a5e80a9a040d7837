/*
 * Opens an offer's click URL through a view intent and sends its tracking URLs as GET requests on
 * one shared background thread. The request's status, or the I/O error message, goes to i.d along
 * with the unit id and offer id.
 */
package com.mintegral.msdk.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.i;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Opens offers and sends their tracking URLs.
 */
public final class a {
    /**
     * A static single daemon thread serves every instance, so tracking requests run one at a time
     * in submit order and never keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "mintegral-tracking");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final String unitId;

    public a(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    /** Sends a tracking URL of the offer: a GET off the main thread. */
    public static void a(Context context, CampaignEx campaign, String unitId, String url, boolean z, boolean z2) {
        EXECUTOR.execute(() -> {
            try {
                // openConnection sends nothing; getResponseCode is what sends the GET and waits
                // for the status, and a bad URL or network error lands in the catch.
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                i.d("click", unitId + " " + campaign.getId() + " tracked: " + connection.getResponseCode());
                connection.disconnect();
            } catch (IOException e) {
                i.d("click", unitId + " " + campaign.getId() + " not tracked: " + e.getMessage());
            }
        });
    }

    /** Opens the offer: its click URL, in a view intent. */
    public void a(CampaignEx campaign) {
        i.b("click", unitId + " opens " + campaign.getId());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(campaign.getClickURL()));
        // NEW_TASK lets startActivity work from a context that is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
