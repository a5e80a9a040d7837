/*
 * Holds one offer read from the server's JSON; parse sets every field except tab, which only
 * setTab changes. Missing keys get org.json's defaults: "" for strings, 0 for numbers, and 0 for
 * rating. For example, ExampleRun's offers carry no app_size, offer_type, retarget_offer or
 * deep_link. So getSize() returns "", getOfferType() and getRetargetOffer() return 0, and
 * getDeepLinkURL() returns "".
 */
package com.mintegral.msdk.base.entity;

import com.mintegral.msdk.out.Campaign;

import org.json.JSONObject;

/**
 * An offer as the ad server sends it.
 */
public class CampaignEx extends Campaign {
    private String id;
    private String packageName;
    private String appName;
    private String appDesc;
    private String iconUrl;
    private String size;
    private int offerType;
    private String onlyImpressionURL;
    private String clickURL;
    private int retargetOffer;
    private String deepLinkURL;
    private String tab;

    /** Reads one offer of the server's JSON. */
    public static CampaignEx parse(JSONObject json) {
        CampaignEx campaign = new CampaignEx();
        campaign.id = json.optString("id");
        campaign.packageName = json.optString("package_name");
        // The JSON's "title" becomes the app name, and "desc" becomes its description.
        campaign.appName = json.optString("title");
        campaign.appDesc = json.optString("desc");
        campaign.iconUrl = json.optString("icon_url");
        campaign.size = json.optString("app_size");
        campaign.offerType = json.optInt("offer_type");
        campaign.onlyImpressionURL = json.optString("only_impression_url");
        campaign.clickURL = json.optString("click_url");
        campaign.retargetOffer = json.optInt("retarget_offer");
        campaign.deepLinkURL = json.optString("deep_link");
        // Stored through Campaign's setter, with 0 when the key is missing or not a number.
        campaign.setRating(json.optDouble("rating", 0));
        return campaign;
    }

    public String getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSize() {
        return size;
    }

    public int getOfferType() {
        return offerType;
    }

    public String getOnlyImpressionURL() {
        return onlyImpressionURL;
    }

    public String getClickURL() {
        return clickURL;
    }

    /** 1 when the offer retargets a user who has the app already. */
    public int getRetargetOffer() {
        return retargetOffer;
    }

    public String getDeepLinkURL() {
        return deepLinkURL;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}
