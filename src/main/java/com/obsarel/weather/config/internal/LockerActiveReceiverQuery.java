package com.obsarel.weather.config.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class LockerActiveReceiverQuery {
    private final Context context;

    public LockerActiveReceiverQuery(Context context) {
        this.context = context;
    }

    /**
     * Returns an empty list, never null, when the package-manager query throws or finds nothing.
     * Passing null as validAuthority keeps every receiver.
     */
    public List queryActiveInfos(String validAuthority) {
        List<LockerActiveInfo> ret = new ArrayList();
        Intent intent = new Intent("com.obsarel.weather.intent.fake.action.LOCKER_WEATHER_SDK_ACTIVE_ACTION");
        List<ResolveInfo> resolveInfoList = null;
        try {
            // Flags 0 ask for no extra resolve data; only each receiver's ActivityInfo is used.
            resolveInfoList = this.context.getPackageManager().queryBroadcastReceivers(intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            for (ResolveInfo info : resolveInfoList) {
                ActivityInfo resolvedInfo = info.activityInfo;
                if (resolvedInfo != null) {
                    String authority;
                    // nonLocalizedLabel is set only when the manifest label is a literal string
                    // rather than a resource, and that literal string is what carries the
                    // authority here.
                    if (resolvedInfo.nonLocalizedLabel != null) {
                        authority = info.activityInfo.nonLocalizedLabel.toString();
                    } else {
                        authority = null;
                    }
                    // Skips the receiver whose label equals validAuthority, for example the
                    // caller's own "<package>.locker.weather.sdk.active.authority".
                    if (validAuthority == null || !validAuthority.equals(authority)) {
                        LockerActiveInfo activeInfo = new LockerActiveInfo();
                        /*
                         * 唯一标识用authority来标识
                         * authority示例: 包名.locker.weather.sdk.active.authority
                         */
                        activeInfo.setUri(Uri.parse("content://" + authority));
                        ApplicationInfo applicationInfo = resolvedInfo.applicationInfo;
                        if (applicationInfo != null) {
                            CharSequence label = null;
                            // A failure to load the label is ignored; the entry is still added,
                            // with a null label.
                            try {
                                label = applicationInfo.loadLabel(this.context.getPackageManager());
                            } catch (Exception e2) {
                            }
                            String labelString = null;
                            if (label != null) {
                                labelString = label.toString();
                            }
                            activeInfo.setLabel(labelString);
                        }
                        ret.add(activeInfo);
                    }
                }
            }
        }
        return ret;
    }
}
