/*
 * Host shim, not the app's code: Robolectric 4.18.1's WallpaperManager at SDK 35 refers to this
 * SDK 36 class, which android-all 15 lacks, so WallpaperManager.getInstance fails to load. An
 * empty class of that name lets the cover's wallpaper code run under Robolectric.
 */
package android.app.wallpaper;

/**
 * Left empty: only the class's presence is needed for loading.
 */
public final class WallpaperDescription {
}
