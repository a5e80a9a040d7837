/*
 * Handles the result of a feed load and does nothing once weakView returns null. On success with
 * clickFlag unset, it looks for the first ad that fits a filter. On failure, it takes the next ad
 * source id from queue and calls loadByAdSource again with the same queue, unitId and params.
 * Sources are therefore tried in queue order until the queue runs empty.
 */
package com.mintegral.msdk.appwallex;

import com.mintegral.msdk.appwall.c.a.b;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.utils.i;
import com.mintegral.msdk.base.utils.m;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

final class TabListView$10 extends b {

	final TabListView tabListView;

	final Queue queue;

	final String unitId;

	final Map params;

	private WeakReference<TabListView> weakView;

	TabListView$10(TabListView paramTabListView, Queue paramQueue, String paramString, Map paramMap) {
		this.tabListView = paramTabListView;
		this.queue = paramQueue;
		this.unitId = paramString;
		this.params = paramMap;
		this.weakView = new WeakReference<TabListView>(paramTabListView);
	}

	public final void a(CampaignUnit campaignUnit) {
		i.d("TabListFragment", "feed onSuccess");
		if (this.weakView.get() != null) {
			if (!this.tabListView.clickFlag) {
				List ads = campaignUnit.getAds();
				if ((ads != null) && (ads.size() > 0)) {
					CampaignEx localCampaignEx = null;
					for (int i = 0; i < ads.size(); i++) {
						CampaignEx localCampaign = (CampaignEx) ads.get(i);
						if (localCampaign != null) {
							boolean bool = m.a(TabListView.access$8300(this.tabListView), localCampaign.getPackageName());
							// Offer type 99 is always skipped. Any other campaign is picked when
							// bool is false, or when m.b or m.a accepts it.
							if ((localCampaign.getOfferType() != 99) && ((!bool) || (m.b(localCampaign)) || (m.a(localCampaign)))) {
								localCampaignEx = localCampaign;
								break;
							}
						}
					}
					if (localCampaignEx != null) {
						new ArrayList().add(localCampaignEx);
						i.b("TabListFragment", "initFeadsLayout()");
					}
				}

			}
		}
	}

	public final void a(int paramInt, String paramString) {
		if (this.weakView.get() != null) {
			if ((this.queue != null) && (this.queue.size() > 0)) {
				// Queue entries must be Integers. Example: with queue [3, 5], source 3 is loaded;
				// if it fails, source 5 is loaded; a third failure ends the chain.
				int i = ((Integer) this.queue.poll()).intValue();
				this.tabListView.loadByAdSource(this.queue, i, this.unitId, this.params);
			}
		}
	}
}
