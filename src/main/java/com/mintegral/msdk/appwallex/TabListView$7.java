/*
 * Click handler bound to one campaign and position. Its a() reports the click through access$7100
 * with the label "B", the access$8400 string and the c() of access$7300.
 */
package com.mintegral.msdk.appwallex;

import com.mintegral.msdk.base.entity.CampaignEx;

final class TabListView$7 extends com.mintegral.msdk.widget.a {
	
	final int position;
	
	final CampaignEx campaignEx;
	
	final TabListView tabListView;
	
	TabListView$7(TabListView paramTabListView, int paramInt, CampaignEx paramCampaignEx) {
		this.tabListView = paramTabListView;
		this.position = paramInt;
		this.campaignEx = paramCampaignEx;
	}
	
	/**
	 * c() is read at click time, while position and campaign were fixed at construction.
	 */
	protected final void a() {
		String str1 = TabListView.access$8400(this.tabListView);
		String str2 = TabListView.access$7300(this.tabListView).c();
		TabListView.access$7100(this.tabListView, str1, "B", this.position, str2, this.campaignEx);
	}
}
