/*
 * Holds the ad type and the optional ad unit id of one ad request; AdRequestBody writes a null
 * unit id as JSON null.
 */
package io.presage.common.network.models;

/**
 * What one ad request asks for.
 */
public final class AdRequestParams {
    private final String adType;
    private final String adUnitId;

    public AdRequestParams(String adType, String adUnitId) {
        this.adType = adType;
        this.adUnitId = adUnitId;
    }

    public final String getAdType() {
        return adType;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }
}
