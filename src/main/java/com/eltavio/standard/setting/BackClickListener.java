/*
 * Routes the action bar back button to the settings activity's onBackPressed, which for a plain
 * Activity finishes it.
 */
package com.eltavio.standard.setting;

import android.view.View;

class BackClickListener implements View.OnClickListener {
        final SettingActivity activity;

        BackClickListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.onBackPressed();
        }
}
