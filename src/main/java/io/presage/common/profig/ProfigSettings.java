package io.presage.common.profig;

/**
 * The SDK's settings, as the ad request carries them.
 */
public final class ProfigSettings {
    private final String profigHash;

    public ProfigSettings(String profigHash) {
        // Kept as given and sent as the request's profig_hash.
        this.profigHash = profigHash;
    }

    public final String getProfigHash() {
        return profigHash;
    }
}
