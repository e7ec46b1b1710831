/*
 * Supplies icons for recommendation cards. bind sets one of four drawables for types 1 to 4 and
 * returns true; any other type leaves the ImageView unchanged and returns false.
 */
package com.talvelor.cover.recommend;

import android.widget.ImageView;

import com.drarivik.screensavernew.R;
import com.talvelor.cover.data.ImageBinder;

/**
 * 设置推荐卡片图标
 */
public final class RecommendIconSetter implements ImageBinder {

    public RecommendIconSetter(RecommendRules controller) {
    }

    @Override
    public boolean bind(ImageView imageView, int type) {
        if (type == 2) {
            imageView.setImageResource(R.drawable.locker_recommend_rocket_ico);
        } else if (type == 3) {
            imageView.setImageResource(R.drawable.locker_recommend_mobilephone_ico);
        } else if (type == 1) {
            imageView.setImageResource(R.drawable.locker_recommend_boost_ico);
        } else if (type == 4) {
            imageView.setImageResource(R.drawable.locker_message_guide_icon);
        } else {
            return false;
        }
        return true;
    }

}
