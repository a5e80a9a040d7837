/*
 * Feeds a list view with campaign rows built entirely in code. It skips the first offset entries
 * of the shared list, so adapter position p shows items[p + offset]. A new row gets an icon on the
 * start side, an install button on the end side, and a text column between them. The column holds
 * the title, a star row, a two-line description and a hidden size line, and these views go into a
 * ViewHolder stored as the row's tag. Every getView call, whether new or recycled, binds the
 * campaign's icon and texts and sets a click handler that passes the position and campaign to the
 * ItemClickListener.
 */
package com.mintegral.msdk.appwallex;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mintegral.msdk.appwall.view.StarLevelView;
import com.mintegral.msdk.base.common.c.c;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.m;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.widget.MTGImageView;

import java.util.List;

public final class CampaignAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Held by reference as passed in, so later changes to the caller's list show up in getCount
	 * and getView.
	 */
	private List<CampaignEx> items;

	private ItemClickListener listener;

	/**
	 * Count of leading items hidden from the view. Example: 10 items with offset 3 give getCount
	 * 7, and position 0 maps to items.get(3). An offset above the list size makes getCount
	 * negative.
	 */
	private int offset;
	/**
	 * Only a value above 1 replaces the default button drawable; the default 0 keeps it. It is
	 * read only when a new row is built, so setting it later leaves existing rows unchanged.
	 */
	private int backgroundRes;

	public CampaignAdapter(Context paramContext,
			List<CampaignEx> paramList,
			int paramInt) {
		this.context = paramContext;
		this.items = paramList;
		this.offset = paramInt;
	}

	/**
	 * The field is read when a row is clicked, not when it is bound, so the listener can be set
	 * after rows exist; while it is null, clicks do nothing.
	 */
	public final void setListener(ItemClickListener paramItemClickListener) {
		this.listener = paramItemClickListener;
	}

	public final int getCount() {
		return this.items.size() - this.offset;
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt + this.offset);
	}

	public final long getItemId(int paramInt) {
		return paramInt + this.offset;
	}

	/**
	 * Appends five StarLevelView children to layout; a null campaign adds nothing. It is called
	 * only while a row is first built, so recycling never adds a second set of stars.
	 */
	private void addStars(LinearLayout layout, Campaign campaign, int size) {
		if (campaign != null) {
			int onCount = (int) campaign.getRating();
			// at least four stars are always shown
			if (onCount <= 4) {
				onCount = 4;
			}
			// Five stars in total: the first onCount are on and the rest are off. Example: rating 4.7
			// truncates to 4, giving 4 on and 1 off; rating 5 gives 5 on.
			for (int j = 0; j < 5; j++) {
				StarLevelView star = null;
				if (j < onCount) {
					star = new StarLevelView(this.context);
					star.setState(true);
				} else {
					star = new StarLevelView(this.context);
					star.setState(false);
				}
				LinearLayout.LayoutParams params = null;
				// A positive size gives each star a size-by-size box, centred with gravity
				// Gravity.CENTER. Otherwise the default layout params apply.
				if (size > 0) {
					star.setScaleType(ImageView.ScaleType.FIT_XY);
					params = new LinearLayout.LayoutParams(size, size);
					params.gravity = Gravity.CENTER;
				}
				if (params != null) {
					layout.addView(star, params);
				} else {
					layout.addView(star);
				}
			}
		}
	}

	/**
	 * Either builds a fresh row with its ViewHolder or reuses recycledView and the holder in its
	 * tag. It then binds the campaign at position + offset into the holder's views.
	 */
	public final View getView(int position, View recycledView, ViewGroup parent) {
		View convertView = null;
		ViewHolder holder = null;
		if (recycledView == null) {
			holder = new ViewHolder();
			RelativeLayout itemLayout = new RelativeLayout(this.context);
			convertView = itemLayout;
			Resources localResources1 = this.context.getResources();
			// Colors and drawables are looked up by name in this package. getIdentifier returns 0
			// for a missing name, and getColor then throws Resources.NotFoundException.
			String packageName = com.mintegral.msdk.base.controller.a
					.d().a();
			int k = localResources1.getIdentifier(
					"mintegral_wall_item_background", "color", packageName);
			int color = localResources1.getColor(k);
			itemLayout.setBackgroundColor(color);
			int padingDip = m.b(this.context, 10.0F);
			itemLayout.setPadding(padingDip, padingDip, padingDip, padingDip);
			MTGImageView mtgImageView = new MTGImageView(this.context);
			mtgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The icon and install button need ids because the text column's layout rules refer to
			// them by id.
			mtgImageView.setId(m.b());
			int iconSize = m.b(this.context, 58.0F);
			RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
					iconSize, iconSize);
			localLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			// Build.VERSION.SDK is a string and is parsed here. From API 17 the start and end
			// rules follow right-to-left layouts; below that, left and right rules are used.
			if (Integer.valueOf(Build.VERSION.SDK) >= 17) {
				localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
			} else {
				localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			}
			itemLayout.addView(mtgImageView, localLayoutParams);
			TextView installButton = new TextView(this.context);
			installButton.setGravity(Gravity.CENTER);
			installButton.setTextColor(Color.WHITE);
			if (this.backgroundRes > 1) {
				installButton.setBackgroundResource(this.backgroundRes);
			} else {
				installButton.setBackgroundResource(localResources1.getIdentifier(
						"mintegral_wall_view_shape_btn", "drawable", packageName));
			}
			installButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, m.b(this.context, 11.0F));
			installButton.setText("INSTALL");
			installButton.setId(m.b());
			int installWidth = m.b(this.context, 70.0F);
			int installHeight = m.b(this.context, 27.0F);
			RelativeLayout.LayoutParams buttonLp = new RelativeLayout.LayoutParams(
					installWidth, installHeight);
			if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 17) {
				buttonLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
			} else {
				buttonLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			}
			buttonLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			itemLayout.addView(installButton, buttonLp);
			LinearLayout texLinearLayout = new LinearLayout(this.context);
			texLinearLayout.setOrientation(LinearLayout.VERTICAL);
			TextView titleTextView = new TextView(this.context);
			if (Build.VERSION.SDK_INT >= 17) {
				Configuration config = this.context.getResources()
						.getConfiguration();
				if (config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
					titleTextView.setTextDirection(View.TEXT_DIRECTION_RTL);
				}
			}
			titleTextView.setTextColor(context.getResources().getColor(
					this.context.getResources().getIdentifier(
							"mintegral_layer_text_view",
							"color",
							com.mintegral.msdk.base.controller.a.d().a())));
			int titleSize = m.b(this.context, 12.0F);
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
			titleTextView.setEllipsize(TextUtils.TruncateAt.END);
			titleTextView.setSingleLine();
			texLinearLayout.addView(titleTextView);
			// The stars are filled here from this campaign's rating, not in the binding step
			// below.
			CampaignEx campaignEx = this.items
					.get(position + this.offset);
			LinearLayout levelLinearLayout = new LinearLayout(this.context);
			int bitmapSize = m.b(this.context, 6.0F);
			addStars(levelLinearLayout, campaignEx, bitmapSize);
			texLinearLayout.addView(levelLinearLayout);
			TextView desTextView = new TextView(this.context);
			if ((Build.VERSION.SDK_INT >= 17)
					&& (this.context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)) {
				desTextView.setTextDirection(View.TEXT_DIRECTION_RTL);
			}
			desTextView.setEllipsize(TextUtils.TruncateAt.END);
			// This size of 12 is in sp, unlike the pixel sizes used
			// elsewhere.
			desTextView.setTextColor(Color.GRAY);
			desTextView.setTextSize(12.0F);
			desTextView.setMaxLines(2);
			texLinearLayout.addView(desTextView);
			TextView sizeTextView = new TextView(this.context);
			// The size line starts GONE, and nothing in this class makes it visible.
			sizeTextView.setVisibility(View.GONE);
			sizeTextView.setTextColor(Color.GRAY);
			int sizeTextSize = m.b(this.context, 10.0F);
			sizeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTextSize);
			sizeTextView.setSingleLine();
			LinearLayout.LayoutParams sizeLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			sizeLp.gravity = Gravity.BOTTOM;
			texLinearLayout.addView(sizeTextView, sizeLp);
			// The text column is as tall as the icon and gets the same side margin as the row
			// padding.
			RelativeLayout.LayoutParams linLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, iconSize);
			linLp.setMargins(padingDip, 0, padingDip, 0);
			if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 17) {
				linLp.addRule(RelativeLayout.END_OF, mtgImageView.getId());
				linLp.addRule(RelativeLayout.START_OF, installButton.getId());
			} else {
				linLp.addRule(RelativeLayout.RIGHT_OF, mtgImageView.getId());
				linLp.addRule(RelativeLayout.LEFT_OF, installButton.getId());
			}
			linLp.addRule(RelativeLayout.CENTER_VERTICAL, mtgImageView.getId());
			itemLayout.addView(texLinearLayout, linLp);
			holder.icon = mtgImageView;
			holder.title = titleTextView;
			holder.description = desTextView;
			holder.size = sizeTextView;
			holder.installButton = installButton;
			// The recycled branch reads the holder back from this tag, so every row passed back in
			// must have been built by this method.
			convertView.setTag(holder);
		} else {
			convertView = recycledView;
			holder = (ViewHolder) recycledView.getTag();
		}
		// Binding runs on both paths, so a recycled row gets its texts, icon and click handler
		// replaced with those of the new campaign.
		CampaignEx campaignEx = this.items.get(position
				+ this.offset);
		final ImageView icon = holder.icon;
		// Clearing the bitmap and tagging the icon with the URL lets a late load for a previous
		// URL be recognised and dropped.
		icon.setImageBitmap(null);
		icon.setTag(campaignEx.getIconUrl());
		String iconUrl = campaignEx.getIconUrl();
		com.mintegral.msdk.base.common.c.b.a(this.context).a(iconUrl, new c() {
			public final void onSuccessLoad(Bitmap bitmap,
					String url) {
				try {
					// The bitmap is applied only on the main thread and only while the icon's tag
					// still equals url, meaning the row has not been rebound since. Any exception,
					// such as one from a null tag, is printed and swallowed.
					if ((Looper.myLooper() == Looper.getMainLooper())
							&& (((String) icon.getTag())
									.equals(url))) {
						icon.setImageBitmap(bitmap);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// A failed load leaves the icon empty.
			public final void onFailedLoad(String reason,
					String url) {
			}
		});
		holder.title.setText(campaignEx.getAppName());
		holder.description.setText(campaignEx.getAppDesc());
		holder.size.setText(campaignEx.getSize());

		// Each bind creates a new handler that captures this call's position and campaignEx, so a
		// recycled row reports the campaign it now shows.
		convertView.setOnClickListener(new com.mintegral.msdk.widget.a() {
			protected final void a() {
				if (CampaignAdapter.this.listener != null) {
					CampaignAdapter.this.listener.onItemClick(position, campaignEx);
				}
			}
		});
		return convertView;
	}

	public final void setBackgroundRes(int paramInt) {
		this.backgroundRes = paramInt;
	}

	/**
	 * Receives the adapter position, which excludes offset, together with the campaign at position
	 * + offset.
	 */
	public interface ItemClickListener {
		void onItemClick(int paramInt, CampaignEx paramCampaignEx);
	}

	private final class ViewHolder {
		ImageView icon;
		TextView title;
		TextView description;
		TextView size;
		TextView installButton;

		private ViewHolder() {
		}
	}
}
