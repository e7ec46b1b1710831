/*
 * Background lookup for the app guide card: checks the candidate packages in order and records up
 * to four installed ones in the shared static list, then on the UI thread loads their icons into
 * the card's four slots.
 */
package com.talvelor.cover.data;

import android.util.Log;

import com.cmcm.locker.sdk.notificationhelper.impl.util.PackageUtil;
import com.talvelor.cmcm.ConcurrentTask;

final class GuideLoadTask extends ConcurrentTask {
    private AppGuideCard card;

    GuideLoadTask(AppGuideCard appGuideCard) {
        super();
        card = appGuideCard;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        final int MAX_CANDIDATE = 4;
        int candidate = 0;
        // Skips the lookup when an earlier card already found packages; if none were found before,
        // this card searches again.
        if (AppGuideCard.installedApps.size() > 0) return null;
        for (String pkg : card.candidatePackages) {
            boolean installed = PackageUtil.queryAppInfo(card.context, pkg);
            Log.e("print", pkg + installed);
            if (installed) {
                AppGuideCard.installedApps.add(pkg);
                candidate++;
            }
            // Stops once four are found; for example, if the 2nd, 5th, 6th and 9th candidates are
            // installed, the loop ends right after checking the 9th.
            if (candidate >= MAX_CANDIDATE) break;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Indexes 0 to 3 map to icon1 to icon4; any later entries are walked past without loading.
        if (AppGuideCard.installedApps.size() > 0) {
            int index = 0;
            for (String pkg : AppGuideCard.installedApps) {
                if (index == 0) {
                    AppGuideCard.loadIcon(pkg, card.icon1);
                }
                if (index == 1) {
                    AppGuideCard.loadIcon(pkg, card.icon2);
                }
                if (index == 2) {
                    AppGuideCard.loadIcon(pkg, card.icon3);
                }
                if (index == 3) {
                    AppGuideCard.loadIcon(pkg, card.icon4);
                }
                index++;
            }
        }
        super.onPostExecute(result);
    }
}
