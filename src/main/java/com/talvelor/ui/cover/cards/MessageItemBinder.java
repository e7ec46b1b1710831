/*
 * Binds a KMultiMessage into a MessengerViewHolder and clears one for reuse. bindMessage picks the
 * avatar and the small logo from the message's bitmap or an app icon. It fills sub-lines from the
 * message's list, or a single line for a non-expandable message, then sets the count badge and
 * overflow tip. Each sub-line goes through setContentText, which appends the formatted time after
 * three spaces, or on a new line when it would not fit. buildSpannedText builds that string.
 * resetItem blanks text, images, background and the visible sub-lines.
 */
package com.talvelor.ui.cover.cards;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvonix.swipedismiss.SwipeItemLayout;
import com.alterel.bitloader.BitmapLoader;
import com.alterel.bitloader.BitmapLoader.TaskType;
import com.cmcm.locker.sdk.notificationhelper.impl.inter.IMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.cmcm.locker.sdk.notificationhelper.impl.util.Commons;
import com.cmcm.locker.sdk.notificationhelper.impl.util.StringUtils;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaverUtils;
import com.talvelor.cover.recommend.CoverConfigManager;
import com.talvelor.ui.cover.widget.BorderTextView;
import com.drarivik.krcmd.statistics.DeviceStatus;
import com.talvelor.adswitch.ScreenUtil;
import com.talvelor.adswitch.TimeUtils;

import java.util.List;
import java.util.Locale;

public final class MessageItemBinder extends BaseItemBinder {

	/**
	 * A null msg becomes empty, and Arabic or Hebrew locales get a right-to-left mark prefixed.
	 * The range passed to applyColorSpan starts after msg, prefix included, and covers the
	 * separator and time. For example, "Hi" with "   " and "9:05" gives "Hi   9:05" and the range
	 * 2 to 9.
	 */
	private static Spannable buildSpannedText(String msg, String time, String time_pre)
	{
		if (msg == null) {
			msg = "";
		}
		Locale cmLocale = CoverConfigManager.getInstance().getConfig().getCMLocale();
		if (cmLocale.getLanguage().equals("ar") ||
				cmLocale.getLanguage().equals("iw")) {
			msg = "\u200F" + msg;
		}
		
		String temp = msg + time_pre + time;
		return ScreenUtil.applyColorSpan(temp, 0x4CFFFFFF, msg.length(), temp.length());
	}
	
	private static void setContentText(TextView targetTv, String msg, String time, Context context)
	{
		
		// An empty message shows only the time, with no separator.
		if (TextUtils.isEmpty(msg))
		{
			targetTv.setText(buildSpannedText(msg, time, ""));
			return ;
		}
		
		Spannable spanedStr = buildSpannedText(msg, time, "   ");
		String time_space = "";
		time_space += "   " ;
		time_space += time;
		
		// The measuring width is the screen width minus 30dp and the two content margins; the text
		// view's own width is not used.
		int space_len = Commons.dip2px(context, 30.0f) + 
			context.getResources().getDimensionPixelOffset(R.dimen.message_content_margin_left) + 
			context.getResources().getDimensionPixelOffset(R.dimen.message_content_margin_right) ;
		int screen_width = DeviceStatus.getScreenWidth(context) - space_len;
		
		StaticLayout layout = new StaticLayout(spanedStr, targetTv.getPaint(), screen_width, Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, true);
		final int line_count = layout.getLineCount();
		float time_space_width = layout.getPaint().measureText(time_space);
		// remain space not enough
		if (layout.getLineWidth(line_count - 1) < time_space_width)
		{
			targetTv.setText(buildSpannedText(msg, time, "\n"));
		}
		else
		{
			targetTv.setText(spanedStr);
		}
	}
	
	public static void resetItem(MessengerViewHolder vewHolder)
	{
		vewHolder.itemView.clearAnimation();
		
		vewHolder.container.setBackgroundColor(Color.TRANSPARENT);
		vewHolder.countView.setText(null);
		vewHolder.authorView.setText(null);
		vewHolder.avatarView.setImageDrawable(null);
		vewHolder.countView.setBackgroundColor(Color.TRANSPARENT);
		vewHolder.logoView.setVisibility(View.INVISIBLE);
		vewHolder.tipsView.setText(null);
		// The loop stops at the first hidden sub-line, relying on bindMessage showing sub-lines as
		// a run from index 0; null entries are skipped.
		for (TextView tv : vewHolder.subViews)
		{
			if (tv != null)
			{
				if (tv.getVisibility() == View.VISIBLE)
				{
					tv.setText(null);
					tv.setVisibility(View.GONE);
				}
				else
					break ;
			}
		}
		
		vewHolder.itemView.setOnClickListener(null);

	}
	
