package com.talvelor.ui.cover.widget.charging;

import android.os.Handler;

import com.a.a.a;
import com.a.a.c;

/**
 * Both callbacks clear the animating flag. Only the first also posts a tips reposition.
 */
final class WidgetExitAnimListener extends c {

    /**
     * Package-visible so that WidgetExitCallbackTask can reach the widget.
     */
    final ChargingWidget widget;

    WidgetExitAnimListener(ChargingWidget instance) {
        widget = instance;
    }

    @Override
    public final void a(a animator) {
        super.a(animator);
        ChargingWidget.markAnimating(widget, false);
        // getHandler returns null when the view is detached. In that case the reposition is
        // skipped.
        Handler handler = widget.getHandler();
        if (handler != null) {
            handler.post(new WidgetExitCallbackTask(this));
        }
    }

    @Override
    public final void b(a animator) {
        super.b(animator);
        ChargingWidget.markAnimating(widget, false);
    }
}
