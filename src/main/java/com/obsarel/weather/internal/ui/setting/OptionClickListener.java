/*
 * Handles a tap on one option of an OptionDialog: it makes that radio button the group's only
 * checked one, passes the button's integer tag to the dialog's listener when both exist, then asks
 * the dialog to dismiss.
 */
package com.obsarel.weather.internal.ui.setting;

import android.view.View;
import android.widget.RadioButton;

class OptionClickListener implements View.OnClickListener {
    final OptionDialog owner;

    OptionClickListener(OptionDialog dialog) {
        this.owner = dialog;
    }

    public void onClick(View view) {
        this.owner.optionGroup.clearCheck();
        RadioButton rb = (RadioButton)view;
        rb.setChecked(true);
        owner.optionGroup.check(view.getId());

        if(view != null && rb.getTag() != null) {
            // The tag is the value given to addOption, not the button id or its position.
            int option = ((Integer)rb.getTag()).intValue();
            if(owner.listener != null) {
                owner.listener.onSelected(option);
            }
        }

        owner.dismissDialog();
    }
}
