package com.mintegral.msdk.appwall.c.a;

import com.mintegral.msdk.base.entity.CampaignUnit;

/**
 * Hears the ad server's answer to one request: its offers, or a failure code and message.
 */
public abstract class b {
    /**
     * Gets the offers of an answered request.
     */
    public abstract void a(CampaignUnit campaignUnit);

    /**
     * Gets the failure code and message instead.
     */
    public abstract void a(int code, String message);
}
