/*
 * Stand-in for the app wall's ad server, which is not rebuilt: the app hands it the offers of a
 * unit (ad source 0 for the wall's own pages) as JSON objects, and a request answers its handler
 * on the main thread with the JSON text that such a server sends, {"ads": [...]}, which the SDK
 * reads into a CampaignUnit. Pages hold PAGE_SIZE offers (empty past the end); a unit or ad source
 * with no offers answers NO_OFFERS, and a device with no network NO_NETWORK.
 */
package com.mintegral.msdk.appwall.c.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.base.entity.CampaignUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CampaignRequest {
    public static final int PAGE_SIZE = 10;
    public static final int NO_OFFERS = -1;
    public static final int NO_NETWORK = -2;

    private static final Map<String, JSONArray> OFFERS = new ConcurrentHashMap<>();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CampaignRequest(Context context) {
        this.context = context;
    }

    /** The app hands the server the offers of a unit's wall (ad source 0) or of one of its ad sources. */
    public static void putOffers(String unitId, int adSource, JSONArray offers) {
        OFFERS.put(unitId + "/" + adSource, offers);
    }

    /** Asks for one page of the unit's wall. */
    public void loadPage(String unitId, int page, b handler) {
        answer(unitId, 0, page * PAGE_SIZE, PAGE_SIZE, handler);
    }

    /** Asks one ad source for the unit's offers. */
    public void loadByAdSource(String unitId, int adSource, b handler) {
        answer(unitId, adSource, 0, Integer.MAX_VALUE, handler);
    }

    private void answer(String unitId, int adSource, int from, int count, b handler) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        JSONArray offers = OFFERS.get(unitId + "/" + adSource);
        if (network == null || !network.isConnected()) {
            mainHandler.post(() -> handler.a(NO_NETWORK, "network unavailable"));
            return;
        }
        if (offers == null || offers.length() == 0) {
            mainHandler.post(() -> handler.a(NO_OFFERS, "no offers for " + unitId + " from ad source " + adSource));
            return;
        }
        try {
            JSONArray page = new JSONArray();
            for (int i = from; i < offers.length() && i - from < count; i++) {
                page.put(offers.get(i));
            }
            CampaignUnit unit = CampaignUnit.parse(new JSONObject().put("ads", page).toString());
            mainHandler.post(() -> handler.a(unit));
        } catch (JSONException e) {
            mainHandler.post(() -> handler.a(NO_OFFERS, e.getMessage()));
        }
    }
}
