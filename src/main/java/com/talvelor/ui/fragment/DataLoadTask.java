/*
 * Runs on the background thread and collects icons of the packages KillProcessManager reports, for
 * the charge-clean animation, then hands the result to the fragment. It writes the fragment's
 * messages, visibleStart and visibleEnd fields, which ListUpdateTask reads when listUpdater runs
 * on the handler 300 ms later. When no animation is due, an empty list with start and end both 0
 * is still published, which clears what was shown before.
 */
package com.talvelor.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dorvonix.BaseListAdapter;
import com.drarivik.screensavernew.ScreenSaver2Helper;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;
import com.talvelor.cover.recommend.KillProcessManager;
import com.talvelor.adswitch.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

final class DataLoadTask implements Runnable {

    private ScreenSaverFragment owner;

    DataLoadTask(ScreenSaverFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        Context context = owner.appContext;
        if (context == null)
            return;
        
        List tmpList = new ArrayList();
        BaseListAdapter adapter = (BaseListAdapter) owner.messageList.getAdapter();
        // The animation is only considered while the message list has no items.
        boolean hasMessages = adapter != null && adapter.getItemCount() > 0;
        if (owner.cardManager != null)
            owner.cardManager.stopMainLayout();

        int start = 0;
        int end = 0;
        if (owner.chargerConnected && !hasMessages) {
            long timestamp = ScreenSaverSharedDepend.getSharedInstance().
                    getPrefLong("locker_tag_clear_anim_time", 0);
            // the clean animation is shown at most once every 30 minutes
            if (System.currentTimeMillis() - timestamp > 1800000L) {
                // The stamp is written before the icons are gathered, so the 30-minute window
                // restarts even when no icon is found or the screen is off.
                ScreenSaverSharedDepend.getSharedInstance().
                        setPrefLong("locker_tag_clear_anim_time", System.currentTimeMillis());
                List list = KillProcessManager.getInstance().getKillProcessPkgs();
                if (list == null) {
                    list = new ArrayList();
                }
                start = KillProcessManager.getInstance().getKillProcessCount();
                end = KillProcessManager.getInstance().getKillProcessLimit();
                boolean screenOn = ScreenSaver2Helper.isScreenOn(context);
                if (!list.isEmpty() && screenOn) {
                    Drawable icon = null;
                    List pkgList = new ArrayList();
                    // Removes duplicate package names and keeps the first-seen order, so each app
                    // contributes at most one icon.
                    for (int i = 0; i < list.size(); ++i) {
                        String pkg = (String)list.get(i);
                        if (!pkgList.contains(pkg)) {
                            pkgList.add(pkg);
                        }
                    }
                    // The size is checked before each add, so up to 7 bitmaps can be collected: at
                    // size 6 the test still passes and one more is added.
                    for (int i = 0; i < pkgList.size() && tmpList.size() <= 6; ++i) {
                        icon = ScreenUtil.getAppIcon(context, (String)pkgList.get(i));
                        // Icons that are not BitmapDrawable are skipped and do not count toward
                        // the limit.
                        if (icon != null && (icon instanceof BitmapDrawable)) {
                            Bitmap bitmap = ((BitmapDrawable)icon).getBitmap();
                            tmpList.add(bitmap);
                        }
                    }
                }
            }
        }
        owner.messages = tmpList;
        owner.visibleStart = start;
        owner.visibleEnd = end;
        // Dropping any queued update first means loads that follow one another quickly lead to a
        // single card update 300 ms after the last one.
        owner.handler.removeCallbacks(owner.listUpdater);
        owner.handler.postDelayed(owner.listUpdater, 300);
    }
}
