/*
 * Builds one vertical screen from three library views and prints what each call returns, so a run
 * shows the libraries' state right after setup. The two start calls come first: the controller's
 * start keeps the application context and reads the saved installed-offer list, which stays null
 * until then. The banner loads, then the extractor factories and the full-screen view are printed,
 * and the app-wall tab takes the height that is left. callAdServer is separate from onCreate and
 * must be called on its own. It sends synchronous and asynchronous requests through one client,
 * printing each answer or completion.
 */
package com.adlib.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractorsFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mintegral.msdk.appwallex.Tab;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.nativex.view.mtgfullview.BaseView;
import com.safedk.android.SafeDK;

import io.presage.common.AdConfig;
import io.presage.common.network.NetworkClientImpl;
import io.presage.common.network.RequestConfig;
import io.presage.common.profig.ProfigAdConfig;
import io.presage.common.profig.ProfigSettings;
import io.presage.http.HttpHeaders;
import io.presage.http.HttpResponse;

import org.json.JSONObject;

/**
 * An app's screen that uses the library: a banner, the extractor factories, the full-screen view,
 * an app-wall tab and the ad-server client. It prints what each call returns.
 */
public class ExampleActivity extends Activity {
    /**
     * ExampleRun stores its offers under this same key before it starts the activity, so the wall
     * tab finds them.
     */
    public static final String WALL_UNIT = "wall-unit";

    /**
     * Package-private so that ExampleRun can reach the wall tab and read its list.
     */
    TabListView tabListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SafeDK.start(this);
        // Must run before any view below is built, so the controller holds the application context
        // when the SDK's code asks for it.
        com.mintegral.msdk.base.controller.a.start(this);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);

        AdView adView = new AdView(this);
        adView.setAdUnitId("banner-unit");
        adView.setAdSize(AdSize.BANNER);
        // An empty listener, set only so that getAdListener() reports true in the printout.
        adView.setAdListener(new AdListener() {
        });
        adView.loadAd(new AdRequest());
        // Layout sizes here are in pixels, not dp: the banner gets 100 px across the full width.
        screen.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));
        // Printed straight after loadAd, so loading, adapter and video controller show their state
        // at that moment.
        System.out.println("AdView: unit " + adView.getAdUnitId() + ", size " + adView.getAdSize()
                + ", listener set " + (adView.getAdListener() != null) + ", loading " + adView.isLoading()
                + ", mediation adapter " + adView.getMediationAdapterClassName()
                + ", video controller " + adView.getVideoController());

        // Prints only the first extractor that each factory creates, indexed without checking the
        // array's length.
        for (ExtractorsFactory factory : new ExtractorsFactory[] {AmrExtractorsFactory.INSTANCE,
                OggExtractorsFactory.INSTANCE, WavExtractorsFactory.INSTANCE}) {
            System.out.println(factory.getClass().getSimpleName() + " creates "
                    + factory.createExtractors()[0].getClass().getSimpleName());
        }

        BaseView baseView = new BaseView(this);
        baseView.setStytle(BaseView.ViewStyle.FIRST);
        // 150 px high, below the 100 px banner.
        screen.addView(baseView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 150));
        // name() needs each part to carry an id with a resource entry name.
        System.out.println("BaseView: style " + baseView.getStytle() + ", parts "
                + name(baseView.getMintegralFullPlayContainer()) + " " + name(baseView.getMintegralFullPlayerParent()) + " "
                + name(baseView.getMintegralFullClose()) + " " + name(baseView.getMintegralFullIvClose()) + " "
                + name(baseView.getMintegralFullTvInstall()) + " \"" + baseView.getMintegralFullTvInstall().getText() + "\" "
                + name(baseView.getMintegralFullPb()) + " " + name(baseView.getmAnimationContent()) + " "
                + name(baseView.getmAnimationPlayer()));

        // Tab "hot" at position 0, load-more 1 (nonzero turns it on), and at most 20 offers kept
        // from one page.
        tabListView = new TabListView(this, WALL_UNIT, new Tab("hot", 0, 1, 20));
        // Height 0 with weight 1 gives the tab all the height left after the 100 px banner and the
        // 150 px full view.
        screen.addView(tabListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(screen);
    }

    /**
     * Joins the class name and the id's resource entry name. getResourceEntryName throws
     * Resources.NotFoundException for an id with no resource, such as View.NO_ID.
     */
    private String name(View part) {
        return part.getClass().getSimpleName() + ":" + getResources().getResourceEntryName(part.getId());
    }

    /** Calls the ad server through the client, and prints what came back. */
    void callAdServer() throws Exception {
        // The two header sets differ only in X-Kind, which the local server in ExampleRun prints,
        // so its log shows which set each request carried.
        NetworkClientImpl client = new NetworkClientImpl(
                new RequestConfig(new HttpHeaders().set("X-Kind", "default"), new HttpHeaders().set("X-Kind", "ad")),
                new ProfigAdConfig("asset-key"), new ProfigSettings("profig-hash"));
        print("postAdRequest", client.postAdRequest("interstitial", new AdConfig("ad-unit"), "advertising-id"));
        print("fetchUrl", client.fetchUrl(io.presage.common.network.Endpoints.getAdRequestUrl() + "/creative"));
        print("postJson", client.postJson(new JSONObject().put("event", "shown")));
        // The completion callbacks are Kotlin function types, so each lambda returns report's Unit
        // value.
        client.postAsync("async body").onComplete(() -> report("postAsync completed"));
        client.postJsonAsync(new JSONObject().put("event", "clicked")).onComplete(() -> report("postJsonAsync completed"));
        client.postJsonRetryAsync(new JSONObject().put("event", "retry")).onComplete(() -> report("postJsonRetryAsync completed"));
        // No completion handler is attached, so only the server's log shows this request.
        client.getAsync(io.presage.common.network.Endpoints.getAdRequestUrl() + "/tracking");
    }

    private static void print(String call, HttpResponse response) {
        System.out.println(call + " returned " + response.getClass().getSimpleName() + " " + response.getStatus()
                + " " + response.getBody());
    }

    /**
     * Returns kotlin.Unit.INSTANCE so that a Java lambda can satisfy a Kotlin () -> Unit callback.
     */
    private static Object report(String line) {
        System.out.println(line);
        return kotlin.Unit.INSTANCE;
    }
}
