/*
 * Shows one native ad from AdManager in the normal ad layout. loadAd hides the view and requests a
 * fresh ad for its style. If none comes back, or the first item lacks an icon or cover path, it
 * falls back to the last-shown list, then decodes both images, fills the texts, registers clicks
 * and shows the view. The position field tracks progress: 6 while loading, 2 once an item is
 * picked, 3 once shown and 5 on click. onResume clears the ad and reports that code with the ad
 * type.
 */
package com.obsarel.weather.internal.ui.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsarel.weather.R;
import com.obsarel.weather.bussiness.AdManager;
import com.obsarel.weather.bussiness.AdStyle;
import com.obsarel.weather.bussiness.INativeAd;
import com.obsarel.weather.bussiness.NativeAdItem;
import com.obsarel.weather.infoc.AdShowEvent;
import com.obsarel.weather.internal.logic.WeatherLogger;

import java.util.List;

public final class NormalAdCard extends AdCardBase {
    /**
     * Package access lets AdClickTask use the style value in its log tag.
     */
    AdStyle style;
    private final Context context;

    public NormalAdCard(final Context context, final AdStyle style) {
        super();
        this.context = context;
        this.style = style;
    }

    private INativeAd nativeAd = null;
    private String title = null;
    private String body = null;
    private String callToAction = null;
    private Bitmap iconBitmap = null;
    private Bitmap imageBitmap = null;

    /**
     * loadAd uses these views without null checks, so the inflated layout must contain all six
     * ids.
     */
    @Override
    protected final void onViewCreated(final View view) {
        iconView = (ImageView) view.findViewById(R.id.weather_ad_icon);
        imageView = (ImageView) view.findViewById(R.id.weather_ad_image);
        titleView = (TextView) view.findViewById(R.id.weather_ad_title);
        descriptionView = (TextView) view
                .findViewById(R.id.weather_ad_description);
        actionButton = (Button) view.findViewById(R.id.weather_ad_button);
        spaceView = view.findViewById(R.id.space);
    }

    private ImageView iconView = null;
    private ImageView imageView = null;
    private TextView titleView = null;
    private TextView descriptionView = null;
    private Button actionButton = null;
    private View spaceView = null;
    /**
     * Zero until an ad is bound; onResume does not reset it, so it keeps the last bound ad's
     * value.
     */
    private int adType = 0;

    @Override
    protected final View createView(final LayoutInflater inflater,
                                    final View anchor) {
        // Inflated with no parent, so the root's layout_ attributes are not applied until the card
        // is added to a container.
        return inflater.inflate(R.layout.obsarel_weather_card_weather_ad_normal, null);
    }

