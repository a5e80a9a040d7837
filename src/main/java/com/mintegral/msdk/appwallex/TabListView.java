/*
 * The tab's paging state lives in its fields. page is the page the list waits for; it starts at 0
 * and goes up by one in keepFirstPage and again for each appended page. requestedPage records what
 * the last request asked for, and campaigns stays null until the first page is kept. loadFirstPage
 * resets this state and sends the request; startLoadMore and requestLater only set a flag or post
 * work, so the answering callbacks drive the rest. Each static access method just forwards to one
 * private member or field, so renaming one means updating its forwarder.
 */
package com.mintegral.msdk.appwallex;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.c.a.CampaignRequest;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.i;
import com.mintegral.msdk.base.utils.m;
import com.mintegral.msdk.base.utils.s;

import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * One tab of the app wall. It loads the tab's offers for an ad unit page by page, shows the first
 * offer as a header card and the rest through CampaignAdapter, sends the first offer's impression,
 * opens offers on click and shows failures. Its callbacks are TabListView$1 to $11, which reach it
 * through the access$ methods, so it declares no anonymous class of its own.
 */
public class TabListView extends LinearLayout {

	/**
	 * Set by click and cleared when the first page is reloaded.
	 */
	boolean clickFlag;

	private final String unitId;

	private final Tab tab;

	private final ProgressBar progress;

	private final TextView message;

	private final BottomRefreshListView listView;

	/**
	 * May stay null; nothing here sets it except setLoadListener.
	 */
	private LoadListener loadListener;

	private List<CampaignEx> campaigns;

	private CampaignAdapter adapter;

	/** The page that the list waits for. */
	private int page;

	/** The page that the last request sent asked for. */
	private int requestedPage;

	/**
	 * Turned on by startLoadMore and off only by loadFirstPage.
	 */
	private boolean loadMore;

	/**
	 * Set by markAnswered; nothing here clears it.
	 */
	private boolean answered;

	private boolean impressionSent;

	private int showingPosition;

	private boolean visibleToUser;