	public static void bindMessage(MessengerViewHolder vewHolder, KMultiMessage message, View.OnClickListener clickListener) {
		View itemView = vewHolder.itemView ;
		// Nothing is bound when the holder has no item view.
		if (itemView == null)
			return;
		
		Context ctx = itemView.getContext();
		if (itemView instanceof SwipeItemLayout)
		{
			((SwipeItemLayout)itemView).reset();
		}

		vewHolder.container.setBackgroundResource(R.drawable.locker_message_item_bg);
		
		Bitmap logo = message.getBitmap();
		// A recycled bitmap cannot be drawn, so it is treated as missing.
		if (logo != null && (logo.isRecycled())) {
			logo = null ;
		}
		String pkg = message.getPackageName();
		if (logo == null) {
			vewHolder.logoView.setImageDrawable(null);
			vewHolder.logoView.setVisibility(View.GONE);
			// Packages starting with "com.cmcm.locker" get the bell icon in circle mode instead of
			// an app icon.
			if (!StringUtils.isEmpty(pkg) && pkg.startsWith("com.cmcm.locker")) {
				vewHolder.avatarView.setCircleMode(true);
				vewHolder.avatarView.setImageResource(R.drawable.locker_message_bell_icon);
			}else {
				boolean fromAssets = !StringUtils.isEmpty(pkg) && pkg.equals("com.cmcm.locker:gcm_icon");
				TaskType type = fromAssets ? TaskType.GCM_ICON
						: TaskType.INSTALLED_APK;
				vewHolder.avatarView.setCircleMode(false);
				// Type 1 messages use the icon of the activity from
				// ScreenSaverUtils.getCallButtonActivity instead of the package icon.
				if (message.getType() == 1)
				{
					ActivityInfo activityInfo = ScreenSaverUtils.getCallButtonActivity(vewHolder.avatarView.getContext());
					BitmapLoader.getInstance().loadDrawable(vewHolder.avatarView,
							activityInfo);
				}
				else
				{
					BitmapLoader.getInstance().loadDrawable(vewHolder.avatarView,
							pkg, type);
				}
			}
		} else {
			// With a bitmap present, the avatar shows it. The small logo shows the call activity
			// or package icon, or is hidden when neither applies.
			vewHolder.avatarView.setCircleMode(true);
			vewHolder.avatarView.setImageBitmap(logo);
			if (message.getType() == 1){
				vewHolder.logoView.setVisibility(View.VISIBLE);
				ActivityInfo activityInfo = ScreenSaverUtils.getCallButtonActivity(vewHolder.avatarView.getContext());
				BitmapLoader.getInstance().loadDrawable(vewHolder.logoView,
						activityInfo);
			} else if (!TextUtils.isEmpty(pkg)) {
				vewHolder.logoView.setVisibility(View.VISIBLE);
				BitmapLoader.getInstance().loadDrawable(vewHolder.logoView,
						pkg, TaskType.INSTALLED_APK);
			} else {
				vewHolder.logoView.setVisibility(View.GONE);
			}

		}
		int count = 1;
		String time = null;
		if (message.isSupportExpand()) {
			count = message.getCount();
			List<IMessage> list = message.getList();
			long lastTime = 0;
			// Filling runs backward through the list. With count 3, view 0 gets list[2] and view 2
			// gets list[0]. With count 12 and ten views, views 0 to 9 get list[9] down to list[0].
			// The list must hold at least start entries.
			int start = Math.min(count, vewHolder.subViews.length);
			for (int i = 0; i < vewHolder.subViews.length; i++) {
				BorderTextView subTextView = vewHolder.subViews[i];
				if (i < count) {
					IMessage subMessage = list.get(start - i - 1);
					lastTime = subMessage.getTime();
					time = TimeUtils.formatTime(ctx, lastTime);
					setContentText(subTextView, subMessage.getContent(), time, ctx);
					subTextView.setVisibility(View.VISIBLE);
				} else {
					subTextView.setVisibility(View.GONE);
				}
			}
		} else {
			// A non-expandable message keeps count 1 and shows only its own content, in the first
			// sub-line.
			time = TimeUtils.formatTime(ctx, message.getTime());
			vewHolder.subViews[0].setVisibility(View.VISIBLE);
			setContentText(vewHolder.subViews[0], message.getContent(), time, ctx);
			for (int i = 1; i < vewHolder.subViews.length; i++) {
				vewHolder.subViews[i].setVisibility(View.GONE);
			}
		}

		if (count <= 1) {
			vewHolder.countView.setVisibility(View.GONE);
			vewHolder.tipsView.setVisibility(View.GONE);
		} else {
			vewHolder.countView.setVisibility(View.VISIBLE);
			vewHolder.countView.setBackgroundResource(R.drawable.locker_messenger_count_bg);
			// extra counts the messages beyond the sub-lines: count 12 with ten sub-lines gives a
			// tip for 2.
			int extra = count - vewHolder.subViews.length;
			if (extra > 0) {
				vewHolder.tipsView.setVisibility(View.VISIBLE);
				vewHolder.tipsView.setText(ctx.getString(R.string.slide_left_to_view, extra));
			} else {
				vewHolder.tipsView.setVisibility(View.GONE);
			}

			// Counts above 99 display as "99+", for example 150.
			String countText = count > 99 ? "99+" : String.valueOf(count);
			vewHolder.countView.setText(countText);
		}
		
		CharSequence author = message.getTitle();

		vewHolder.authorView.setText(author);
		vewHolder.container.setOnClickListener(clickListener);
		
	}
	
	

}
