package com.mintegral.msdk.appwallex;

/**
 * One tab of the app wall, as the wall sets it up.
 */
public final class Tab {

	private final String name;

	private final int position;

	private final int loadMore;

	private final int maxOffers;

	/**
	 * Nothing is checked. Values are kept exactly as given, negative ones included.
	 */
	public Tab(String name, int position, int loadMore, int maxOffers) {
		this.name = name;
		this.position = position;
		this.loadMore = loadMore;
		this.maxOffers = maxOffers;
	}

	/** The tab's load-more setting: 0 turns load-more off. */
	public final int a() {
		return this.loadMore;
	}

	/** At most this many offers are kept from one page. */
	public final int b() {
		return this.maxOffers;
	}

	/** The tab's name, tagged on each of its offers. */
	public final String c() {
		return this.name;
	}

	/** The tab's position in the wall. */
	public final int e() {
		return this.position;
	}
}
