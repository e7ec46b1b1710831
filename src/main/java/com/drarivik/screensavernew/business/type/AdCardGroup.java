/*
 * Holds a group of ScreenSaverUtils items together with the native ad inherited from BaseAdCard,
 * an enabled flag and a creation timestamp. getCacheKey hashes the ad's title, cover URL and icon
 * URL into an MD5 hex key. deleteFiles treats each item's getPkgName value as a local file path
 * and removes it. isAllLoaded and hasNoPending both read each item's getOomScore but accept
 * different values. Subclasses fill the protected items list in their constructors.
 */
package com.drarivik.screensavernew.business.type;

import android.text.TextUtils;

import com.drarivik.screensavernew.ScreenSaverUtils;
import com.drarivik.screensavernew.business.ISSNativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdCardGroup extends BaseAdCard {

    private boolean         enabled       = true;
    
    /**
     * Zero means the timestamp was never set; ExpiringAdCardGroup skips its time limit while it
     * stays zero.
     */
    private long            timestamp     = 0;

    /**
     * Protected so subclasses can seed it; DualAdCardGroup adds two entries at construction.
     */
    protected List<ScreenSaverUtils> items         = new ArrayList<ScreenSaverUtils>();
    
    public final void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }

    public final void setEnabled(boolean enable) {
        enabled = enable;
    }

    @Override
    public boolean isExpired() {
        return super.isExpired();
    }

    public final String getCacheKey() {
        // Stays empty when there is no native ad, so every ad-less group shares the same key.
        String cacheKey = "";
        ISSNativeAd nativeAd;
        if ((nativeAd = getNativeAd()) != null) {
            // Java string concatenation turns a null title or URL into the text "null", so missing
            // fields still produce a hash rather than an exception.
            cacheKey = ScreenSaverUtils.md5Hex(nativeAd.getTitle() + nativeAd.getCoverUrl() + nativeAd.getIconUrl());
        }
        return cacheKey;
    }

    public final void deleteFiles() {
        File file;
        String path;
        for (ScreenSaverUtils adCard : items) {
            // Items with a null or empty path are skipped, so File is never built from an empty
            // string.
            if (TextUtils.isEmpty(path = adCard.getPkgName())) {
                continue;
            }
            file = new File(path);
            // Only regular files are removed; a directory at that path is left alone.
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        }
    }

    public final List<ScreenSaverUtils> getItems() {
        return items;
    }

    /**
     * Returns true for a null or empty list; otherwise true only if every score is 1, 2 or 3, and
     * the loop stops at the first miss, e.g. scores 1,0,3 give false after the second item.
     */
    public final boolean isAllLoaded() {
        if (items != null) {
            boolean isLoaded = true;
            int oomScore;
            for (ScreenSaverUtils item : items) {
                if (isLoaded) {
                    oomScore = item.getOomScore();
                    isLoaded = oomScore == 1 || oomScore == 2
                            || oomScore == 3;
                    continue;
                }
                break;
            }
            return isLoaded;
        }
        return true;
    }

    /**
     * Stricter than isAllLoaded because it accepts only 1 or 3: for scores 1 and 2, isAllLoaded
     * returns true while this returns false.
     */
    public final boolean hasNoPending() {
        if (items != null) {
            for (ScreenSaverUtils item : items) {
                if (item.getOomScore() != 1 && item.getOomScore() != 3) {
                    return false;
                }
            }
        }
        return true;
    }
    
    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean isEnabled() {
        return enabled;
    }

}
