package com.mintegral.msdk.base.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer of the ad server: its offers.
 */
public final class CampaignUnit {
    private final List<CampaignEx> ads = new ArrayList<>();

    /** Reads the server's JSON text, {"ads": [offer, ...]}. */
    public static CampaignUnit parse(String json) throws JSONException {
        CampaignUnit unit = new CampaignUnit();
        JSONArray ads = new JSONObject(json).optJSONArray("ads");
        for (int i = 0; ads != null && i < ads.length(); i++) {
            unit.ads.add(CampaignEx.parse(ads.getJSONObject(i)));
        }
        return unit;
    }

    /**
     * The live list, not a copy.
     */
    public List<CampaignEx> getAds() {
        return ads;
    }
}
