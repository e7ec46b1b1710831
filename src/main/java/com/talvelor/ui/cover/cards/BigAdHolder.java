/*
 * Binds a big native ad card. It registers the container with the BigAdMessage for interaction and
 * clicks, fills the body, button and title from the native ad, and requests the logo and main
 * image from AsyncBitmapLoader. Each request carries a BigAdImageCallback, so a bitmap delivered
 * later still reaches its view, while a bitmap returned at once is set immediately.
 */
package com.talvelor.ui.cover.cards;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.locker.sdk.notificationhelper.impl.model.KMultiMessage;
import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.business.ISSNativeAd;
import com.talvelor.adswitch.DisplayUtils;
import com.drarivik.krcmd.statistics.DeviceStatus;
import com.talvelor.cover.data.AdMessageAction;
import com.talvelor.cover.data.BigAdMessage;
import com.talvelor.ui.cover.widget.WidgetMainLayout;

/**
 * Holder that displays a big native ad card.
 */
public final class BigAdHolder extends CardHolder {
    private TextView bodyView;
    private TextView buttonView;
    private TextView titleView;
    private ImageView logoView;
    private ImageView imageView;
    private ImageView arrowView;

    public BigAdHolder(View itemView) {
        super(itemView);
        logoView = (ImageView) container.findViewById(R.id.big_ad_logo);
        imageView = (ImageView) container.findViewById(R.id.big_ad_image);
        container.findViewById(R.id.big_ad_flag);
        bodyView = (TextView) container.findViewById(R.id.big_ad_text);
        buttonView = (TextView) container.findViewById(R.id.big_ad_button);
        titleView = (TextView) container.findViewById(R.id.big_ad_title);

        arrowView = (ImageView) itemView.findViewById(R.id.big_ad_arrow);
    }

    /**
     * A non-null return is shown right away; otherwise only the callback can set the bitmap.
     */
    private void loadImage(ImageView imageView, String url, Point size) {
        Bitmap bmp = AsyncBitmapLoader.getInstance().loadBitmap(url,
                size, new BigAdImageCallback(BigAdHolder.this, url, imageView));
        if (bmp != null) {
            imageView.setImageBitmap(bmp);
        }
    }

    @Override
    public final void bind(KMultiMessage msg) {
        super.bind(msg);
        setSwipeMode(256);
        // The arrow follows the static fadeBottom flag as read at bind time, so a later change to
        // the flag shows only after a rebind.
        if (WidgetMainLayout.fadeBottom) {
            arrowView.setVisibility(View.VISIBLE);

        } else {
            arrowView.setVisibility(View.GONE);
        }

        BigAdMessage message = (BigAdMessage) msg;
        // When run, the interaction task sends action code 3 to the message's action. Clicks are
        // handled by an AdMessageAction built on the same container.
        message.bindView(container, new BigAdInteractionTask(this, message));
        message.attachClickHandler(new AdMessageAction(container));

        // Both image URLs come from the message, not the native ad: the logo from getTitle2 and
        // the main image from getDescription.
        String logo = message.getTitle2();
        String image = message.getDescription();

        ISSNativeAd nativeAd = message.getNativeAd();

        String body = nativeAd.getBody();
        // A null or empty body falls back to the slide_right_detail string.
        if (TextUtils.isEmpty(body)) {
            bodyView.setText(R.string.slide_right_detail);
        } else {
            bodyView.setText(nativeAd.getBody());
        }
        String callToAction = nativeAd.getCallToAction();
        // The button is hidden when the ad has no call-to-action text, and shown again otherwise,
        // because holders are reused.
        if (TextUtils.isEmpty(callToAction)) {
            buttonView.setVisibility(View.GONE);
        } else {
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setText(callToAction);
        }

        titleView.setText(nativeAd.getTitle());

        if (!TextUtils.isEmpty(logo)) {
            // The logo is requested as a square 40dp on each side.
            int scale = DisplayUtils.dpToPx(40f);
            loadImage(logoView, logo, new Point(scale, scale));
        }

        if (!TextUtils.isEmpty(image)) {
            // The width is the screen width minus 48dp, and the height is half the width. If
            // dpToPx(48) is 144 on a 1080 px screen, the request is 936 by 468.
            int dp24 = DisplayUtils.dpToPx(48f);
            int width = DeviceStatus.getScreenWidth(imageView.getContext()) - dp24;
            loadImage(imageView, image, new Point(width, (int) (width / 2f)));
        }
    }
}
