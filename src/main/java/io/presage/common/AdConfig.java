package io.presage.common;

/**
 * The ad unit that an ad is asked for.
 */
public final class AdConfig {
    /**
     * Kept as given. Nothing here rejects null or empty.
     */
    private final String adUnitId;

    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }
}
