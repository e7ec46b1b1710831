/*
 * Settings popup on the cover, in which a trigger view toggles a container holding Settings and
 * FAQ buttons. onFinishInflate loads the scale-in animation, finds the child views by id and wires
 * their click listeners, so this layout has to come from inflating markup with those ids.
 * hideSettings closes the container with a scale-out animation and reports whether it was open,
 * which MainLayout uses both for touches and for isSettingsShown.
 */
package com.talvelor.ui.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.drarivik.screensavernew.R;

public class SettingsLayout extends RelativeLayout {
    private View settingsTrigger;
    private Button settingsButton;
    private Button faqButton;
    View settingsContainer;
    Animation scaleInAnimation;

    public SettingsLayout(Context context) {
        this(context, null);
    }

    public SettingsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns true only when the container was visible and is now GONE with the scale-out
     * animation attached; otherwise it returns false and changes nothing.
     */
    public final boolean hideSettings() {
        boolean isVisible = false;

        if (settingsContainer.getVisibility() == View.VISIBLE) {
            settingsContainer.setAnimation(AnimationUtils.loadAnimation(this.getContext(),
                    R.anim.settings_scale_out));
            settingsContainer.setVisibility(View.GONE);
            isVisible = true;
        }

        return isVisible;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The container is reset to GONE on detach, so a layout that is attached again starts
        // closed.
        settingsContainer.setVisibility(GONE);
        super.onDetachedFromWindow();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.scaleInAnimation = AnimationUtils.loadAnimation(this.getContext(),
                R.anim.settings_scale);

        this.settingsTrigger = findViewById(R.id.settings);
        this.settingsContainer = findViewById(R.id.settings_container);

        this.settingsButton = (Button) findViewById(R.id.settings_settings);
        this.faqButton = (Button) findViewById(R.id.settings_faq);

        this.settingsTrigger.setOnClickListener(new SettingsToggleListener(this));
        this.settingsButton.setOnClickListener(new JumpToSettingsListener(this));
        this.faqButton.setOnClickListener(new JumpToAboutListener(this));
    }
}
