/*
 * Builds a guide card inflated from a layout with four icon slots plus cancel and confirm buttons,
 * then starts a background task that finds up to four installed packages from a fixed candidate
 * list and shows their icons. Found packages go into a static list shared by all cards, so once
 * any are found later cards reuse them. Cancel and confirm both notify the dismiss listener, and
 * confirm also schedules notification-access setup.
 */
package com.talvelor.cover.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alterel.bitloader.BitmapLoader;
import com.drarivik.screensavernew.R;
import com.talvelor.cmcm.ConcurrentTask;

import java.util.ArrayList;

public final class AppGuideCard {
    /**
     * Created by the field initializer but executed only at the end of the constructor, so context
     * and candidatePackages are already set when it runs.
     */
    private final ConcurrentTask loadTask = new GuideLoadTask(this);
    /**
     * Checked in order; the first four installed entries fill the icon slots.
     */
    String[] candidatePackages = {
            "com.facebook.katana",// Facebook
            "com.whatsapp",// WhatsApp
            "com.instagram.android",// Instagram
            "com.google.android.apps.plus", // Google Plus
            "com.snapchat.android",// Snapchat
            "com.pinterest",// Pinterest

            "com.twitter.android",// Twitter
            "co.vine.android",// Vine
            "com.tumblr",// Tumblr
            "com.nhn.android.band",// BAND

            "com.kakao.story",// Kakao

            "com.kakao.group",// Kakao Group
            "com.nhn.android.navercafe",// Naver Cafe
            "net.daum.android.cafe",// Daum Cafe
            "jp.naver.line.android",// LINE
            "com.vkontakte.android",// VKontakte

            "com.chatous.pointblank",// Chatous
            "com.tencent.mm", // WeChat
            "com.sina.weibo",// Weibo
            "com.tencent.mobileqq",// QQ
            "com.immomo.momo", // Momo

            "com.linkedin.android",// LinkedIn

            "com.mico",// Mico

            "cn.myhug.baobao",// Baobao

            "im.yixin",// Yixin

            "com.wumii.android.mimi"// mimi
    };
    /**
     * Static, so it outlives any single card; GuideLoadTask adds to it on a background thread and
     * reads it back on the UI thread.
     */
    static final ArrayList<String> installedApps = new ArrayList<>();
    ImageView icon1;
    ImageView icon2;
    ImageView icon3;
    ImageView icon4;
    /**
     * Notified by both buttons; when null, cancel does nothing and confirm only runs its delayed
     * setup.
     */
    GuideDismissListener listener;
    Context context;
    private View rootView;

    public AppGuideCard(Context context) {
        this.context = context;
        // With a null context no view is built and getView returns null, though the load task
        // still starts.
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the layout root's own layout params are dropped until
            // the view is attached somewhere.
            View guideItemView = inflater.inflate(R.layout.locker_guide_item, null, false);
            icon1 = (ImageView) guideItemView.findViewById(R.id.guide_icon1);
            icon2 = (ImageView) guideItemView.findViewById(R.id.guide_icon2);
            icon3 = (ImageView) guideItemView.findViewById(R.id.guide_icon3);
            icon4 = (ImageView) guideItemView.findViewById(R.id.guide_icon4);
            rootView = guideItemView;
            guideItemView.findViewById(R.id.guide_button_cancel).setOnClickListener(
                    new GuideCancelClickListener(this));
            guideItemView.findViewById(R.id.guide_button_confirm).setOnClickListener(
                    new GuideConfirmClickListener(this, guideItemView));
        }
        loadTask.execute();
    }

    /**
     * Empty package names and missing image views are skipped; otherwise the loader fetches that
     * installed app's icon into the target.
     */
    static void loadIcon(String iconRes, ImageView target) {
        if (TextUtils.isEmpty(iconRes) || target == null) return;
        BitmapLoader.TaskType type = BitmapLoader.TaskType.INSTALLED_APK;
        BitmapLoader.getInstance().loadDrawable(target, iconRes, type);
    }

    public final View getView() {
        return rootView;
    }

    public final void setListener(GuideDismissListener listener2) {
        listener = listener2;
    }
}
