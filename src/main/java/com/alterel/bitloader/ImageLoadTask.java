/*
 * Loads one icon or image on a worker thread and hands the result to the main thread. run first
 * checks that the task is still wanted: the provider is not cancelled, the view's loading key
 * still equals viewKey, and the task itself is not cancelled. It then tries the loader's cache by
 * key; on a miss it loads by task type and caches the result. The bitmap is posted through a
 * BitmapSetter, or the error drawable through a ResourceSetter. Both re-check the view's tag on
 * the main thread before touching the view.
 */
package com.alterel.bitloader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageLoadTask implements Runnable {
    private static int errorResId = R.drawable.broken_file_icon;
    /**
     * new Handler() binds to the looper of the thread that first loads this class. Every result
     * reaches its view through posts to this handler.
     */
    private static Handler mainHandler = new Handler();
    private String key;
    private BitmapLoader loader;
    private Object source;
    ImageSource provider = null;
    ImageView imageView = null;
    /**
     * Tag number the view must carry when the result arrives. In run, -1 disables the check.
     */
    int expectedTag;
    private String viewKey = null;
    private BitmapLoader.TaskType taskType;
    private AtomicBoolean cancelled = new AtomicBoolean(false);

    public ImageLoadTask(ImageView iv, BitmapLoader loader, String key, String viewKey, BitmapLoader.TaskType taskType, ImageSource s, int expectedTag) {
        this.imageView = iv;
        this.loader = loader;
        this.key = key;
        this.viewKey = viewKey;
        this.taskType = taskType;
        this.expectedTag = expectedTag;
        this.provider = s;
    }

    /**
     * No provider is set, so neither setter checks the tag, and expectedTag -1 also skips the
     * check in run.
     */
    public ImageLoadTask(ImageView iv, BitmapLoader loader, String key, String viewKey, BitmapLoader.TaskType taskType, Object source) {
        this.imageView = iv;
        this.loader = loader;
        this.key = key;
        this.source = source;
        this.viewKey = viewKey;
        this.taskType = taskType;
        this.expectedTag = -1;
    }

    public ImageLoadTask(ImageView iv, BitmapLoader loader, String key, String viewKey, BitmapLoader.TaskType taskType, Object object, int expectedTag, ImageSource s) {
        this.imageView = iv;
        this.loader = loader;
        this.key = key;
        this.source = object;
        this.viewKey = viewKey;
        this.taskType = taskType;
        this.expectedTag = expectedTag;
        this.provider = s;
    }

    /**
     * An OutOfMemoryError is rethrown with the package name and APK file size added; the size
     * stays -1 if that lookup fails. Any other exception is printed and null is returned.
     */
    private static Bitmap loadInstalledIcon(Context context, String pkgName) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapLoader.getInstance().loadIconSyncByPkgName(pkgName);
        } catch (OutOfMemoryError e) {
            long length = -1;
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, 0);
                length = new File(appInfo.publicSourceDir).length();
            } catch (Throwable th) {
            }
            throw new OutOfMemoryError("Load Installed Icon: " + pkgName + " - size:" + length);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return bitmap;
    }

    private static Bitmap loadUninstalledIcon(Context context, String apkPath) {
        Bitmap bm = null;
        new StringBuilder("start:Uninstalled:").append(apkPath);
        try {
            // Paths not ending in .apk return null without asking the package manager.
            if (apkPath.endsWith(".apk")) {
                PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(apkPath, 1);
                if (pi != null) {
                    ApplicationInfo appInfo = pi.applicationInfo;
                    // ApplicationInfo read from an archive carries no source paths. Pointing both
                    // at the APK lets loadIcon read the icon from the file itself.
                    if (Build.VERSION.SDK_INT >= 8) {
                        appInfo.sourceDir = apkPath;
                        appInfo.publicSourceDir = apkPath;
                    }
                    bm = ((BitmapDrawable) appInfo.loadIcon(context.getPackageManager())).getBitmap();
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        new StringBuilder("end:Uninstalled:").append(bm == null ? "failed" : "success").append(apkPath);
        return bm;
    }

    /**
     * A null bitmap or view posts nothing, so the view keeps whatever it already shows.
     */
    private void postBitmap(ImageView iv, Bitmap bitmap) {
        if (bitmap != null && iv != null) {
            mainHandler.post(new BitmapSetter(this, iv, bitmap));
        }
    }

    // Debug logging hook; does nothing.
    static void log(String message) {
    }

    public final boolean isCancelled() {
        return this.cancelled.get();
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bitmap bitmap = null;
        if (this.provider == null || !this.provider.isCancelled()) {
            String loadingKey = this.loader.getLoadingKeyForView(this.imageView);
            // The loader records which key each view is currently loading. If a newer load has
            // claimed the view since this task was created, this result is stale and is dropped.
            if (this.viewKey.equals(loadingKey) ? false : true) {
                return;
            }
            if (this.cancelled.get()) {
                return;
            }
            // An empty key shows the default bitmap at once, but run still goes on to the cache
            // lookup and load below.
            if (TextUtils.isEmpty(this.key)) {
                postBitmap(this.imageView, BitmapLoader.getInstance().getDefaultBitmap());
            }
            Bitmap bitmap2 = this.loader.getBitmapFromCache(this.key);
            if (bitmap2 == null) {
                // For APK types the key is also the path or package name to load; for the gallery
                // type it only names the cache entry, and the image comes from source.
                switch (this.taskType) {
                    case UNINSTLLED_APK:
                        bitmap = loadUninstalledIcon(this.loader.mContext, this.key);
                        break;
                    case INSTALLED_APK:
                        bitmap = loadInstalledIcon(this.loader.mContext, this.key);
                        break;
                    case PHOTO_GALLARY:
                        Context context = this.loader.mContext;
                        bitmap = ((ImageSource) this.source).loadBitmap(context);
                        break;
                    // Any other task type yields null, which leads to the error icon below.
                    default:
                        bitmap = null;
                        break;
                }
                // Null or recycled results are not cached, so a later task for the same key tries
                // loading again.
                if (bitmap != null && !bitmap.isRecycled()) {
                    this.loader.cacheBitmap(this.key, bitmap);
                }
                bitmap2 = bitmap;
            }
            // The view's tag must still match the expected one, otherwise the error icon is shown.
            if (bitmap2 != null
                    && (this.expectedTag == -1 || this.imageView.getTag() == null
                    || this.expectedTag == Integer.parseInt(this.imageView.getTag().toString()))) {
                postBitmap(this.imageView, bitmap2);
            } else {
                // Example: with expectedTag 5 and a view tagged "7", run takes this branch. It
                // posts the broken-file drawable unless errorResId is 0.
                ImageView view = this.imageView;
                int resId = errorResId;
                if (resId != 0 && view != null) {
                    mainHandler.post(new ResourceSetter(this, view, resId));
                }
            }
        }
    }
}