    /**
     * Does nothing without a view or a style.
     */
    @Override
    protected final void loadAd(final int id) {
        if (getView() != null && style != null) {
            // Hidden first, so any early return leaves the card GONE; code 6 marks a request in
            // progress for onResume.
            getView().setVisibility(View.GONE);
            position = 6;

            List<NativeAdItem> adList = null;
            WeatherLogger.logDebug("AdCardBig" + style.value(), "1. 请求广告前");
            adList = AdManager.getInstance().requestAd(style);
            if (adList == null || adList.size() == 0) {

                WeatherLogger.logDebug("AdCardBig" + style.value(), "2. 请求广告失败");

                // 获取上次显示过的广告
                adList = AdManager.getInstance().getAdLastShowed(style);
                if (adList == null || adList.size() == 0) {
                    WeatherLogger.logDebug("AdCardBig" + style.value(), "3. 获取上次显示的广告失败");
                    return;
                } else {
                    WeatherLogger.logDebug("AdCardBig" + style.value(), "3. 使用上次显示的广告");
                }
            } else {
                WeatherLogger.logDebug("AdCardBig" + style.value(), "2. 请求广告成");
                WeatherLogger.logDebug("AdCardBig" + style.value(), "3. 请求广告功");
            }

            // Only the first item of the list is used.
            NativeAdItem item = adList.get(0);
            position = 2;

            String iconPath = item.iconPath;
            String coverPath = item.coverPath;

            if (iconPath == null || coverPath == null) {

                WeatherLogger.logDebug("AdCardBig" + style.value(), "4. 广告还没有下载完成");

                // 获取上次显示过的广告
                adList = AdManager.getInstance().getAdLastShowed(style);
                if (adList == null || adList.size() == 0) {
                    WeatherLogger.logDebug("AdCardBig" + style.value(), "5. 没有上次的广告，不显示");
                    return;
                } else {
                    WeatherLogger.logDebug("AdCardBig" + style.value(), "5. 显示上次的广告");
                }

                item = adList.get(0);
                iconPath = item.iconPath;
                coverPath = item.coverPath;
            } else {
                WeatherLogger.logDebug("AdCardBig" + style.value(), "4. 广告已下载");
                WeatherLogger.logDebug("AdCardBig" + style.value(), "5. 广告已下载");
            }

            Bitmap icon = com.obsarel.weather.utils.BitmapUtils.decodeBitmap(iconPath, 0);
            Bitmap image = com.obsarel.weather.utils.BitmapUtils.decodeBitmap(coverPath, 0);
            // Missing or recycled images, or a cover under 10 px on either side, end the attempt.
            // onPreShow still gets the id, the view stays GONE and position stays 2.
            if (icon == null || icon.isRecycled() || image == null
                    || image.isRecycled()) {
                WeatherLogger.logDebug("AdCardBig" + style.value(), "5. bitmap recycled");
                item.ad.onPreShow(id);
                return;
            }
            if (image.getWidth() < 10 || image.getHeight() < 10) {
                WeatherLogger.logDebug("AdCardBig" + style.value(), "5. bitmap too small");
                item.ad.onPreShow(id);
                return;
            }
            nativeAd = item.ad;
            title = item.ad.getTitle();
            // Offset by 100, so an ad type of 1 is reported as 101.
            adType = item.ad.getAdType() + 100;
            body = item.ad.getBody();
            callToAction = item.ad.getCallToAction();

            iconBitmap = icon;
            imageBitmap = image;

            titleView.setText(title);
            if (!TextUtils.isEmpty(body)) {
                descriptionView.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.VISIBLE);
                descriptionView.setText(body);
            } else {
                descriptionView.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(callToAction)) {
                actionButton.setText(callToAction);
                actionButton.setVisibility(View.VISIBLE);
            } else {
                actionButton.setVisibility(View.GONE);
            }
            // Icon corners are rounded with a 10 px radius; the cover image is shown as decoded.
            iconView.setImageBitmap((roundBitmap(iconBitmap, 10)));
            imageView.setImageBitmap(imageBitmap);

            // Stored so a later empty request or undownloaded ad can fall back to this list.
            AdManager.getInstance().setAdLastShowed(style, adList);

            nativeAd.registerViewForInteraction(getView(), new AdClickTask(this));
            nativeAd.onPreShow(id);

            // 尝试刷新广告
            AdManager.getInstance().preloadAd(style);

            WeatherLogger.logDebug("AdCardBig" + style.value(), "6. 广告已展示！");

            // Made visible only after all views are filled, and then marked with code 3.
            getView().setVisibility(View.VISIBLE);
            position = 3;
        }
    }

    /**
     * The base onResume runs first, so a pending 6 has already become 9, 10 or 11 when reported.
     * It then drops the bitmaps, unregisters the ad and hides the view. NORMAL_1 reports with
     * source 1 and NORMAL_2 with source 3; other styles report nothing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        imageBitmap = null;
        iconBitmap = null;

        if (iconView != null) {
            iconView.setImageDrawable(null);
        }
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        if (nativeAd != null) {
            nativeAd.unRegisterView();
            nativeAd = null;
        }
        getView().setVisibility(View.GONE);
        WeatherLogger.logDebug("AdCardBig" + style.value(), "8. 上报： " + position);
        if (style == AdStyle.NORMAL_1) {
            new AdShowEvent().setIsFrom(1).setIsAction(position)
                    .setAdType(adType).report();
        } else if (style == AdStyle.NORMAL_2) {
            new AdShowEvent().setIsFrom(3).setIsAction(position)
                    .setAdType(adType).report();
        }
    }
}
