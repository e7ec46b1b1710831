/*
 * Builds the first-charge guide overlay. With a non-null context it inflates the guide layout,
 * wires the confirm and cancel buttons to click listeners that are handed this object, and fills
 * the time line from the battery level. With a null context the view stays null, so callers of
 * getGuideView must handle null. guideListener is set afterwards through setGuideListener.
 */
package com.talvelor.cover.data;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drarivik.screensavernew.R;
import com.drarivik.screensavernew.ScreenSaver2Activity;
import com.talvelor.cover.recommend.KillProcessManager;

/**
 * 首次充电引导主界面
 */
public final class FirstChargeGuideView {
    /**
     * 引导层关闭回调接口
     */
    GuideDismissListener guideListener;
    /**
     * Activity 内容
     */
    Context context;
    /**
     * 引导层view
     */
    private View guideView;

    public FirstChargeGuideView(Context context) {
        this.context = context;
        guideView = null;
        if (context != null) {
            // 设置通知栏引导开关点击状态
            ScreenSaver2Activity.sScreenSaverGuideClick = false;
            guideView = View.inflate(context, R.layout.layout_first_charge_guide, null);
            View confirmButton = guideView.findViewById(R.id.guide_button_confirm);
            confirmButton.setOnClickListener(new NotificationGuideClickListener(this));
            KillProcessManager.getInstance();
            int batteryPrecent = KillProcessManager.getBatteryPercent();
            // Integer estimate of one unit per 5% missing, never below 1: 40% gives 60/5 = 12, and
            // 98% gives 2/5 = 0, which is raised to 1.
            int totalTime = Math.max(((100 - batteryPrecent) / 5) , 1);
            TextView timeline = (TextView) guideView.findViewById(R.id.charging_guide_time_line);
            timeline.setText(String.valueOf(totalTime));
            View cancelButton = guideView.findViewById(R.id.guide_button_cancel);
            cancelButton.setOnClickListener(new ScreenSaverCloseClickListener(this));
        }
    }

    public View getGuideView() {
        return guideView;
    }

    public void setGuideListener(GuideDismissListener guideListener) {
        this.guideListener = guideListener;
    }

}
