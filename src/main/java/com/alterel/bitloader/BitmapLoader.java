package com.alterel.bitloader;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads icons into ImageViews on a background thread and keeps them in a memory cache. Each view
 * remembers the key it was last asked to show, so a task for a view that was reused since is
 * dropped (see ImageLoadTask).
 */
public class BitmapLoader {

    /**
     * The type tells ImageLoadTask how to read the key. It is also part of the view key, so one
     * key under two types counts as two requests.
     */
    public enum TaskType {
        INSTALLED_APK,
        UNINSTLLED_APK,
        PHOTO_GALLARY,
        GCM_ICON
    }

    private static BitmapLoader sInstance = null;

    Context mContext;
    private final BitmapCache cache;
    /**
     * Weak keys, so a view that is gone drops its entry. Synchronized because the load thread
     * reads it while the caller writes it.
     */
    private final Map<ImageView, String> loadingKeys =
            Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    /**
     * A single thread, so icons load one at a time in request order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Bitmap defaultBitmap = null;

    private BitmapLoader(Context context) {
        this.mContext = context;
        // One eighth of the heap, in bytes, as LruBitmapCache counts pixel memory.
        this.cache = new LruBitmapCache((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE));
    }

    /**
     * BitLoaderIniter.init must have run: the loader works with the context the initer holds.
     */
    public static synchronized BitmapLoader getInstance() {
        if (sInstance == null) {
            sInstance = new BitmapLoader(BitLoaderIniter.getInstance().getContext());
        }
        // Refreshed on every call, so the loader always uses the context the initer holds now.
        sInstance.mContext = BitLoaderIniter.getInstance().getContext();
        return sInstance;
    }

    /**
     * Shows the cached icon at once, or queues a task that loads it; key is a package name for
     * INSTALLED_APK and an APK path for UNINSTLLED_APK.
     */
    public void loadDrawable(ImageView imageView, String key, TaskType type) {
        if (imageView == null) {
            return;
        }
        String viewKey = type + ":" + key;
        // Recorded before the cache check. A task still queued for this view then sees the newer
        // key and is dropped, even when this request is served from the cache.
        loadingKeys.put(imageView, viewKey);
        // The cache is keyed by the bare key, not by viewKey.
        Bitmap bitmap = getBitmapFromCache(key);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        executor.execute(new ImageLoadTask(imageView, this, key, viewKey, type, null));
    }

    /**
     * Loads the icon of the activity's package.
     */
    public void loadDrawable(ImageView imageView, ActivityInfo activityInfo) {
        if (activityInfo != null) {
            loadDrawable(imageView, activityInfo.packageName, TaskType.INSTALLED_APK);
        }
    }

    String getLoadingKeyForView(ImageView imageView) {
        return loadingKeys.get(imageView);
    }

    Bitmap getBitmapFromCache(String key) {
        if (key == null) {
            return null;
        }
        return (Bitmap) cache.get(key);
    }

    void cacheBitmap(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }

    /**
     * The system's default activity icon, made once.
     */
    public synchronized Bitmap getDefaultBitmap() {
        // Also rebuilt after the bitmap has been recycled, because a recycled bitmap can't be
        // drawn.
        if (defaultBitmap == null || defaultBitmap.isRecycled()) {
            defaultBitmap = toBitmap(mContext.getPackageManager().getDefaultActivityIcon());
        }
        return defaultBitmap;
    }

    /**
     * The launcher icon of an installed package; throws when the package is not installed.
     */
    public Bitmap loadIconSyncByPkgName(String pkgName) throws Exception {
        PackageManager pm = mContext.getPackageManager();
        return toBitmap(pm.getApplicationIcon(pm.getApplicationInfo(pkgName, 0)));
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // Returns the drawable's own bitmap, which stays shared with it.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1. The floor of 1 keeps createBitmap from
        // getting a zero or negative size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
