/*
 * Runnable that calls TabListView.access$9200 on its held TabListView when run.
 */
package com.mintegral.msdk.appwallex;

final class TabListView$9 implements Runnable {

	public final void run() {
		TabListView.access$9200(this.tabListView);
	}

	final TabListView tabListView;

	TabListView$9(TabListView paramTabListView) {
		this.tabListView = paramTabListView;
	}
}
