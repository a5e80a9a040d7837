package com.mintegral.msdk.base.entity;

/**
 * An offer whose app is installed: its campaign id and package name.
 */
public final class g {
    private final String campaignId;
    private final String packageName;

    /**
     * Stored as given. a.f saves these fields under the keys "id" and "package_name".
     */
    public g(String campaignId, String packageName) {
        this.campaignId = campaignId;
        this.packageName = packageName;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getPackageName() {
        return packageName;
    }
}
