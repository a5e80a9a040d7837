package com.mintegral.msdk.appwallex;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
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

/**
 * List adapter that hides the first offset entries of items, so position p shows items[p +
 * offset]. Example: 12 items with offset 3 give a count of 9, and position 0 shows items[3].
 */
public final class CampaignAdapter extends BaseAdapter {

	private Context context;

	private List<CampaignEx> items;

	private ItemClickListener listener;

	private int offset;
	private int backgroundRes;

	public CampaignAdapter(Context paramContext,
			List<CampaignEx> paramList,
			int paramInt) {
		this.context = paramContext;
		this.items = paramList;
		this.offset = paramInt;
	}

	public final void setListener(ItemClickListener paramItemClickListener) {
		this.listener = paramItemClickListener;
	}

	public final int getCount() {
		// Requires offset to be at most items.size(); otherwise the count goes negative. The list
		// is read on every call.
		return this.items.size() - this.offset;
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt + this.offset);
	}

	public final long getItemId(int paramInt) {
		// The id is the index into items, matching getItem, not the adapter position.
		return paramInt + this.offset;
	}

	private void addStars(LinearLayout paramLinearLayout, Campaign paramCampaign, int paramInt) {
		if (paramCampaign != null) {
			int i = (int) paramCampaign.getRating();
			// at least four stars are always shown
			if (i <= 4) {
				i = 4;
			}
			// Five stars in total: the first i are on and the rest are off. Example: rating 4.7
			// truncates to 4, giving 4 on and 1 off; rating 5 gives 5 on.
			for (int j = 0; j < 5; j++) {
				StarLevelView localStarLevelView = null;
				if (j < i) {
					localStarLevelView = new StarLevelView(this.context);
					localStarLevelView.setState(true);
				} else {
					localStarLevelView = new StarLevelView(this.context);
					localStarLevelView.setState(false);
				}
				LinearLayout.LayoutParams localLayoutParams = null;
				// A positive size gives each star a centred size-by-size box; 17 is
				// Gravity.CENTER. Otherwise the default layout params apply.
				if (paramInt > 0) {
					localStarLevelView.setScaleType(ImageView.ScaleType.FIT_XY);
					localLayoutParams = new LinearLayout.LayoutParams(paramInt, paramInt);
					localLayoutParams.gravity = 17;
				}
				if (localLayoutParams != null) {
					if (localStarLevelView != null) {
						paramLinearLayout.addView(localStarLevelView,
								localLayoutParams);
					}
				} else {
					paramLinearLayout.addView(localStarLevelView);
				}
			}
		}
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View convertView = null;
		ViewHolder holder = null;
		// Views are built only for a new row. A recycled row reuses the holder from its tag and
		// only gets new data below.
		if (paramView == null) {
			holder = new ViewHolder();
			RelativeLayout itemLayout = new RelativeLayout(this.context);
			convertView = itemLayout;
			Resources localResources1 = this.context.getResources();
			String packageName = com.mintegral.msdk.base.controller.a
					.d().a();
			// The colour is looked up by name in the package from controller.a.d().a().
			// getIdentifier returns 0 when the name is absent, and getColor(0) then throws.
			int k = localResources1.getIdentifier(
					"mintegral_wall_item_background", "color", packageName);
			int color = localResources1.getColor(k);
			itemLayout.setBackgroundColor(color);
			int padingDip = m.b(this.context, 10.0F);
			itemLayout.setPadding(padingDip, padingDip, padingDip, padingDip);
			MTGImageView mtgImageView = new MTGImageView(this.context);
			ImageView.ScaleType fitType = ImageView.ScaleType.FIT_XY;
			mtgImageView.setScaleType(fitType);
			// The RelativeLayout rules further down anchor to the ids from m.b(), so the icon and
			// the button need their own ids.
			int i = m.b();
			mtgImageView.setId(i);
			int iconSize = m.b(this.context, 58.0F);
			RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
					iconSize, iconSize);
			int centerVertical = RelativeLayout.CENTER_VERTICAL;
			localLayoutParams.addRule(centerVertical, -1);
			// Build.VERSION.SDK is the API level as a string. From 17 the start/end rules follow
			// right-to-left layouts; older levels use left/right.
			if (Integer.valueOf(Build.VERSION.SDK) >= 17) {
				int start = RelativeLayout.ALIGN_PARENT_START;
				localLayoutParams.addRule(start, -1);
				itemLayout.addView(mtgImageView, localLayoutParams);
			} else {
				int left = RelativeLayout.ALIGN_PARENT_LEFT;
				localLayoutParams.addRule(left, -1);
				if (mtgImageView != null) {
					itemLayout.addView(mtgImageView, localLayoutParams);
				}
			}
			TextView aView = new TextView(this.context);
			int center = 17;
			aView.setGravity(center);
			int white = -1;
			aView.setTextColor(white);
			int res1 = this.backgroundRes;
			// A backgroundRes of 0 or 1 counts as unset, so the named drawable is used.
			if (res1 > 1) {
				int backgroundResource = this.backgroundRes;
				aView.setBackgroundResource(backgroundResource);
			} else {
				Resources resources = this.context.getResources();
				String resName = "mintegral_wall_view_shape_btn";
				String relType = "drawable";
				String appId = com.mintegral.msdk.base.controller.a.d().a();
				int identifier = resources.getIdentifier(resName, relType,
						appId);
				aView.setBackgroundResource(identifier);
			}
			int d = m.b(this.context, 11.0F);
			// COMPLEX_UNIT_PX takes the value from m.b as pixels.
			aView.setTextSize(TypedValue.COMPLEX_UNIT_PX, d);
			String installName = "INSTALL";
			aView.setText(installName);
			int resId = m.b();
			aView.setId(resId);
			int buttonSpace = m.b(this.context, 3.0F);
			int buttonSpacePadding = m.b(this.context, 10.0F);
			int installWidth = m.b(this.context, 70.0F);
			int installHeight = m.b(this.context, 27.0F);
			RelativeLayout.LayoutParams buttonLp = new RelativeLayout.LayoutParams(
					installWidth, installHeight);
			if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 17) {
				int align = RelativeLayout.ALIGN_PARENT_END;
				buttonLp.addRule(align, -1);
			} else {
				int align = RelativeLayout.ALIGN_PARENT_RIGHT;
				buttonLp.addRule(align, -1);
			}
			int centerV = RelativeLayout.CENTER_VERTICAL;
			buttonLp.addRule(centerV, -1);
			if (aView != null) {
				itemLayout.addView(aView, buttonLp);
			}
			LinearLayout texLinearLayout = new LinearLayout(this.context);
			texLinearLayout.setOrientation(1);
			TextView titleTextView = new TextView(this.context);
			// A layout direction of 1 is LAYOUT_DIRECTION_RTL, and 4 is TEXT_DIRECTION_RTL.
			if (Build.VERSION.SDK_INT >= 17) {
				Configuration config = this.context.getResources()
						.getConfiguration();
				if (config.getLayoutDirection() == 1) {
					titleTextView.setTextDirection(4);
				}
			}
			titleTextView.setTextColor(context.getResources().getColor(
					this.context.getResources().getIdentifier(
							"mintegral_layer_text_view",
							"color",
							com.mintegral.msdk.base.controller.a.d().a())));
			int titleSize = m.b(this.context, 12.0F);
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
			TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
			titleTextView.setEllipsize(end);
			titleTextView.setSingleLine();
			if (titleTextView != null) {
				texLinearLayout.addView(titleTextView);
			}
			CampaignEx campaignEx = this.items
					.get(paramInt + this.offset);
			LinearLayout levelLinearLayout = new LinearLayout(this.context);
			int bitmapSize = m.b(this.context, 6.0F);
			addStars(levelLinearLayout, campaignEx, bitmapSize);
			if (levelLinearLayout != null) {
				texLinearLayout.addView(levelLinearLayout);
			}
			TextView desTextView = new TextView(this.context);
			if ((Build.VERSION.SDK_INT >= 17)
					&& (this.context.getResources().getConfiguration().getLayoutDirection() == 1)) {
				desTextView.setTextDirection(4);
			}
			TextUtils.TruncateAt truncate = TextUtils.TruncateAt.END;
			desTextView.setEllipsize(truncate);
			// -7829368 is Color.GRAY. This size of 12 is in sp, unlike the pixel sizes used
			// elsewhere.
			desTextView.setTextColor(-7829368);
			desTextView.setTextSize(12.0F);
			desTextView.setMaxLines(2);
			if (desTextView != null) {
				texLinearLayout.addView(desTextView);
			}
			TextView sizeTextView = new TextView(this.context);
			// The size line starts GONE (8), and nothing in this class makes it visible.
			sizeTextView.setVisibility(8);
			sizeTextView.setTextColor(-7829368);
			int sizeTextSize = m.b(this.context, 10.0F);
			sizeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeTextSize);
			sizeTextView.setSingleLine();
			LinearLayout.LayoutParams sizeLp = new LinearLayout.LayoutParams(-2,
					-2);
			// 80 is Gravity.BOTTOM.
			int bottom = 80;
			sizeLp.gravity = bottom;
			if (sizeTextView != null) {
				texLinearLayout.addView(sizeTextView, sizeLp);
			}
			// The text block spans between the icon and the button, with the same height as the
			// icon.
			RelativeLayout.LayoutParams linLp = new RelativeLayout.LayoutParams(
					-1, iconSize);
			linLp.setMargins(padingDip, 0, padingDip, 0);
			if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 17) {
				linLp.addRule(RelativeLayout.END_OF, mtgImageView.getId());
				linLp.addRule(RelativeLayout.START_OF, aView.getId());
			} else {
				linLp.addRule(RelativeLayout.RIGHT_OF, mtgImageView.getId());
				linLp.addRule(RelativeLayout.LEFT_OF, aView.getId());
			}
			linLp.addRule(centerV, mtgImageView.getId());
			if (texLinearLayout != null) {
				itemLayout.addView(texLinearLayout, linLp);
			}
			holder.icon = mtgImageView;
			holder.title = titleTextView;
			holder.description = desTextView;
			holder.size = sizeTextView;
			holder.installButton = aView;
			convertView.setTag(holder);
		} else {
			convertView = paramView;
			holder = (ViewHolder) paramView.getTag();
		}
		CampaignEx campaignEx = this.items.get(paramInt
				+ this.offset);
		final ImageView icon = holder.icon;
		// The icon is cleared and tagged with the URL first. The callback then sets the bitmap
		// only on the main thread and only while the tag still equals the loaded URL, so a late
		// bitmap for a recycled row's earlier URL is not shown.
		icon.setImageBitmap(null);
		icon.setTag(campaignEx.getIconUrl());
		String iconUrl = campaignEx.getIconUrl();
		com.mintegral.msdk.base.common.c.b.a(this.context).a(iconUrl, new c() {
			public final void onSuccessLoad(Bitmap paramBitmap,
					String paramFailString1) {
				try {
					if ((Looper.myLooper() == Looper.getMainLooper())
							&& (((String) icon.getTag())
									.equals(paramFailString1))) {
						icon.setImageBitmap(paramBitmap);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			public final void onFailedLoad(String paramFailString1,
					String paramFailString2) {
			}
		});
		holder.title.setText(campaignEx.getAppName());
		holder.description.setText(campaignEx.getAppDesc());
		holder.size.setText(campaignEx.getSize());

		// A new listener per bind captures this call's campaign and adapter position. The position
		// passed does not include offset.
		convertView.setOnClickListener(new com.mintegral.msdk.widget.a() {
			protected final void a() {
				if (CampaignAdapter.this.listener != null) {
					CampaignAdapter.this.listener.onItemClick(paramInt, campaignEx);
				}
			}
		});
		return convertView;
	}

	public final void setBackgroundRes(int paramInt) {
		this.backgroundRes = paramInt;
	}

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
