/*
 * Holds a width and height; the shared default, 40 by 40, feeds ImageSource.makeCacheKey.
 */
package com.alterel.bitloader;

public final class ImageSize {
    private static ImageSize DEFAULT = new ImageSize(40, 40);
    int height;
    int width;

    private ImageSize(int iw, int ih) {
        this.height = 40;
        this.width = 40;
    }

    public static ImageSize getDefault() {
        return DEFAULT;
    }
}
