/*
 * An empty RelativeLayout that meets the CoverPager contract by reporting no pages and ignoring
 * any callback; UnlockLayout.addDefaultChild installs it as its default child.
 */
package com.talvelor.ui.cover.widget;

import android.content.Context;
import android.widget.RelativeLayout;

public final class PlaceholderUnlockView extends RelativeLayout implements CoverPager {

    public PlaceholderUnlockView(Context context) {
        super(context);
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final void setCallback(WidgetCallback listener) {

    }

}
