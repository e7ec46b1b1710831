/*
 * Builds an inflated option panel that holds a titled RadioGroup; callers add options, pick the
 * initial one and set a listener, then place getView() in their own layout. Each addOption gives
 * its button the next sequential id 0, 1, 2 and so on, equal to its position, and stores a caller
 * value as the tag. selectIndex works on those ids, while checkByTag searches by tag. Taps go
 * through OptionClickListener, which reports the tag to the OptionSelectListener; the selectable
 * flag is only stored here for callers to read back.
 */
package com.obsarel.weather.internal.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obsarel.weather.R;

public class OptionDialog  implements DialogInterface.OnKeyListener {
    /**
     * Read directly by OptionClickListener, together with optionGroup.
     */
    OptionSelectListener listener = null;
    boolean selectable;
    RadioGroup optionGroup = null;
    /**
     * Id for the next added button; it starts at 0 so that ids match child positions, which
     * selectIndex and checkByTag rely on.
     */
    private int nextId = 0;
    private int selectedIndex = 0;
    private Context context = null;
    private View rootView = null;
    private Dialog dialog = null;

    /**
     * With a null context nothing is inflated, so rootView and optionGroup stay null and later
     * calls such as setTitle or addOption throw a NullPointerException.
     */
    public OptionDialog(Context context) {
        if(null != context) {
            this.context = context;
            this.rootView = LayoutInflater.from(this.context).inflate(R.layout.obsarel_weather_setting_option_layout, null);
            initViews();
        }
    }

    private void initViews() {
        this.optionGroup = (RadioGroup) this.rootView.findViewById(R.id.option_rg);
        this.rootView.setFocusableInTouchMode(true);
    }

    final void dismissDialog() {
        if(this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

    }

    public View getView() {
        return this.rootView;
    }

    /**
     * index is used as a button id; since addOption numbers ids by position, 2 checks the third
     * added option.
     */
    public void selectIndex(int index) {
        this.selectedIndex = index;
        this.optionGroup.check(index);
    }

    public void setOptionListener(OptionSelectListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        TextView titleView = (TextView)this.rootView.findViewById(R.id.option_title);
        titleView.setText(title);
    }

    /**
     * resId is stored as the button's tag and is the value later passed to
     * OptionSelectListener.onSelected; WeatherSettingView passes 0 and 1, or an array index.
     */
    public void addOption(String item, int resId) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.obsarel_weather_setting_option_item, null);
        RadioButton button = (RadioButton)view.findViewById(R.id.option_btn);
        button.setId(this.nextId);
        button.setText(item);
        button.setTag(Integer.valueOf(resId));
        // Style 0 is Typeface.NORMAL.
        button.setTypeface(Typeface.create("sans-serif-light", 0));

        button.setOnClickListener(new OptionClickListener(this));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.optionGroup.addView(view, params);
        ++this.nextId;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Looks up ids 0 to childCount-1 and relies on addOption's sequential ids; for example, in the
     * temperature dialog, tag 1 matches id 1. It stops at the first match, and if no tag matches,
     * the current check is left unchanged.
     */
    public void checkByTag(int valueTag) {
        for(int i = 0; i < this.optionGroup.getChildCount(); ++i) {
            View view = this.optionGroup.findViewById(i);
            if(view != null && view instanceof RadioButton) {
                if (view.getTag() != null && ((Integer)view.getTag()).intValue() == valueTag) {
                    optionGroup.check(i);
                    this.selectedIndex = i;
                    break;
                }
            }
        }

    }

    public boolean getSelectable() {
        return this.selectable;
    }

    /**
     * Returns false for every key, so no key event is ever consumed.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
       if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
           // back key is not consumed here
       }

        return false;
    }
}
