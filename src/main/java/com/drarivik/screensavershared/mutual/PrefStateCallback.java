/*
 * Stores MutualManager's decisions as preference ints, but only while
 * holder.isNeedUpdateStateToUI() returns true. It writes 1 for true and 2 for false, so 0 keeps
 * meaning not yet decided. MutualManager's constructor resets the guide key to 0 and reads the
 * show key back, counting only 1 as true.
 */
package com.drarivik.screensavershared.mutual;

import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.drarivik.screensavershared.util.MLog;

final class PrefStateCallback implements StateCallback
    {
        private ChargingSaverStateHolder holder;

        PrefStateCallback(ChargingSaverStateHolder holder)
        {
            this.holder = holder;
        }

        @Override
        public final void onExternalGuideChanged(boolean guideActual)
        {
            if (holder.isNeedUpdateStateToUI())
            {
                ScreenSaverSharedDepend.getSharedInstance().setPrefInt(
                    "tag_use_external_guide_by_mutual", guideActual ? 1
                            : 2);
                MLog.d("onChange guide " + guideActual);
            }
        }

        @Override
        public final void onJudgeResultChanged(boolean showActual)
        {
            if (holder.isNeedUpdateStateToUI())
            {
                ScreenSaverSharedDepend.getSharedInstance().setPrefInt(
                    "tag_mutual_judge_result", showActual ? 1
                            : 2);
                MLog.d("onChange show " + showActual);
            }
        }
    }