	/**
	 * The children are added in a fixed order, progress, message, list, which ExampleRun relies on
	 * to find the list at index 2.
	 */
	public TabListView(Context context, String unitId, Tab tab) {
		super(context);
		this.unitId = unitId;
		this.tab = tab;
		setOrientation(VERTICAL);
		this.progress = new ProgressBar(context);
		addView(this.progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		this.message = new TextView(context);
		this.message.setGravity(Gravity.CENTER);
		this.message.setVisibility(GONE);
		this.message.setOnClickListener(new TabListView$11(this));
		addView(this.message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.listView = new BottomRefreshListView(context);
		this.listView.setBottomListener(new TabListView$2(this));
		addView(this.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// post defers this callback to the main thread's queue, so it runs after the constructor
		// returns.
		post(new TabListView$1(this));
	}

	public final void setLoadListener(LoadListener loadListener) {
		this.loadListener = loadListener;
	}

	/** The wall tells each tab which tab it shows now. */
	public final void setShowingPosition(int showingPosition) {
		this.showingPosition = showingPosition;
	}

	/** The wall tells the tab whether the user sees it. */
	public final void setVisibleToUser(boolean visibleToUser) {
		this.visibleToUser = visibleToUser;
	}

	/** Asks that ad source for an offer; a failure falls back to the next ad source of the queue. */
	public void loadByAdSource(Queue queue, int adSource, String unitId, Map params) {
		// A new request object for each call; the callback gets the queue and params to go on to
		// the next ad source.
		new CampaignRequest(getContext()).loadByAdSource(unitId, adSource, new TabListView$10(this, queue, unitId, params));
	}

	/**
	 * Resets paging to page 0 with no kept offers and no load-more. It hides the message and shows
	 * the progress bar before sending the request.
	 */
	private void loadFirstPage() {
		this.page = 0;
		this.campaigns = null;
		this.loadMore = false;
		this.clickFlag = false;
		this.message.setVisibility(GONE);
		this.progress.setVisibility(VISIBLE);
		requestPage();
	}

	private void requestPage() {
		// Records the page this request asks for; page itself changes only when an answer is kept
		// or appended.
		this.requestedPage = this.page;
		new CampaignRequest(getContext()).loadPage(this.unitId, this.page, new TabListView$8(this));
	}

	/**
	 * Only shows the list's loading footer and sets the flag; the request is sent elsewhere.
	 */
	private void startLoadMore() {
		this.loadMore = true;
		this.listView.startLoading();
	}

	/**
	 * Posts the request callback to run on a later pass of the main loop rather than now.
	 */
	private void requestLater() {
		post(new TabListView$9(this));
	}

	private void noMoreOffers(Context context) {
		Toast.makeText(context, "No more offers", Toast.LENGTH_SHORT).show();
	}

	/**
	 * The message and the list replace each other; the progress bar is hidden separately by
	 * hideProgress.
	 */
	private void showMessage(String text) {
		this.message.setText(text);
		this.message.setVisibility(VISIBLE);
		this.listView.setVisibility(GONE);
	}

	private void hideMessage() {
		this.message.setVisibility(GONE);
		this.listView.setVisibility(VISIBLE);
	}

	private void hideProgress() {
		this.progress.setVisibility(GONE);
	}

	private void markAnswered() {
		this.answered = true;
	}

	private void markImpressionSent() {
		this.impressionSent = true;
	}

	private void click(String unitId, String code, int position, String tabName, CampaignEx campaign) {
		this.clickFlag = true;
		i.b("TabListView", "click " + code + " at " + position + " in " + tabName);
		new com.mintegral.msdk.click.a(getContext(), unitId).a(campaign);
	}

	/**
	 * Keeps the first page and moves page from 0 to 1, so the next request asks for page 1.
	 */
	private void keepFirstPage(List<CampaignEx> firstPage) {
		this.campaigns = firstPage;
		this.page++;
	}

	/**
	 * Each appended page moves page on by one, then logs how many offers it brought.
	 */
	private void countAppendedPage(List<CampaignEx> appended) {
		this.page++;
		i.b("TabListView", "appended " + appended.size() + " offers");
	}

	/** The first campaign becomes the header card, the rest the list's rows. */
	private void showFirstPage() {
		// campaigns must already be set by keepFirstPage. An empty list builds no header card and
		// passes 0 header cards to the adapter.
		Context context = getContext();
		int headerCards = 0;
		if (!this.campaigns.isEmpty()) {
			CampaignEx first = this.campaigns.get(0);
			LinearLayout card = new LinearLayout(context);
			// dp to pixels, rounded: at density 2.0, 10 dp gives (int)(20 + 0.5) = 20 px.
			int padding = m.b(context, 10.0F);
			card.setPadding(padding, padding, padding, padding);
			card.setGravity(Gravity.CENTER_VERTICAL);
			TextView name = new TextView(context);
			name.setText(first.getAppName());
			card.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			TextView install = new TextView(context);
			install.setText("INSTALL");
			install.setTextColor(Color.WHITE);
			install.setGravity(Gravity.CENTER);
			install.setBackgroundResource(s.a(context, "mintegral_wall_view_shape_btn", "drawable"));
			// At density 1.5 the button is 70 dp → 105 px wide and 27 dp → (int)(40.5 + 0.5) = 41
			// px high.
			card.addView(install, new LayoutParams(m.b(context, 70.0F), m.b(context, 27.0F)));
			// The card and its button both get position 0 and the first offer, so a tap on either
			// reaches the same offer.
			card.setOnClickListener(new TabListView$5(this, 0, first));
			install.setOnClickListener(new TabListView$7(this, 0, first));
			// The header is added before setAdapter, as ListView requires on older platform
			// versions.
			this.listView.addHeaderView(card);
			headerCards = 1;
		}
		// The adapter gets the whole list and the header count, 0 or 1.
		this.adapter = new CampaignAdapter(context, this.campaigns, headerCards);
		this.adapter.setListener(new TabListView$3(this));
		this.listView.setAdapter(this.adapter);
	}

	static void access$6800(TabListView tabListView) {
		tabListView.loadFirstPage();
	}

	static void access$6900(TabListView tabListView, Context context) {
		tabListView.noMoreOffers(context);
	}

	static void access$7000(TabListView tabListView, String text) {
		tabListView.showMessage(text);
	}

	static void access$7100(TabListView tabListView, String unitId, String code, int position, String tabName, CampaignEx campaign) {
		tabListView.click(unitId, code, position, tabName, campaign);
	}

	static void access$7200(TabListView tabListView, List<CampaignEx> firstPage) {
		tabListView.keepFirstPage(firstPage);
	}

	static Tab access$7300(TabListView tabListView) {
		return tabListView.tab;
	}

	static void access$7400(TabListView tabListView, List<CampaignEx> appended) {
		tabListView.countAppendedPage(appended);
	}

	static LoadListener access$7500(TabListView tabListView) {
		return tabListView.loadListener;
	}

	static void access$7600(TabListView tabListView) {
		tabListView.markAnswered();
	}

	static BottomRefreshListView access$7700(TabListView tabListView) {
		return tabListView.listView;
	}

	static void access$7800(TabListView tabListView) {
		tabListView.hideProgress();
	}

	static void access$7900(TabListView tabListView) {
		tabListView.hideMessage();
	}

	static int access$8000(TabListView tabListView) {
		return tabListView.showingPosition;
	}

	static boolean access$8100(TabListView tabListView) {
		return tabListView.impressionSent;
	}

	static boolean access$8200(TabListView tabListView) {
		return tabListView.visibleToUser;
	}

	static Context access$8300(TabListView tabListView) {
		return tabListView.getContext();
	}

	static String access$8400(TabListView tabListView) {
		return tabListView.unitId;
	}

	static void access$8500(TabListView tabListView) {
		tabListView.markImpressionSent();
	}

	static int access$8600(TabListView tabListView) {
		return tabListView.requestedPage;
	}

	static int access$8700(TabListView tabListView) {
		return tabListView.page;
	}

	static List<CampaignEx> access$8800(TabListView tabListView) {
		return tabListView.campaigns;
	}

	static void access$8900(TabListView tabListView) {
		tabListView.showFirstPage();
	}

	static CampaignAdapter access$9000(TabListView tabListView) {
		return tabListView.adapter;
	}

	static boolean access$9100(TabListView tabListView) {
		return tabListView.loadMore;
	}

	static void access$9200(TabListView tabListView) {
		tabListView.requestPage();
	}

	static void access$9300(TabListView tabListView) {
		tabListView.startLoadMore();
	}

	static void access$9400(TabListView tabListView) {
		tabListView.requestLater();
	}

	/** Hears whether the tab's offers loaded. */
	public interface LoadListener {
		void onLoadSucceed();

		void onLoadFaild(String message);
	}
}
