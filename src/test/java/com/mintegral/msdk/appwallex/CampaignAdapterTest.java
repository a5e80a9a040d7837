/*
 * Builds three offers whose icon URL points at a local HTTP server that serves a star image. The
 * adapter, started at offset 1, must show only the last two offers, each with install text, title,
 * description and stars. It must report taps with position and offer id, and load the icon into
 * the row's image view. Port 0 lets the system pick a free port.
 */
package com.mintegral.msdk.appwallex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mintegral.msdk.appwall.view.StarLevelView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.widget.MTGImageView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CampaignAdapterTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void showsTheItemsAfterTheOffsetWithTheirIconAndReportsTaps() throws Exception {
		com.mintegral.msdk.base.controller.a.start(app);
		byte[] icon = Files.readAllBytes(Paths.get("src/main/res/drawable/mintegral_wall_star_sel.png"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/icon.png", exchange -> {
			exchange.sendResponseHeaders(200, icon.length);
			exchange.getResponseBody().write(icon);
			exchange.close();
		});
		server.start();
		List<CampaignEx> items = new ArrayList<>();
		// Ratings 5, 2, 5 give ids c0 to c2; with offset 1 the rows are c1 with rating 2 and c2
		// with rating 5.
		for (double rating : new double[] {5, 2, 5}) {
			int n = items.size();
			items.add(CampaignEx.parse(new JSONObject().put("id", "c" + n).put("title", "App " + n).put("desc", "Desc " + n)
					.put("rating", rating).put("icon_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png")));
		}
		CampaignAdapter adapter = new CampaignAdapter(app, items, 1);
		List<String> taps = new ArrayList<>();
		adapter.setListener((position, campaign) -> taps.add(position + " " + campaign.getId()));

		assertEquals(2, adapter.getCount());
		ViewGroup first = (ViewGroup) adapter.getView(0, null, new ListView(app));
		ViewGroup second = (ViewGroup) adapter.getView(1, null, new ListView(app));
		// Rating 2 is expected to light 4 of the 5 stars and rating 5 all five, counted from each
		// star's drawable resource.
		assertEquals("INSTALL App 1 Desc 1 4/5", describe(first));
		assertEquals("INSTALL App 2 Desc 2 5/5", describe(second));
		second.performClick();
		// The tap on row 1 reports position 1 with offer c2, so positions are row indexes, not
		// indexes into the full list.
		assertEquals(List.of("1 c2"), taps);

		MTGImageView iconView = find(second, MTGImageView.class).get(0);
		// The icon arrives from another thread, so the loop idles the main looper every 20 ms
		// until the drawable is set or 5 seconds pass.
		long deadline = System.currentTimeMillis() + 5000;
		while (iconView.getDrawable() == null && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		server.stop(0);
		assertNotNull(iconView.getDrawable());
	}

	/** The row's texts, then how many of its stars are on. */
	private String describe(ViewGroup row) {
		StringBuilder texts = new StringBuilder();
		for (TextView text : find(row, TextView.class)) {
			if (text.getText().length() > 0) {
				texts.append(text.getText()).append(' ');
			}
		}
		// A star counts as on when its drawable was created from the selected-star resource; empty
		// text views are skipped.
		int on = app.getResources().getIdentifier("mintegral_wall_star_sel", "drawable", app.getPackageName());
		List<StarLevelView> stars = find(row, StarLevelView.class);
		int lit = 0;
		for (StarLevelView star : stars) {
			lit += shadowOf(star.getDrawable()).getCreatedFromResId() == on ? 1 : 0;
		}
		return texts.toString() + lit + "/" + stars.size();
	}

	/**
	 * Collects the view and all its descendants of the given type, depth first in child order;
	 * TabListViewTest uses it too.
	 */
	static <T extends View> List<T> find(View view, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(view)) {
			found.add(type.cast(view));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			found.addAll(find(((ViewGroup) view).getChildAt(i), type));
		}
		return found;
	}
}
