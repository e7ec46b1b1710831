/*
 * Picks one weather tip line with an icon from today's and tomorrow's daily forecast, and can show
 * a button recommending a locker app. updateData first records a cool-down alert for tomorrow. It
 * then hides the card when alerts exist or shouldShow or hasWeatherToday fail; otherwise it asks
 * buildTipText for the text. shouldShow must run before buildTipText because it refreshes
 * lockerInstalled and, on the recommend path, lastShownDay and currentDay. buildTipText sets
 * tipType and iconRes, which updateData and onResume read; onResume then stores the show day and
 * count, advances the rotation index of the shown tip family and reports an event. Counters and
 * indexes persist in WeatherConfig, and one shared instance holds the rest.
 */
package com.obsarel.weather.internal.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsarel.weather.R;
import com.obsarel.weather.config.WeatherConfig;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.infoc.LockerRecommendEvent;
import com.obsarel.weather.internal.logic.KWeatherType;
import com.obsarel.weather.internal.model.WeatherAlertData;
import com.obsarel.weather.internal.model.WeatherDailyData;
import com.obsarel.weather.internal.model.WeatherHourlyData;
import com.obsarel.weather.internal.model.WeatherSunPhaseTimeData;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher2;
import com.obsarel.weather.utils.AppUtils;
import com.obsarel.weather.utils.RandomUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 天气提示条信息卡片
 */
public final class TipsCard extends DataCard {

    /**
     * The single shared card, created on first use by getInstance.
     */
    private static TipsCard sInstance = null;

    /**
     * Package-visible so TipsClickListener can open the download link with it.
     */
    final Context context;

    private Button adButton;
    private TextView contentText;
    private TextView lockerHintText;
    private ImageView contentImage;

    /**
     * Day of month of the last recorded show, read from config in shouldShow and compared with
     * currentDay in onResume.
     */
    private int lastShownDay;
    /**
     * Refreshed on each shouldShow call. When true, every rule uses its base wording, no tipType
     * is set, and the recommend button stays hidden.
     */
    private boolean lockerInstalled;
    /**
     * Latest first daily entry; kept across updates whose daily array is null or empty.
     */
    private WeatherDailyData todayData;

    /**
     * Together with cachedDay, records for this process that today's cool-down alert was already
     * consumed by checkShownToday.
     */
    private boolean dayChecked;
    /**
     * Threshold compared with the stored random draw; stays 0 unless the extended fetcher supplies
     * one.
     */
    private int lockerRecommendPossibility;
    /**
     * Set by TipsClickListener and cleared in onViewCreated. It selects the reported action and
     * resets the show count in onResume.
     */
    boolean adClicked;
    private int currentDay;
    String lockerDownloadUrl;
    private String lockerButtonText;
    /**
     * Wording code 1–21 of the last rotated tip, or 0 before any is chosen. It picks which
     * rotation index onResume advances and is reported as the wording.
     */
    private byte tipType = 0;
    private int iconRes;
    /**
     * Limit on counted shows for the recommend path; 3 unless the extended fetcher supplies
     * another.
     */
    private int showCount;
    private int cachedDay;

