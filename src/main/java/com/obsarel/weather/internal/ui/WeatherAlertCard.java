/*
 * Card that lists weather alerts. Each child of the main layout shows one alert: a title and icon
 * chosen from severity and alert code, plus the publish time and description. updateData hides the
 * whole card when there are no alerts, hides rows left over when alerts are fewer than rows, and
 * ignores alerts beyond the row count. Descriptions wider than three view widths get a click
 * listener that caps or lifts their line limit.
 */
package com.obsarel.weather.internal.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsarel.weather.R;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.utils.DateFormatUtils;

// 天气预警
public final class WeatherAlertCard extends DataCard {
    /**
     * Set only when row 0 holds an alert, so otherwise it keeps the value from an earlier update.
     */
    private String firstAlertTitle;

    private final Context context;

    public WeatherAlertCard(Context context) {
        this.context = context;
    }

    /**
     * Returns the title it set, or null when the view is missing. A severity of 100 or more maps
     * directly to a title by code. Severities from 1 to 99 format a level string around the
     * weather name for weatherStr, leaving the text empty when the level has no string (-1). Zero
     * or negative severity sets empty text.
     */
    private String setAlertText(TextView view, int weatherStr, int alertLevel) {
        if (view == null) {
            return null;
        }

        String content = "";
        Resources resources = context.getResources();
        // 级别>=100 使用独立标题；其他正级别按天气类型拼接标题
        if (alertLevel >= 100) {
            int titleResourceId = WeatherDisplayUtils.getAlertTitleByCode(alertLevel);
            content = resources.getString(titleResourceId);
        } else if (alertLevel > 0) {
            String weather = resources.getString(WeatherDisplayUtils.getDomesticAlertByCode(weatherStr));
            int levelStringId = WeatherDisplayUtils.getDomesticAlertByLevel(alertLevel);
            if (levelStringId != -1) {
                content = resources.getString(levelStringId, weather);
            }
        }
        view.setText(content);
        return content;
    }

    /**
     * Uses the same bands as setAlertText: 100 and above by code, 1 to 99 by level. For zero or
     * below both drawables stay null, which clears the background and image of the row.
     */
    private void setAlertIcon(ImageView view, int weatherStr, int alertLevel) {
        if (view == null) {
            return;
        }
        Resources resources = context.getResources();
        Drawable viewBgDrawable = null;
        Drawable levelIconDrawable = null;
        // 级别>=100 使用独立背景与图标；其他正级别按级别取背景与图标
        if (alertLevel >= 100) {
            int bgResourceId = WeatherDisplayUtils.getAlertBackgroundByCode(alertLevel);
            int levelIconId = WeatherDisplayUtils.getAlertIconByCode(alertLevel);
            viewBgDrawable = resources.getDrawable(bgResourceId);
            levelIconDrawable = resources.getDrawable(levelIconId);
        } else if (alertLevel > 0) {
            int bgResourceId = WeatherDisplayUtils.getAlertBackgroundByLevel(alertLevel);
            viewBgDrawable = resources.getDrawable(bgResourceId);
            int levelIconId = WeatherDisplayUtils.getAlertIconByLevel(alertLevel);
            levelIconDrawable = resources.getDrawable(levelIconId);
        }
        view.setBackgroundDrawable(viewBgDrawable);
        view.setImageDrawable(levelIconDrawable);
    }

    @Override
    public final void updateData(WeatherDailyData[] dailyDatas, WeatherAlertData[] alertDatas, WeatherHourlyData[] hourlyDatas, WeatherSunPhaseTimeData sunPhaseData) {
        // With no alerts the card is hidden and no rows are touched.
        if (alertDatas == null || alertDatas.length <= 0) {
            setVisibility2(View.GONE);
            return;
        }
        ViewGroup layout_main = (ViewGroup) getView().findViewById(R.id.obsarel_weather_card_alert_layout_main);
        for (int i = 0; i < layout_main.getChildCount(); i++) {
            View itemView = layout_main.getChildAt(i);
            // Rows past the alert count, or whose alert is null, are hidden; for example, 2 alerts
            // and 3 rows hide row 2.
            if (i >= alertDatas.length || alertDatas[i] == null) {
                itemView.setVisibility(View.GONE);
                continue;
            }
            itemView.setVisibility(View.VISIBLE);

            ImageView viewAlertIcon = (ImageView) itemView.findViewById(R.id.obsarel_weather_card_alert_item_view_alert_img);
            TextView viewAlertTitle = (TextView) itemView.findViewById(R.id.obsarel_weather_card_alert_item_view_alert_title);
            TextView viewAlertPublishTime = (TextView) itemView.findViewById(R.id.obsarel_weather_card_alert_item_view_alert_publish);
            TextView viewAlertDesc = (TextView) itemView.findViewById(R.id.obsarel_weather_card_alert_item_view_alert_des);
            int level = alertDatas[i].getSeverity();
            int weather = alertDatas[i].getAlertCode();
            String publishTime = DateFormatUtils.formatDateTime(alertDatas[i].getStartTime());
            String alertDesc = alertDatas[i].getDescription();
            String alertTitle = setAlertText(viewAlertTitle, weather, level);
            setAlertIcon(viewAlertIcon, weather, level);
            viewAlertPublishTime.setText(publishTime);
            viewAlertDesc.setText(alertDesc);
            if (i == 0) {
                firstAlertTitle = alertTitle;
            }
            // measureText gives the single-line width of the text, so a description wider than
            // three view widths becomes tappable; for example, 1000 px of text in a 300 px view
            // qualifies. Before layout, getWidth is 0, so any non-empty description qualifies.
            if (!TextUtils.isEmpty(alertDesc) && viewAlertDesc.getPaint().measureText(alertDesc) > viewAlertDesc.getWidth() * 3) {
                viewAlertDesc.setOnClickListener(new AlertDescClickListener(this, viewAlertDesc));
            }
        }
        if (getView() != null)
            setVisibility2(View.VISIBLE);
    }

    /**
     * Inflated without a parent, as in the real-time card.
     */
    @Override
    protected final View createView(LayoutInflater layoutInflater, View layoutParentView) {
        return layoutInflater.inflate(R.layout.obsarel_weather_card_alert, null);
    }

}
