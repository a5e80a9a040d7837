/*
 * Click listener that calls TabListView.access$6800, the same call that TabListView$1 makes when
 * run.
 */
package com.mintegral.msdk.appwallex;

import android.view.View;

final class TabListView$11 implements View.OnClickListener {

	public final void onClick(View paramView) {
		TabListView.access$6800(this.tabListView);
	}

	final TabListView tabListView;

	TabListView$11(TabListView paramTabListView) {
		this.tabListView = paramTabListView;
	}
}
