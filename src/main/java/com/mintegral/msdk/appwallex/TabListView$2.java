/*
 * Bottom-refresh callback. It calls access$9300 and then access$9400 only when access$7300 is
 * non-null and its a() is above 0; otherwise it does nothing.
 */
package com.mintegral.msdk.appwallex;

import com.mintegral.msdk.appwall.BottomRefreshListView;

final class TabListView$2 implements BottomRefreshListView.a {

	public final void a() {
		if (TabListView.access$7300(this.tabListView) == null) {
			return;
		}
		int count = TabListView.access$7300(this.tabListView).a();
		if (count <= 0) {
			return;
		}
		TabListView.access$9300(this.tabListView);
		TabListView.access$9400(this.tabListView);
	}

	final TabListView tabListView;

	TabListView$2(TabListView tabListView) {
		this.tabListView = tabListView;
	}
}
