/*
 * Drives a TabListView in an activity, with offers put into CampaignRequest by unit id and ad
 * source. The offers' impression URLs point at a local server that records each path and answers
 * 404. The tests cover the first page and its impression, paging on scroll, opening an offer,
 * empty, offline and exhausted answers, filtering of offers and installed apps, and falling back
 * through a queue of ad sources. show idles the main looper after attaching the tab, so each
 * assertion reads the view after its load has run.
 */
package com.mintegral.msdk.appwallex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mintegral.msdk.appwall.c.a.CampaignRequest;
import com.mintegral.msdk.base.controller.a;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.g;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabListViewTest {
	/**
	 * JUnit runs the field initialisers for each test, so every test gets a fresh activity, hit
	 * queue and load list.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final BlockingQueue<String> hits = new LinkedBlockingQueue<>();
	private final List<String> loads = new ArrayList<>();
	private HttpServer server;

	@Before
	public void start() throws Exception {
		a.start(activity);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/imp", exchange -> {
			hits.add(exchange.getRequestURI().toString());
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void showsTheFirstPageSendsTheImpressionLoadsMoreAndOpensOffers() throws Exception {
		TabListView tab = show("wall", 12, new Tab("hot", 0, 1, 20));

		assertEquals("App 0 INSTALL", texts(TabListView.access$7700(tab).getChildAt(0)));
		assertEquals(9, TabListView.access$9000(tab).getCount());
		// poll waits up to 5 seconds because the server records each hit on its own thread.
		assertEquals("/imp/0", hits.poll(5, TimeUnit.SECONDS));
		assertEquals(List.of("loaded"), loads);

		// Selecting position 9 reaches the end and loads more. The count grows from 9 to 11, the
		// new item carries the tab name, and the next impression is /imp/10 with imp=1.
		TabListView.access$7700(tab).setSelection(9);
		idle();
		assertEquals(11, TabListView.access$9000(tab).getCount());
		assertEquals("hot", TabListView.access$8800(tab).get(11).getTab());
		assertEquals("/imp/10&imp=1", hits.poll(5, TimeUnit.SECONDS));

		TabListView.access$7700(tab).getChildAt(0).performClick();
		// A click on the first visible row must start a view of that row's market URL and set
		// clickFlag.
		assertEquals("market://details?id=pkg." + TabListView.access$7700(tab).getFirstVisiblePosition(), shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(tab.clickFlag);
	}

	@Test
	public void emptyAndFailedAnswersShowAMessageOrAToast() throws Exception {
		// A unit with no offers shows the market error text and reports a failure naming the unit
		// and ad source 0.
		TabListView tab = show("nothing", 0, new Tab("hot", 0, 1, 20));
		assertEquals("Couldn't load Market.Please try again later.", texts(tab));
		assertEquals(List.of("failed: no offers for nothing from ad source 0"), loads);

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
		// With no active network, the first load shows the network message; once the network is
		// back, a click on the tab's second child retries and fills a page of 9.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		tab = show("offline", 10, new Tab("hot", 0, 1, 20));
		assertEquals("Network unavailable,please check your network and try again.", texts(tab));
		shadowOf(connectivity).setActiveNetworkInfo(online);
		tab.getChildAt(1).performClick();
		idle();
		assertEquals(9, TabListView.access$9000(tab).getCount());

		// Loading more while offline shows a Load failed toast; with exactly 10 offers, the next
		// page is empty, so No more offers appears and 9 rows remain.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		TabListView.access$7700(tab).setSelection(9);
		idle();
		assertEquals("Load failed", ShadowToast.getTextOfLatestToast());
		shadowOf(connectivity).setActiveNetworkInfo(online);

		tab = show("full", 10, new Tab("hot", 0, 1, 20));
		TabListView.access$7700(tab).setSelection(9);
		idle();
		assertEquals("No more offers", ShadowToast.getTextOfLatestToast());
		assertEquals(9, TabListView.access$9000(tab).getCount());
	}

	@Test
	public void dropsOfferType99CapsThePageAndKeepsInstalledAppsOnlyWhenRetargetedOrDeepLinked() throws Exception {
		for (String pkg : new String[] {"pkg.1", "pkg.2", "pkg.3"}) {
			PackageInfo info = new PackageInfo();
			info.packageName = pkg;
			shadowOf(activity.getPackageManager()).installPackage(info);
		}
		JSONArray offers = offers(6);
		offers.getJSONObject(0).put("offer_type", 99);
		offers.getJSONObject(2).put("retarget_offer", 1);
		offers.getJSONObject(3).put("deep_link", "app://3");
		CampaignRequest.putOffers("mixed", 0, offers);
		// c0 is dropped for type 99 and c1, installed with neither flag, is dropped too. Installed
		// c2, which is retargeted, and c3, which has a deep link, stay, then c4, and with this Tab
		// the list stops at three.
		TabListView tab = show("mixed", 0, new Tab("hot", 0, 0, 3));

		List<String> kept = new ArrayList<>();
		for (CampaignEx campaign : TabListView.access$8800(tab)) {
			kept.add(campaign.getId());
		}
		assertEquals(List.of("c2", "c3", "c4"), kept);
		List<String> installed = new ArrayList<>();
		for (g item : a.c()) {
			installed.add(item.getPackageName());
		}
		// The three package names are expected in install order, and still three entries after
		// start runs again.
		assertEquals(List.of("pkg.1", "pkg.2", "pkg.3"), installed);
		a.start(activity);
		assertEquals(3, a.c().size());
	}

	@Test
	public void aFailedAdSourceFallsBackToTheNextOneOfTheQueue() throws Exception {
		// Only ad source 3 has offers, so sources before it in the queue 2, 3, 4 fail and are
		// taken off, leaving just 4.
		CampaignRequest.putOffers("sources", 3, offers(2));
		TabListView tab = new TabListView(activity, "sources", new Tab("hot", 0, 1, 20));
		ArrayDeque<Integer> queue = new ArrayDeque<>(List.of(2, 3, 4));
		tab.loadByAdSource(queue, 1, "sources", null);
		idle();
		assertEquals(List.of(4), new ArrayList<>(queue));
		assertTrue(ShadowLog.getLogsForTag("TabListFragment").stream().anyMatch(log -> log.msg.equals("initFeadsLayout()")));
	}

	/**
	 * Puts count offers for ad source 0 when count is positive, records load results through a
	 * listener, clears older records, shows the tab and idles.
	 */
	private TabListView show(String unitId, int count, Tab config) throws JSONException {
		if (count > 0) {
			CampaignRequest.putOffers(unitId, 0, offers(count));
		}
		TabListView tab = new TabListView(activity, unitId, config);
		tab.setLoadListener(new TabListView.LoadListener() {
			public void onLoadSucceed() {
				loads.add("loaded");
			}

			public void onLoadFaild(String message) {
				loads.add("failed: " + message);
			}
		});
		loads.clear();
		activity.setContentView(tab);
		idle();
		return tab;
	}

	/**
	 * Offer n gets id cn, title App n, package pkg.n, impression URL /imp/n on the local server,
	 * and a market click URL.
	 */
	private JSONArray offers(int count) throws JSONException {
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		JSONArray offers = new JSONArray();
		for (int n = 0; n < count; n++) {
			offers.put(new JSONObject().put("id", "c" + n).put("title", "App " + n).put("package_name", "pkg." + n)
					.put("only_impression_url", base + "/imp/" + n).put("click_url", "market://details?id=pkg." + n)
					.put("icon_url", base + "/icon/" + n));
		}
		return offers;
	}

	/**
	 * Advances the main looper 5 times by 50 ms, 250 ms in all, so posted and delayed work runs.
	 */
	private static void idle() {
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
		}
	}

	/**
	 * Joins the visible, non-empty texts under the view with single spaces.
	 */
	private static String texts(View view) {
		StringBuilder texts = new StringBuilder();
		for (TextView text : CampaignAdapterTest.find(view, TextView.class)) {
			if (text.getVisibility() == View.VISIBLE && text.getText().length() > 0) {
				texts.append(texts.length() > 0 ? " " : "").append(text.getText());
			}
		}
		return texts.toString();
	}
}
