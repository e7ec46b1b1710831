/*
 * After each layout pass, this listener shortens a title TextView whose text is measured wider
 * than the view. It keeps the characters of the first laid-out line minus three and appends "...".
 */
package com.obsarel.weather.internal.ui.setting;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class TitleEllipsizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final KTitleBarLayout layout;
    final TextView titleView;

    TitleEllipsizeListener(KTitleBarLayout layout, TextView titleView) {
        this.layout = layout;
        this.titleView = titleView;
    }

    public void onGlobalLayout() {
        CharSequence edited = "";

        CharSequence title = this.titleView.getText();
        // Converts to a plain String, so any spans on the title are dropped.
        title = title.toString();
        if(!TextUtils.isEmpty(title)) {
            Paint paint = this.titleView.getPaint();
            float length = paint.measureText(title.toString());
            if(length > (float)this.titleView.getWidth()) {
                int endIndex = this.titleView.getLayout().getLineEnd(0);
                // Example: if the first line ends at index 20, the new text is the first 17
                // characters followed by "...". Lines ending at index 3 or less are left
                // untouched.
                if(endIndex > 3) {
                    // If this fails, edited stays empty, so the title is not changed.
                    try {
                        edited = title.subSequence(0, endIndex - 3) + "...";
                    } catch (Exception e) {
                        ;
                    }
                }
            }

            // Setting text triggers another layout and so another call; once the shortened text
            // fits, edited stays empty and the text is left alone.
            if(!TextUtils.isEmpty(edited) && !TextUtils.equals(title, edited)) {
                titleView.setText(edited);
            }
        }

    }
}
