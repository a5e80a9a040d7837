/*
 * Runnable that calls TabListView.access$6800 on its held TabListView when run.
 */
package com.mintegral.msdk.appwallex;

final class TabListView$1 implements Runnable {
	public final void run() {
		TabListView.access$6800(this.tabListView);
	}

	final TabListView tabListView;

	TabListView$1(TabListView paramTabListView) {
		this.tabListView = paramTabListView;
	}
}
