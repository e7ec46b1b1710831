/*
 * Binds a native ad card from a BigAdMessage2. It shows the screen-card layout, loads the icon
 * from the ad label, sets a width-capped title, and registers the content layout for interaction.
 * The description row shows the ad body when there is one; otherwise, for ad type 0, it shows the
 * package size along with the download count or the genre. ViewInteractionTask then reports the
 * interaction to the message's action.
 */
package com.talvelor.ui.cover.cards;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.business.ISSNativeAd;
import com.drarivik.screensavershared.util.MLog;
import com.talvelor.adswitch.DisplayUtils;
import com.talvelor.cover.data.BigAdMessage2;
import com.talvelor.cover.data.MessageActionHandler;

import java.io.File;

/**
 * Holder for a native ad card.
 */
public class NativeAdHolder extends CardHolder {
    /**
     * Log tag, also used by ViewInteractionTask.
     */
    final static String TAG = NativeAdHolder.class.getName();

    private ImageView iconView;
    private TextView titleView;
    private View shortDescLayout;
    private View separatorView;

    private RatingBar ratingBar;
    private TextView shortDescView;
    private TextView pkgSizeView;

    private RelativeLayout contentLayout;
    private View adTagView;
    private FrameLayout screenCardLayout;
    private RelativeLayout mopubContainer;
    private View smaatoCoverView;

    public NativeAdHolder(View itemView) {
        super(itemView);
        iconView = (ImageView) container.findViewById(R.id.facebook_native_icon);
        titleView = (TextView) container.findViewById(R.id.facebook_native_title);
        shortDescLayout = container.findViewById(R.id.facebook_native_short_desc_lyt);
        separatorView = container.findViewById(R.id.facebook_native_separate_line);

        ratingBar = (RatingBar) container.findViewById(R.id.facebook_native_rating_bar);
        shortDescView = (TextView) container.findViewById(R.id.facebook_native_short_desc);
        pkgSizeView = (TextView) container.findViewById(R.id.facebook_native_pkg_size);

        container.findViewById(R.id.facebook_native_ad_tag);
        adTagView = container.findViewById(R.id.screen_saver_native_ad_tag_new);

        container.findViewById(R.id.install_icon);

        screenCardLayout = (FrameLayout) container.findViewById(R.id.fl_screen_card);

        mopubContainer = (RelativeLayout) container.findViewById(R.id.rl_mopub_container);

        contentLayout = (RelativeLayout) container.findViewById(R.id.ad_main_content);
        smaatoCoverView = container.findViewById(R.id.ad_smaato_cover);
    }

    @Override
    public final void bind(KMultiMessage msg) {
        super.bind(msg);
        // A null message or native ad returns after the translation reset, so the views keep
        // whatever the last bind set.
        if (msg == null) {
            return;
        }

        BigAdMessage2 message = (BigAdMessage2) msg;
        ISSNativeAd nativeAd = message.getNativeAd();
        if (nativeAd == null)
            return;
        // Visibility is set on every bind because a reused holder may carry the state of a
        // different card.
        screenCardLayout.setVisibility(View.VISIBLE);
        mopubContainer.setVisibility(View.GONE);

        // The ad label serves both as a local file path for an immediate setImageURI and as the
        // key for AsyncBitmapLoader. A bitmap returned now or delivered later replaces that first
        // image.
        iconView.setImageURI(Uri.fromFile(new File(message.getAdLabel())));
        ImageView iconImageView = iconView;
        String url = message.getAdLabel();
        // A null size reaches BitmapLoadTask as 0 by 0.
        Bitmap bmp = AsyncBitmapLoader.getInstance().loadBitmap(url,
                null, new AdImageCallback(NativeAdHolder.this, url, iconImageView));

        if (bmp != null) {
            iconImageView.setImageBitmap(bmp);
        }

        String titleString = "";
        String body = "";
        // Type 1 trims the title; type 0 keeps it as given. Any other type leaves both title and
        // body empty.
        if (nativeAd.getAdType() == 1) {
            titleString = nativeAd.getTitle().trim();
            body = nativeAd.getBody();
        } else if (nativeAd.getAdType() == 0) {

            smaatoCoverView.setVisibility(View.VISIBLE);
            titleString = nativeAd.getTitle();
            body = nativeAd.getBody();
        }

        int width = DisplayUtils.getScreenWidth();
        // The title cap is the screen width minus 85dp, 15dp and a fixed 71 px (7*7+22). If the dp
        // terms come to 300 px on a 1080 px screen, the cap is 709 px.
        int maxWidth = width - DisplayUtils.dpToPx(85f) - 7 * 7 - 22 - DisplayUtils.dpToPx(15f);
        titleView.setMaxWidth(maxWidth);
        titleView.setText(titleString);
        titleView.requestLayout();

        adTagView.setVisibility(View.VISIBLE);
        smaatoCoverView.setVisibility(View.GONE);

        MLog.d(TAG, "fb touch set");
        // bindView receives the task to run once interaction is registered; attachAction receives
        // a MessageActionHandler built on the same content layout.
        message.bindView(contentLayout, new ViewInteractionTask(this, msg));
        message.attachAction(new MessageActionHandler(contentLayout));

        // On this path the rating bar is always hidden.
        ratingBar.setVisibility(View.GONE);

        // When there is a body, the package size and separator are hidden, and the body fills the
        // short description.
        if (!TextUtils.isEmpty(body)) {
            pkgSizeView.setVisibility(View.GONE);
            separatorView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(body)) {
                shortDescView.setVisibility(View.VISIBLE);
                shortDescLayout.setVisibility(View.VISIBLE);
                shortDescView.setText(body);
            } else if (adTagView.getVisibility() == View.GONE) {
                shortDescLayout.setVisibility(View.GONE);
            }
        } else if (nativeAd.getAdType() == 0) {

            if (!TextUtils.isEmpty(nativeAd.getPkgSize())) {
                pkgSizeView.setVisibility(View.VISIBLE);
                String pkgSize = nativeAd.getPkgSize();
                // An M suffix is added when missing, so 12 becomes 12M and 12M stays as is.
                if (!pkgSize.endsWith("M")) {
                    pkgSize += "M";
                }
                pkgSizeView.setText(pkgSize);

                // The secondary text prefers the download count, then the genre. The separator
                // shows only when both the size and that text are shown.
                if (TextUtils.isEmpty(nativeAd.getDownloadNum()) && TextUtils.isEmpty(nativeAd.getGenre())) {
                    separatorView.setVisibility(View.GONE);
                    shortDescView.setVisibility(View.GONE);
                } else {
                    separatorView.setVisibility(View.VISIBLE);
                    shortDescView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(nativeAd.getDownloadNum())) {
                        shortDescView.setText(nativeAd.getDownloadNum());
                    } else {
                        shortDescView.setText(nativeAd.getGenre());
                    }
                }

            } else {
                // With no package size, the size and separator are hidden, but the download count
                // or genre still shows when present.
                pkgSizeView.setVisibility(View.GONE);
                separatorView.setVisibility(View.GONE);

                if (TextUtils.isEmpty(nativeAd.getDownloadNum()) && TextUtils.isEmpty(nativeAd.getGenre())) {
                    shortDescView.setVisibility(View.GONE);
                } else {
                    shortDescView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(nativeAd.getDownloadNum())) {
                        shortDescView.setText(nativeAd.getDownloadNum());
                    } else {
                        shortDescView.setText(nativeAd.getGenre());
                    }
                }
            }
        }
        shortDescView.requestLayout();

    }
}
