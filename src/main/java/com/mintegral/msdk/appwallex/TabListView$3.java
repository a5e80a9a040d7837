/*
 * Forwards CampaignAdapter item clicks to access$7100. It passes the label "D", the access$8400
 * string, the current c() of access$7300, the adapter position (which excludes the adapter's
 * offset) and the campaign.
 */
package com.mintegral.msdk.appwallex;

import com.mintegral.msdk.base.entity.CampaignEx;

final class TabListView$3 implements CampaignAdapter.ItemClickListener {

	@Override
	public final void onItemClick(int pos, CampaignEx item) {
		String str = TabListView.access$8400(this.tabListView);
		String action = TabListView.access$7300(this.tabListView).c();
		TabListView.access$7100(this.tabListView, str, "D", pos, action, item);
	}

	final TabListView tabListView;

	TabListView$3(TabListView tabListView) {
		this.tabListView = tabListView;
	}
}