    /**
     * Creates the shared card lazily. The context from the first call is kept and later contexts
     * are ignored; synchronized so concurrent first calls still build only one instance.
     */
    public static synchronized TipsCard getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TipsCard(context);
        }
        return sInstance;
    }

    private TipsCard(Context context) {
        contentText = null;
        contentImage = null;
        lockerHintText = null;
        adButton = null;
        // -1 matches no day of year, so the first checkShownToday call always consults config.
        cachedDay = -1;
        dayChecked = false;
        lockerInstalled = false;
        todayData = null;
        iconRes = R.drawable.obsarel_weather_tips_icon_good_day;
        showCount = 3;
        lockerRecommendPossibility = 0;
        adClicked = false;
        this.context = context;
    }

    /**
     * Schedules a cool-down tip for tomorrow when tomorrow's high is at most 19 and more than 5
     * below today's high. Example on day of year 100: highs 24 then 17 drop 7, so cool alert
     * becomes 101 and cool degree 7. Highs 22 then 18 drop only 4 and nothing is stored. Needs at
     * least two entries.
     */
    private void checkTemperatureDrop(WeatherDailyData[] dailyData) {
        if (dailyData != null && dailyData.length > 1) {
            WeatherDailyData todayWeather = dailyData[0];
            WeatherDailyData tomorrowWeather = dailyData[1];
            if (todayWeather != null && tomorrowWeather != null
                    && tomorrowWeather.getTemperatureHigh() <= 19) {
                int droppedDegree = todayWeather.getTemperatureHigh() - tomorrowWeather.getTemperatureHigh();
                if (droppedDegree > 5) {
                    Calendar calendar = GregorianCalendar.getInstance();
                    int dayOfYear = calendar.get(GregorianCalendar.DAY_OF_YEAR);
                    // Skips when an alert is already due today. updateData runs this before
                    // buildTipText, so without the check an unconsumed alert for today would move
                    // to tomorrow.
                    if (WeatherConfig.getDefault().getCoolAlert() != dayOfYear) {
                        // 明天显示降温提示
                        WeatherConfig.getDefault().setCoolAlert(dayOfYear + 1);
                        WeatherConfig.getDefault().setCoolDegree(droppedDegree);
                    }
                }
            }
        }
    }

    /**
     * 判断用户此次启动时，是否有一定的概率推荐锁屏应用
     *
     * @return <code>true</code>表示能推荐；<code>false</code>表示不能推荐
     */
    private boolean isLockerRecommendAllowed() {

        // The draw is made once and stored, with -1 meaning not drawn yet, so the decision holds
        // across launches. Example: a draw of 30 is allowed against 50; against the default 0 a
        // non-negative draw is never allowed.
        int cloudPossibility = WeatherConfig.getDefault().getTipsCloudPossibility();
        if (cloudPossibility == -1) {
            cloudPossibility = RandomUtils.randomPossibility();
            WeatherConfig.getDefault().setTipsCloudPossibility(cloudPossibility);
        }
        return cloudPossibility < lockerRecommendPossibility;

    }

    /**
     * Returns true when today's cool-down alert is due, or was already consumed earlier today in
     * this process. The first true result of a day clears the stored alert to 0 and caches the
     * day, so later calls that day return true from the cache.
     */
    private boolean checkShownToday() {

        boolean result = true;
        Calendar calendar = Calendar.getInstance();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != cachedDay || !dayChecked) {

            if (WeatherConfig.getDefault().getCoolAlert() == dayOfYear) {

                cachedDay = dayOfYear;
                dayChecked = true;
                WeatherConfig.getDefault().setCoolAlert(0);
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    protected final void onViewCreated(View view) {
        contentText = (TextView) view.findViewById(R.id.obsarel_weather_card_tips_content_string);
        contentImage = (ImageView)view.findViewById(R.id.obsarel_weather_card_tips_content_img);
        lockerHintText = (TextView) view.findViewById(R.id.obsarel_weather_card_tips_to_get_locker);

        adButton = (Button) view.findViewById(R.id.obsarel_weather_card_tips_ad_get);

        WeatherDataManager dataManager = WeatherDataManager.getInstance();
        IWeatherSettingDataFetcher fetcher = dataManager.getWeatherSettingDataFetcher();
        // Only the extended fetcher supplies these settings. Otherwise the constructor defaults
        // remain, the URL and button text stay null, and the button keeps its layout text.
        if (fetcher instanceof IWeatherSettingDataFetcher2) {

            showCount = ((IWeatherSettingDataFetcher2) fetcher).getShowCount();
            lockerRecommendPossibility = ((IWeatherSettingDataFetcher2) fetcher).getLockerRecommendPossibility();
            lockerButtonText = ((IWeatherSettingDataFetcher2) fetcher).getLockerRecommendButtonText();
            lockerDownloadUrl = ((IWeatherSettingDataFetcher2) fetcher).getLockerDownloadUrl();
        }

        // Each new view starts unclicked, so a click from an earlier view is not reported again.
        adClicked = false;
        adButton.setOnClickListener(new TipsClickListener(this));
        if (!TextUtils.isEmpty(lockerButtonText)) {
            adButton.setText(lockerButtonText);
        }
    }

    @Override
    public final void updateData(WeatherDailyData[] dailyData, WeatherAlertData[] alertData,
                           WeatherHourlyData[] hourlyData, WeatherSunPhaseTimeData sunPhaseData) {

        // Runs before any view check, so the cool-down alert is recorded even before the card view
        // exists.
        checkTemperatureDrop(dailyData);
        if (dailyData != null && dailyData.length > 0) {
            todayData = dailyData[0];
        }
        // Without a view or a today entry, the tip area keeps its state; the button block below
        // still runs.
        if (getView() != null && contentText != null && todayData != null) {

            boolean hasAlert = (alertData != null && alertData.length > 0);
            // Any alert hides the card. Otherwise shouldShow runs before hasWeatherToday and
            // buildTipText, refreshing the fields they read.
            if (hasAlert) {

                setVisibility2(View.GONE);
            } else if (!shouldShow() || !hasWeatherToday()) {

                setVisibility2(View.GONE);
            } else {

                String tipText = buildTipText();
                // Null when no rule matched, or when a rotation index fell outside its cases.
                if (tipText != null) {
                    contentText.setText(tipText);
                    if (contentImage != null) {
                        contentImage.setImageResource(iconRes);
                    }

                    setVisibility2(View.VISIBLE);
                } else {
                    setVisibility2(View.GONE);
                }
            }
        }

        // Skipped while the card view is missing; lockerHintText and adButton are set only
        // in onViewCreated.
        if (lockerHintText == null || adButton == null) {
            return;
        }
        // Same gate as shouldShow's recommend path but without the daily limit. lockerInstalled is
        // the value from the latest shouldShow call, or false if it has not run.
        if (!lockerInstalled &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH &&
                isLockerRecommendAllowed()) {

            lockerHintText.setVisibility(View.VISIBLE);
            adButton.setVisibility(View.VISIBLE);

        } else {

            lockerHintText.setVisibility(View.GONE);
            adButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected final View createView(LayoutInflater inflater, View parent) {
        // Inflated with no root, so it is not attached here and parent is unused.
        return inflater.inflate(R.layout.obsarel_weather_card_tips, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing before the view exists.
        if (cardView != null) {
            // A hidden card was not shown, so nothing is counted or reported.
            if (cardView.getVisibility() == View.GONE) {
                return;
            }
            // currentDay is the day of month set by shouldShow's recommend path.
            WeatherConfig.getDefault().setTipsLastShowTime(currentDay);

            // This local shadows the field that holds the configured limit.
            int showCount = WeatherConfig.getDefault().getTipsShowCount();
            ++showCount;
            int realShow;
            // Example: last shown on day 4, today day 5, stored count 1 gives 2. If today were day
            // 7, or the button was clicked, the count restarts at 1. shouldShow blocks the
            // recommend path once the count reaches the limit.
            if (currentDay != (lastShownDay + 1) || adClicked) {
                realShow = 1;
            } else {
                realShow = showCount;
            }
            WeatherConfig.getDefault().setTipsShowCount(realShow);

            if (!lockerInstalled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                int now = (int) (System.currentTimeMillis() / 1000);
                // Action 1 means the button was clicked during this view, 2 means it was not.
                byte action = (byte) (adClicked ? 1 : 2);
                // Advances the index of the family last chosen, so the family's next morning tip
                // uses the next wording; tipType 0 advances nothing.
                switch (tipType) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        WeatherConfig.getDefault().advanceTempLowIndex();
                        break;

                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        WeatherConfig.getDefault().advanceRainIndex();
                        break;

                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        WeatherConfig.getDefault().advanceTempHighIndex();
                        break;

                    case 13:
                    case 14:
                    case 15:
                    case 16:
                        WeatherConfig.getDefault().advanceTempDropIndex();
                        break;

                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                        WeatherConfig.getDefault().advanceNiceDayIndex();
                        break;

                    default:
                        break;
                }

                // Start time is whole seconds since the epoch.
                new LockerRecommendEvent().setUpTime2(now).setAction(action).setWording(tipType).report();
            }
        }
    }

    /**
     * Without the recommend path (locker installed, SDK below Ice Cream Sandwich, or the draw
     * disallows), tips show only from 06:00 to 10:59. With it, they show at any hour while the
     * stored count is below the limit and the last show day differs from today. Example: count 2
     * of 3, last shown on day 4, shows on day 5.
     */
    public final boolean shouldShow() {
        boolean result = true;

        // Side effect: refreshes lockerInstalled by checking for the locker app's package by name.
        lockerInstalled = AppUtils.isAppInstalled("com.cmcm.locker");

        Calendar calendar = GregorianCalendar.getInstance();
        int hour = calendar.get(GregorianCalendar.HOUR_OF_DAY);
        boolean isMorning = (hour >= 6 && hour < 11);

        if (lockerInstalled ||
                Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ||
                !isLockerRecommendAllowed()) {

            result = isMorning;
        } else {

            result = false;
            int showCount = WeatherConfig.getDefault().getTipsShowCount();
            if (showCount < this.showCount) {

                // Also stores lastShownDay and currentDay for onResume; on other branches they
                // keep earlier values.
                lastShownDay = WeatherConfig.getDefault().getTipsLastShowTime();

                Calendar now = Calendar.getInstance();
                currentDay = now.get(Calendar.DAY_OF_MONTH);

                if (lastShownDay != currentDay) {

                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Picks the tip by priority: a due cool-down alert, then rain or snow, then a low below 0,
     * then a high of 35 or more, then cloudy, overcast or sunny. Each later rule runs only while
     * tips is still null. Outside the 06:00–10:59 window, a matching rule yields the default text.
     * Returns null when nothing matches.
     */
    public final String buildTipText() {
        String tips = null;

        Calendar calendar = GregorianCalendar.getInstance();
        int hour = calendar.get(GregorianCalendar.HOUR_OF_DAY);
        boolean isMorning = (hour >= 6 && hour < 11);

        if (context != null && todayData != null) {

            // checkShownToday consumes the due alert, so the first call on the alert day decides
            // it.
            if (tips == null && checkShownToday()) {

                if (lockerInstalled) {

                    // The cool degree is the drop stored by checkTemperatureDrop, e.g. 7 for highs
                    // 24 then 17.
                    tips = String.format(context.getString(R.string.obsarel_weather_card_tips_tips5), WeatherConfig.getDefault().getCoolDegree());
                } else {
                    if (isMorning) {

                        // An index outside 0–3 leaves tips null so later rules are tried. The icon
                        // stays cold unless a later rule sets another.
                        switch (WeatherConfig.getDefault().getTempLowIndex()) {
                            case 0:
                                tips = String.format(context.getString(R.string.obsarel_weather_card_tips_tips5), WeatherConfig.getDefault().getCoolDegree());
                                tipType = 1;
                                break;
                            case 1:
                                tips = context.getString(R.string.obsarel_weather_card_tips_tips5_1);
                                tipType = 2;
                                break;
                            case 2:
                                tips = context.getString(R.string.obsarel_weather_card_tips_tips5_2);
                                tipType = 3;
                                break;
                            case 3:
                                tips = context.getString(R.string.obsarel_weather_card_tips_tips5_3);
                                tipType = 4;
                                break;
                            default:
                                break;
                        }
                    } else {
                        tips = context.getString(R.string.obsarel_weather_card_tips_default);
                    }
                }
                iconRes = R.drawable.obsarel_weather_tips_icon_cold;
            }

            if (tips == null && todayData.getWeatherTypeToday() != null) {
                int weatherDescId = todayData.getWeatherTypeToday().getWeatherDescId();
                if (weatherDescId == R.string.obsarel_weather_desc_big_rain
                        || weatherDescId == R.string.obsarel_weather_desc_mid_rain
                        || weatherDescId == R.string.obsarel_weather_desc_lit_rain
                        || weatherDescId == R.string.obsarel_weather_desc_sud_rain
                        || weatherDescId == R.string.obsarel_weather_desc_thu_rain
                        || weatherDescId == R.string.obsarel_weather_desc_big_snow
                        || weatherDescId == R.string.obsarel_weather_desc_mid_snow
                        || weatherDescId == R.string.obsarel_weather_desc_lit_snow) {
                    if (lockerInstalled) {

                        tips = context.getString(R.string.obsarel_weather_card_tips_tips3);
                    } else {
                        if (isMorning) {

                            // Each family's stored index picks one of four wordings and its
                            // tipType, which onResume advances after a visible show.
                            switch (WeatherConfig.getDefault().getRainIndex()) {
                                case 0:
                                    tips = context.getString(R.string.obsarel_weather_card_tips_tips3);
                                    tipType = 5;
                                    break;
                                case 1:
                                    tips = context.getString(R.string.obsarel_weather_card_tips_tips3_1);
                                    tipType = 6;
                                    break;
                                case 2:
                                    tips = context.getString(R.string.obsarel_weather_card_tips_tips3_2);
                                    tipType = 7;
                                    break;
                                case 3:
                                    tips = context.getString(R.string.obsarel_weather_card_tips_tips3_3);
                                    tipType = 8;
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            tips = context.getString(R.string.obsarel_weather_card_tips_default);
                        }
                    }
                    iconRes = R.drawable.obsarel_weather_tips_icon_rain;
                }
            }

            // Any forecast low below zero, e.g. -1.
            if (tips == null && todayData.getTemperatureLow() < 0) {
                if (lockerInstalled) {

                    tips = context.getString(R.string.obsarel_weather_card_tips_tips1);
                } else {
                    if (isMorning) {

                        switch (WeatherConfig.getDefault().getTempDropIndex()) {
                            case 0:
                                tips = context.getString(R.string.obsarel_weather_card_tips_tips1);
                                tipType = 13;
                                break;
                            case 1:
                                tips = context.getString(R.string.obsarel_weather_card_tips_tips1_1);
                                tipType = 14;
                                break;
                            case 2:
                                tips = context.getString(R.string.obsarel_weather_card_tips_tips1_2);
                                tipType = 15;
                                break;
                            case 3:
                                tips = context.getString(R.string.obsarel_weather_card_tips_tips1_3);
                                tipType = 16;
                                break;
                            default:
                                break;
                        }
                    } else {
                        tips = context.getString(R.string.obsarel_weather_card_tips_default);
                    }
                }
                iconRes = R.drawable.obsarel_weather_tips_icon_cold;
            }

            // A high of 35 or more; 34 does not match.
            if (tips == null && todayData.getTemperatureHigh() >= 35) {
                if (lockerInstalled) {

                    tips = context.getString(R.string.obsarel_weather_card_tips_tips2);
                } else {
                    if (isMorning) {

                        switch (WeatherConfig.getDefault().getTempHighIndex()) {
                            case 0:
                                tips = context.getString(R.string.obsarel_weather_card_tips_tips2);
                                tipType = 9;
                                break;
                            case 1:
                                tips = context.getString(R.string.obsarel_weather_card_tips_tips2_1);
                                tipType = 10;
                                break;
                            case 2:
                                tips = context.getString(R.string.obsarel_weather_card_tips_tips2_2);
                                tipType = 11;
                                break;
                            case 3:
                                tips = context.getString(R.string.obsarel_weather_card_tips_tips2_3);
                                tipType = 12;
                                break;
                            default:
                                break;
                        }
                    } else {
                        tips = context.getString(R.string.obsarel_weather_card_tips_default);
                    }
                }
                iconRes = R.drawable.obsarel_weather_tips_icon_hot;
            }

            if (tips == null && todayData.getWeatherTypeToday() != null) {
                int weatherDescId = todayData.getWeatherTypeToday().getWeatherDescId();
                if (weatherDescId == R.string.obsarel_weather_desc_cloudy
                        || weatherDescId == R.string.obsarel_weather_desc_overcast
                        || weatherDescId == R.string.obsarel_weather_desc_sunny) {
                    if (lockerInstalled) {

                        tips = context.getString(R.string.obsarel_weather_card_tips_tips4);
                    } else {
                        if (isMorning) {

                            // This family has five wordings, indexes 0–4, mapped to tipType 17–21.
                            switch (WeatherConfig.getDefault().getNiceDayIndex()) {
                                case 0:
                                    tips = context.getString(R.string.obsarel_weather_card_tips_tips4);
                                    tipType = 17;
                                    break;
                                case 1:
                                    tips = context.getString(R.string.obsarel_weather_card_tips_tips4_1);
                                    tipType = 18;
                                    break;
                                case 2:
                                    tips = context.getString(R.string.obsarel_weather_card_tips_tips4_2);
                                    tipType = 19;
                                    break;
                                case 3:
                                    tips = context.getString(R.string.obsarel_weather_card_tips_tips4_3);
                                    tipType = 20;
                                    break;
                                case 4:
                                    tips = context.getString(R.string.obsarel_weather_card_tips_tips4_4);
                                    tipType = 21;
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            tips = context.getString(R.string.obsarel_weather_card_tips_default);
                        }
                    }
                    iconRes = R.drawable.obsarel_weather_tips_icon_good_day;
                }
            }
        }

        return tips;
    }

    /**
     * False before any daily entry arrives, or when today's type is missing or NONE.
     */
    public final boolean hasWeatherToday() {
        return todayData != null && todayData.getWeatherTypeToday() != null
                && todayData.getWeatherTypeToday() != KWeatherType.NONE;
    }
}
