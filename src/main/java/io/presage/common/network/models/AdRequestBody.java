/*
 * Builds the ad request's JSON text from the app's asset key, the settings hash, the ad type, the
 * unit id and the advertising id.
 */
package io.presage.common.network.models;

import io.presage.common.profig.ProfigAdConfig;
import io.presage.common.profig.ProfigSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON text of an ad request.
 */
public final class AdRequestBody {
    private AdRequestBody() {
    }

    public static String build(ProfigAdConfig adConfig, ProfigSettings settings, AdRequestParams params, String advertisingId)
            throws JSONException {
        JSONObject body = new JSONObject();
        body.put("asset_key", adConfig.getAssetKey());
        body.put("profig_hash", settings.getProfigHash());
        body.put("ad_type", params.getAdType());
        // A null unit id is written as JSONObject.NULL so the key still appears; JSONObject.put
        // with a plain null would remove the key instead.
        body.put("ad_unit_id", params.getAdUnitId() != null ? params.getAdUnitId() : JSONObject.NULL);
        body.put("advertising_id", advertisingId);
        return body.toString();
    }
}
