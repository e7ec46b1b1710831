/*
 * Turns install and uninstall events into MutualManager updates and announcements to peers. On
 * install, it lets the manager re-check version thresholds, then calls helloEveryBody with the
 * holder's candidate package list only when isCandidateMemberChanged reports a change. On removal,
 * it re-checks thresholds and drops the candidate, announcing the list again only if an entry was
 * actually removed.
 */
package com.drarivik.screensavershared.mutual;

import java.util.List;

final class PackageEventHandler implements PackageEventListener
    {
        private ChargingSaverStateHolder holder;

        PackageEventHandler(ChargingSaverStateHolder holder)
        {
            this.holder = holder;
        }

        @Override
        public final void onPackageAdded(String packageName)
        {
            holder.mCandidateManager.onPackageAdded(packageName);
            List<String> packages = holder.getCandidatePackages();
            if (holder.isCandidateMemberChanged(packages))
            {
                holder.helloEveryBody(packages);
            }
        }

        @Override
        public final void onPackageRemoved(String packageName)
        {
            holder.mCandidateManager.onPackageRemoved(packageName);
            boolean removed = holder.mCandidateManager.removeCandidate(packageName);
            if (removed)
            {
                List<String> packages = holder.getCandidatePackages();
                holder.helloEveryBody(packages);
            }
        }
    }
