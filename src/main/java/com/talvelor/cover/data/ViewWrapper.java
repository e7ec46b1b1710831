/*
 * Adapts a plain view to the view provider type so guide cards can be placed in cover messages.
 */
package com.talvelor.cover.data;

import android.view.View;

import com.talvelor.ui.cover.cards.ViewProvider;

final class ViewWrapper extends ViewProvider {
    private View view;

    ViewWrapper(View guideItemView) {
        view = guideItemView;
    }

    @Override
    public final View getView() {
        return view;
    }
}
