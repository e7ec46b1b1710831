package com.talvelor.cover.data.usage;

import android.content.Context;

import com.drarivik.screensavernew.R;
import com.talvelor.adswitch.TimeUtils;

/**
 * 电池使用信息需要的文案对象
 */
public final class BatteryUsageTexts {

    /**
     * Context
     */
    private Context context;
    
    /**
     * 上网耗电时间
     */
    private String wifiText;

    /**
     * 拨打电话耗电时间
     */
    private String callText;

    /**
     * 播放视频耗电时间
     */
    private String moviesText;

    /**
     * The three texts are formatted once, here, so they will not reflect later usage changes. Each
     * argument is a time in minutes.
     */
    public BatteryUsageTexts(Context context
            , int wifi, int call, int movies) {
        this.context = context;
        this.wifiText = formatTime(wifi);
        this.callText = formatTime(call);
        this.moviesText = formatTime(movies);
    }

	private String formatTime(int timeInMinutes) {
		// The output is TimeUtils.toHours, then the hour tag, then TimeUtils.remainderMinutes,
		// then the minute tag. The hour and minute parts therefore come from those helpers.
		return new StringBuffer()
                .append(TimeUtils.toHours(timeInMinutes))
                .append(context.getString(R.string.locker_tag_hour))
                .append(TimeUtils.remainderMinutes(timeInMinutes))
                .append(context.getString(R.string.locker_tag_minute))
                .toString();
	}
	
	public String getWifiText() {
		return wifiText;
	}

	public String getCallText() {
		return callText;
	}
	
	public String getMoviesText() {
		return moviesText;
	}

}
