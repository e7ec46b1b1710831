/*
 * Callback that AdSwitchTask invokes with the trigger recorded by AdSwitchDetector.start.
 */
package com.talvelor.adswitch;

import com.talvelor.cover.data.RequestTrigger;

public interface AdSwitchListener {
    void onAction(RequestTrigger requestTrigger);
}
