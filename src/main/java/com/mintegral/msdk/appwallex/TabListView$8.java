/*
 * Handles the result of a campaign load for a TabListView: a(CampaignUnit) runs on success and
 * a(int, String) on failure. Each does nothing once weakView returns null. Both notify the
 * access$7500 listener before checking clickFlag and stop if that flag is set; otherwise they
 * finish loading and call access$7800 and access$7900. On success, the first ad drives an
 * impression report. When access$8600 equals access$8700, the ads are also filtered into a list
 * that either starts the list view or extends it. Empty results, and failures when those two
 * values are equal, lead to a message, a toast or access$6900.
 */
package com.mintegral.msdk.appwallex;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.mintegral.msdk.appwall.c.a.b;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.entity.g;
import com.mintegral.msdk.base.utils.i;
import com.mintegral.msdk.base.utils.m;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class TabListView$8 extends b {

	final TabListView tabListView;

	private WeakReference<TabListView> weakView;

	TabListView$8(TabListView paramTabListView) {
		this.tabListView = paramTabListView;
		this.weakView = new WeakReference<TabListView>(paramTabListView);
	}

	public final void a(CampaignUnit campaignUnit) {
		if (this.weakView.get() == null) {
			return;
		}
		String action = TabListView.access$7300(this.tabListView).c();
		i.b("dismisloading", "success " + action);
		if (TabListView.access$7500(this.tabListView) != null) {
			TabListView.access$7500(this.tabListView).onLoadSucceed();
		}
		TabListView.access$7600(this.tabListView);
		if (this.tabListView.clickFlag) {
			return;
		}
		if (TabListView.access$7700(this.tabListView) != null) {
			TabListView.access$7700(this.tabListView).finishLoading();
		}
		TabListView.access$7800(this.tabListView);
		TabListView.access$7900(this.tabListView);
		// A null or empty ad list skips to the message path at the end.
		if ((campaignUnit != null) && (campaignUnit.getAds() != null) && (campaignUnit.getAds().size() > 0)) {
			int installedFlag = 0;
			List ads = campaignUnit.getAds();
			List localArrayList = new ArrayList();
			// Only the first ad is used for the impression report.
			CampaignEx localCampaign = (CampaignEx) ads.get(0);
			// The plain impression URL is used when all three conditions hold. Otherwise, if
			// access$8200 is true or the view is visible, "&imp=1" is
			// appended. If neither holds, no impression is sent.
			if ((TabListView.access$7300(this.tabListView).e() == TabListView.access$8000(this.tabListView))
					&& (!TabListView.access$8100(this.tabListView))
					&& (TabListView.access$8200(this.tabListView) || this.tabListView.getVisibility() == View.VISIBLE)) {
				Context context = TabListView.access$8300(this.tabListView);
				String str1 = TabListView.access$8400(this.tabListView);
				String str2 = localCampaign.getOnlyImpressionURL();
				com.mintegral.msdk.click.a.a(context, localCampaign, str1, str2, false, true);
				TabListView.access$8500(this.tabListView);
			} else if (TabListView.access$8200(this.tabListView) || this.tabListView.getVisibility() == View.VISIBLE) {
				Context context = TabListView.access$8300(this.tabListView);
				String str1 = TabListView.access$8400(this.tabListView);
				String str2 = localCampaign.getOnlyImpressionURL() + "&imp=1";
				com.mintegral.msdk.click.a.a(context, localCampaign, str1, str2, false, true);
			}
			// The list is built or extended only when these two values are equal; otherwise the
			// method returns after the impression.
			int num = TabListView.access$8600(this.tabListView);
			int category = TabListView.access$8700(this.tabListView);
			if (num == category) {
				new com.mintegral.msdk.click.a(com.mintegral.msdk
						.base.controller.a.d().i(),
						TabListView.access$8400(this.tabListView));
				Iterator<CampaignEx> iterator = ads.iterator();
				while (iterator.hasNext()) {
					CampaignEx campaign = iterator.next();
					Context context = com.mintegral.msdk.base.controller.a.d()
							.i();
					String pkg = campaign.getPackageName();
					boolean installed = m.a(context, pkg);
					// Each campaign for which installed is true is added to a.c() as a g of its id
					// and package, when a.c() is non-null. installedFlag then makes a.d().f() run
					// once after the loop.
					if (installed) {
						if (com.mintegral.msdk.base.controller.a.c() != null) {
							String id = campaign.getId();
							String pkg2 = campaign.getPackageName();
							g gVar = new g(id, pkg2);
							com.mintegral.msdk.base.controller.a.c().add(gVar);
							installedFlag = 1;
						}
					}
					// Every campaign gets its tab set, including ones skipped below.
					action = TabListView.access$7300(this.tabListView).c();
					campaign.setTab(action);
					int result = localArrayList.size();
					int limit = TabListView.access$7300(this.tabListView).b();
					// Once the list holds b() entries, or for offer type 99, the campaign is not
					// added, but the loop goes on so the tab and installed bookkeeping reach every
					// ad. Example: with b() of 3 and five eligible ads, the first three are kept.
					if ((result >= limit) || (campaign.getOfferType() == 99)) {
						continue;
					}
					// A campaign with installed false is always kept; an installed one is kept
					// only when m.b or m.a accepts it.
					if (!installed) {
						localArrayList.add(campaign);
						continue;
					}
					if (!m.b(campaign)) {
						boolean b = m.a(campaign);
						if (!b) {
							continue;
						}
					}
					localArrayList.add(campaign);
				}
				if (installedFlag != 0) {
					com.mintegral.msdk.base.controller.a.d().f();
				}
				// With no current list, the filtered list becomes the first page. Otherwise it is
				// appended and the adapter refreshed, which happens only when access$9000 is
				// non-null.
				if (TabListView.access$8800(this.tabListView) == null) {
					TabListView.access$7200(this.tabListView, localArrayList);
					TabListView.access$8900(this.tabListView);
					return;
				}
				if (TabListView.access$8800(this.tabListView) != null) {
					if (TabListView.access$9000(this.tabListView) != null) {
						TabListView.access$8800(this.tabListView).addAll(localArrayList);
						TabListView.access$7400(this.tabListView, localArrayList);
						TabListView.access$9000(this.tabListView).notifyDataSetChanged();
					}
				}
			}
			return;
		}
		// With no ads, access$9100 decides between showing the market message and calling
		// access$6900 with the context.
		if (!TabListView.access$9100(this.tabListView)) {
			TabListView.access$7000(this.tabListView,
					"Couldn't load Market.Please try again later.");
			return;
		}
		TabListView.access$6900(this.tabListView,
				TabListView.access$8300(this.tabListView));
	}

	public final void a(int paramInt, String paramString) {
		String str1;
		if (this.weakView.get() == null) {
			return;
		}
		String str2 = TabListView.access$7300(this.tabListView).c();
		i.b("dismisloading", "fail " + str2);
		if (TabListView.access$7500(this.tabListView) != null) {
			TabListView.access$7500(this.tabListView).onLoadFaild(paramString);
		}
		if (this.tabListView.clickFlag) {
			return;
		}
		if (TabListView.access$7700(this.tabListView) != null) {
			TabListView.access$7700(this.tabListView).finishLoading();
		}
		TabListView.access$7800(this.tabListView);
		TabListView.access$7900(this.tabListView);
		// After the shared steps, a failure reacts only when access$8600 equals access$8700.
		if (TabListView.access$8600(this.tabListView) == TabListView
				.access$8700(this.tabListView)) {
			if (!TabListView.access$9100(this.tabListView)) {
				// Example: code -1 shows the market message when access$9100 is false, and calls
				// access$6900 when it is true. Any other code shows the network message when
				// access$9100 is false, or a short "Load failed" toast when it is true.
				if (paramInt != -1) {
					str1 = "Network unavailable,please check your network and try again.";
				} else {
					str1 = "Couldn't load Market.Please try again later.";
				}
				TabListView.access$7000(this.tabListView, str1);
				return;
			} else {
				if (paramInt != -1) {
					Toast.makeText(TabListView.access$8300(this.tabListView),
							"Load failed", Toast.LENGTH_SHORT).show();
					return;
				}
				TabListView.access$6900(this.tabListView,
						TabListView.access$8300(this.tabListView));
				return;
			}
		}
	}
}
