/*
 * Posted by LocaleTextThread to the layout's handler after any text update, so it checks the final
 * text and removes the layout when the time text is empty.
 */
package com.talvelor.ui.cover.widget;

import android.text.TextUtils;
import android.view.View;

final class HideEmptyTask implements Runnable {
    private LocaleTextThread thread;

    HideEmptyTask(LocaleTextThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        if (TextUtils.isEmpty(thread.layout.timeView.getText())) {
            thread.layout.setVisibility(View.GONE);
        }
    }
}
