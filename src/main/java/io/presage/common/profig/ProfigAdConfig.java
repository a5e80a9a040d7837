package io.presage.common.profig;

/**
 * The app's ad settings, as the ad request carries them.
 */
public final class ProfigAdConfig {
    private final String assetKey;

    public ProfigAdConfig(String assetKey) {
        // Kept as given and sent as the request's asset_key.
        this.assetKey = assetKey;
    }

    public final String getAssetKey() {
        return assetKey;
    }
}
