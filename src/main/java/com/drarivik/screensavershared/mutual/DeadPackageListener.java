/*
 * Handles QueryController outcomes for the holder. When a query ends, it pushes the holder's
 * current guide and show decisions to its candidate change callback. Each package that did not
 * answer is stored through the candidate manager as state 3, not responding.
 */
package com.drarivik.screensavershared.mutual;

import com.drarivik.screensavershared.util.MLog;

final class DeadPackageListener implements QueryListener
    {
        private ChargingSaverStateHolder holder;

        DeadPackageListener(ChargingSaverStateHolder holder)
        {
            this.holder = holder;
        }

        @Override
        public final void onQueryFinished()
        {
            holder.mCandidateChangeCallback.onExternalGuideChanged(holder.shouldUseExternalGuide());
            holder.mCandidateChangeCallback.onJudgeResultChanged(holder.shouldShowScreenSaver());
        }

        @Override
        public final void onPackageDead(String packageName)
        {
            // An unknown package gets a fresh entry holding only its name, so all its boolean
            // flags start false.
            CandidateState candidate = holder.mCandidateManager.getCandidate(packageName);
            if (candidate == null)
            {
                candidate = new CandidateState();
                candidate.packageName = packageName;
            }
            MLog.d("dead " + packageName);
            // 3: 未响应
            candidate.state = 3;
            holder.mCandidateManager.updateCandidate(candidate);
        }
    }
