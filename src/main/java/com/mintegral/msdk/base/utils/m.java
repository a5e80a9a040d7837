package com.mintegral.msdk.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.mintegral.msdk.base.entity.CampaignEx;

/**
 * Sizes, view ids and installed apps.
 */
public final class m {
    private m() {
    }

    /** Pixels for dp on this device. */
    public static int b(Context context, float dp) {
        // The +0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A new view id. */
    public static int b() {
        // View.generateViewId never gives an id that clashes with resource ids.
        return View.generateViewId();
    }

    /** Whether the app of that package is installed. */
    public static boolean a(Context context, String packageName) {
        try {
            // On Android 11 and up, a package hidden from this app also reads as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** An installed app's offer stays listed when it retargets the app's users. */
    public static boolean a(CampaignEx campaign) {
        return campaign.getRetargetOffer() == 1;
    }

    /** An installed app's offer stays listed when it opens the app through a deep link. */
    public static boolean b(CampaignEx campaign) {
        // An empty string counts as no deep link, and that is what parse gives for a missing key.
        return campaign.getDeepLinkURL() != null && !campaign.getDeepLinkURL().isEmpty();
    }
}
