/*
 * A settings screen with two toggles. The charge-lock toggle writes the screen saver enabled flag
 * directly. The notification toggle either writes the message-notification preference or, when
 * notification access is missing, starts an access request. Message 1 on notificationHandler is
 * the reconciliation step: onResume and the access callback both send it, and SettingHandler then
 * aligns the preference, the listener and the toggle with the real access state. The listeners and
 * the handler reach back into this activity through package-private members, so they are created
 * with it.
 */
package com.eltavio.standard.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.eltavio.standard.launcher.R;
import com.eltavio.standard.support.DeviceStatus;
import com.eltavio.standard.support.PreferencesManager;
import com.eltavio.standard.support.SettingLayoutProvider;
import com.alterel.screensaversdk.screensaver.ScreenSaverConfigManager;
import com.drarivik.notificationlib.notificationhelper.NotificationServiceUtil;

/**
 * Settings screen with the charge lock toggle and the message notification toggle.
 */
public class SettingActivity extends Activity {

    /**
     * Shared as the log tag by the listener, callback and handler classes in this package.
     */
    static final String TAG = SettingActivity.class.getSimpleName();

    private ToggleButton chargeToggle;
    private View controlContainer;
    private PreferencesManager prefsManager;
    /**
     * Package-private so SettingHandler can read and set it. It is null when the layout lacks the
     * view, and in that case the handler skips message 1.
     */
    ToggleButton notificationToggle;

    CompoundButton.OnCheckedChangeListener chargeToggleListener =
            new ChargeToggleListener(this);

    CompoundButton.OnCheckedChangeListener notificationToggleListener =
            new NotificationToggleListener(this);

    /**
     * Created during field initialization on the main thread, so the handler delivers to the main
     * looper and may touch views.
     */
    Handler notificationHandler = new SettingHandler(this);

    /**
     * When enabled is false, this drops to half opacity and disables the notification toggle.
     * SettingHandler passes the screen saver flag here, so notifications can't be changed while
     * the screen saver is off. Both views are null-checked.
     */
    final void setControlsEnabled(boolean enabled) {
        if (controlContainer != null) {
            controlContainer.setAlpha(enabled ? 1f : 0.5f);
        }
        if (notificationToggle != null) {
            notificationToggle.setEnabled(enabled);
        }
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.action_bar_title);
        title.setText(getString(R.string.screen_saver_boost_setting_title_r1));
        findViewById(R.id.action_bar_back).setOnClickListener(new BackClickListener(this));

        boolean chargeScreenEnable = ScreenSaverConfigManager.getInstance(this).isScreenSaverEnabled();
        chargeToggle = (ToggleButton) DeviceStatus.findView(this, R.id.setting_switch_chargelock_enable);
        if (chargeToggle != null) {
            // The checked state is set before the listener is attached, so loading the stored
            // value doesn't fire ChargeToggleListener and write the value back.
            chargeToggle.setChecked(chargeScreenEnable);
            chargeToggle.setOnCheckedChangeListener(chargeToggleListener);
        }

        notificationToggle = (ToggleButton) DeviceStatus.findView(this, R.id.setting_switch_notification_enable);
        if (notificationToggle != null) {
            // For the same reason, the stored value is applied before NotificationToggleListener
            // is attached.
            notificationToggle.setChecked(ScreenSaverConfigManager.getInstance(this).isChargeScreenMessageNotifyEnabled());
            notificationToggle.setOnCheckedChangeListener(notificationToggleListener);
        }
    }

    final void requestNotificationPermission() {
        // On success, the callback sends message 1, so the toggle is corrected once the result is
        // known.
        NotificationServiceUtil.requestNotificationAuth(this, 100, new NotificationAuthCallback(this, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, since every view lookup there reads it.
        setContentView(SettingLayoutProvider.getLayoutId());

        prefsManager = PreferencesManager.getInstance();

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the notification toggle in line with the switch and the access granted meanwhile.
        notificationHandler.sendEmptyMessage(1);
    }
}
