/*
 * Helpers for decoding image files and byte arrays at reduced size, and for blurring bitmaps. File
 * decoding first reads only the bounds, derives a sample size from a pixel budget and rounds it,
 * and on OutOfMemoryError retries with larger sample sizes. Byte-array decoding raises the sample
 * size by one until the shorter side fits a target. The blur is a two-pass stack blur over the RGB
 * channels that keeps alpha. Failures are logged or swallowed and reported as null or the input
 * bitmap, not thrown.
 */
package com.talvelor.adswitch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Array;

public final class BitmapUtils {
    /**
     * Rounds the computed size up to a power of two when it is 8 or less, and up to a multiple of
     * 8 above that. For example, 5 becomes 8 and 11 becomes 16. A computed 0 becomes 1, because
     * the loop never runs.
     */
    private static int roundSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = calculateSampleSize(options,minSideLength,maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            // smallest power of two not below the initial size
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            // Division binds tighter than the shift, so this is ceil(initialSize / 8) * 8.
            roundedSize = (initialSize + 7) / 8 << 3;
        }
        return roundedSize;
    }

    /**
     * If canReuseInBitmap is true, the input is blurred in place, so it must be mutable; otherwise
     * a mutable copy is blurred. A failed copy, or any exception or OutOfMemoryError during the
     * blur, returns the original bitmap. Pixels are written back only at the end, so a failure
     * leaves the target unchanged.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, int radius, boolean canReuseInBitmap)
    {
        Bitmap reuseOrCreate;
        if (canReuseInBitmap) {
            reuseOrCreate = bitmap;
        } else {
            try {
                reuseOrCreate = bitmap.copy(bitmap.getConfig(), true);
            } catch (Exception e) {
                e.printStackTrace();
                return bitmap;
            } catch (OutOfMemoryError e) {
                return bitmap;
            }
        }
        if (radius <= 0) {
            return null;
        }
        try {
            int width = reuseOrCreate.getWidth();
            int height = reuseOrCreate.getHeight();
            int[] pixels = new int[(width * height)];
            reuseOrCreate.getPixels(pixels, 0, width, 0, 0, width, height);
            // Index of the last column; every horizontal sample index is clamped to it so edge
            // pixels repeat.
            int dividedWidth  = width - 1;
            int heightMinusOne = height - 1;
            int widthTimesHeight = width * height;
            // The window is diameter pixels wide, and weights rise from 1 at its ends to radius +
            // 1 at its center.
            int diameter = radius + radius + 1;
            int[] arr = new int[widthTimesHeight] ;
            int[] arr2 = new int[widthTimesHeight];
            int[] blurredR = new int[widthTimesHeight] ;
            int[] vMin =new int[Math.max(width, height)];
            // (diameter + 1) / 2 squared equals (radius + 1) squared, which is the sum of all
            // window weights. For radius 2 the weights 1, 2, 3, 2, 1 sum to 9.
            int wh = (diameter + 1) >> 1;
            wh *= wh;

            // lookup[sum] is sum divided by the weight total, which turns a weighted channel sum
            // back into a 0–255 average. The table covers sums up to 255 times the total.
            int[] lookup =new int[wh * 256];
            for (int i3 = 0; i3 < wh * 256; i3++) {
                lookup[i3] = i3 / wh;
            }
            // Circular stack of diameter entries, each holding the R, G and B values of one sample
            // in the window.
            int[][] offsetRowArr = (int[][])Array.newInstance(int.class, new int[]{diameter, 3});
            int halfDiameter = radius + 1;
            int width_times_y = 0;
            int yPx = 0;

            int[] stackPoint;
            int pixel;
            int weight;
            int sumR;
            int sumG;
            int sumB;
            int sInR;
            int sInG;
            int sInB;
            int sOutR;
            int sOutG;
            int sOutB;

            // stack blur: horizontal pass into the channel arrays, then vertical pass back into the pixels
            for (int y = 0; y < height; y++) {
                sInR = 0;
                sInG = 0;
                sInB = 0;
                sOutR = 0;
                sOutG = 0;
                sOutB = 0;
                sumR = 0;
                sumG = 0;
                sumB = 0 ;
                // Fills the window with the row's pixels from -radius to +radius; negative offsets
                // clamp to column 0. Samples right of center go into the incoming sums (sIn), and
                // the center and left samples go into the outgoing sums (sOut).
                for (int i = -radius; i <= radius; i++) {
                    pixel = pixels[yPx + Math.min(dividedWidth, Math.max(i, 0))];
                    stackPoint = offsetRowArr[i + radius];
                    stackPoint[0] = pixel >> 16 & 255;
                    stackPoint[1] = pixel >> 8 & 255;
                    stackPoint[2] = pixel & 255;
                    weight = halfDiameter - Math.abs(i);
                    sumR += stackPoint[0] * weight;
                    sumG += stackPoint[1] * weight;
                    sumB += weight * stackPoint[2];
                    if (i > 0) {
                        sInR += stackPoint[0];
                        sInG += stackPoint[1];
                        sInB += stackPoint[2];
                    } else {
                        sOutR += stackPoint[0];
                        sOutG += stackPoint[1];
                        sOutB += stackPoint[2];
                    }
                }
                int stackpointer = radius;
                // Slides the window one column per step. It writes the averaged R, G and B into
                // arr, arr2 and blurredR, drops the oldest stack entry, reads the pixel entering
                // at the right edge, and moves the center one slot. This keeps each step
                // constant-time whatever the radius.
                for (int x = 0; x < width; x = x + 1) {
                    arr[yPx] = lookup[sumR];
                    arr2[yPx] = lookup[sumG];
                    blurredR[yPx] = lookup[sumB];
                    sumR -= sOutR;
                    sumG -= sOutG;
                    sumB -= sOutB;
                    stackPoint = offsetRowArr[(stackpointer - radius + diameter) % diameter];
                    sOutR -= stackPoint[0];
                    sOutG -= stackPoint[1];
                    sOutB -= stackPoint[2];
                    // The entering column depends only on x, so it is computed on the first row
                    // and reused for every later row.
                    if (y == 0) {
                        int wXradius = x + radius + 1;
                        if (wXradius > dividedWidth) {
                            wXradius = dividedWidth;
                        }
                        vMin[x] = wXradius;
                    }
                    pixel = pixels[width_times_y + vMin[x]];
                    stackPoint[0] = pixel >> 16 & 255;
                    stackPoint[1] = pixel >> 8 & 255;
                    stackPoint[2] = pixel & 255;
                    sInR += stackPoint[0];
                    sInG += stackPoint[1];
                    sInB += stackPoint[2];
                    sumR += sInR;
                    sumG += sInG;
                    sumB += sInB;
                    stackpointer = (stackpointer + 1) % diameter;
                    stackPoint = offsetRowArr[stackpointer];
                    sOutR += stackPoint[0];
                    sOutG += stackPoint[1];
                    sOutB += stackPoint[2];
                    sInR -= stackPoint[0];
                    sInG -= stackPoint[1];
                    sInB -= stackPoint[2];
                    yPx++;
                }
                width_times_y += width;
            }
            // Vertical pass: the same sliding window runs down each column over the horizontal
            // results.
            for (int x = 0; x < width; x = x + 1) {
                sumR = 0;
                sumG = 0;
                sumB = 0;
                sInR = 0;
                sInG = 0;
                sInB = 0;
                sOutR = 0;
                sOutG = 0;
                sOutB = 0;
                // Starts radius rows above the top; Math.max clamps those rows to row 0.
                int rowOffset = -radius * width;
                for (int i = -radius; i <= radius; i++) {
                    int index = Math.max(0, rowOffset) + x;
                    stackPoint = offsetRowArr[i + radius];
                    stackPoint[0] = arr[index];
                    stackPoint[1] = arr2[index];
                    stackPoint[2] = blurredR[index];
                    weight = halfDiameter - Math.abs(i);
                    sumR = arr[index] * weight + sumR;
                    sumG = arr2[index] * weight + sumG;
                    sumB = blurredR[index] * weight + sumB;
                    if (i > 0) {
                        sInR += stackPoint[0];
                        sInG += stackPoint[1];
                        sInB += stackPoint[2];
                    } else {
                        sOutR += stackPoint[0];
                        sOutG += stackPoint[1];
                        sOutB += stackPoint[2];
                    }
                    // Stops advancing at the last row, so samples below the bottom repeat it. For
                    // example, with height 2 and radius 2 the samples are rows 0, 0, 0, 1, 1.
                    if (i < heightMinusOne) {
                        rowOffset += width;
                    }
                }
                int stackpointer = radius;
                int position = x;
                for (int y = 0; y < height; y++) {
                    // Keeps the pixel's original alpha byte and replaces only the RGB bytes with
                    // the blurred averages.
                    pixels[position] = (pixels[position] & -16777216) | ((lookup[sumR] << 16) | (lookup[sumG] << 8)) | lookup[sumB];
                    sumR -= sOutR;
                    sumG -= sOutG;
                    sumB -= sOutB;
                    stackPoint = offsetRowArr[(stackpointer - radius + diameter) % diameter];
                    sOutR -= stackPoint[0];
                    sOutG -= stackPoint[1];
                    sOutB -= stackPoint[2];
                    // vMin is reused here to hold row offsets, filled while processing column 0.
                    // The horizontal values are no longer needed, and its length covers both the
                    // width and the height.
                    if (x == 0) {
                        int wXhalfdiameter = y + halfDiameter;
                        if (wXhalfdiameter > heightMinusOne) {
                            wXhalfdiameter = heightMinusOne;
                        }
                        vMin[y] = wXhalfdiameter * width;
                    }
                    int index = vMin[y] + x;
                    stackPoint[0] = arr[index];
                    stackPoint[1] = arr2[index];
                    stackPoint[2] = blurredR[index];
                    sInR += stackPoint[0];
                    sInG += stackPoint[1];
                    sInB += stackPoint[2];
                    sumR += sInR;
                    sumG += sInG;
                    sumB += sInB;
                    stackpointer = (stackpointer + 1) % diameter;
                    stackPoint = offsetRowArr[stackpointer];
                    sOutR += stackPoint[0];
                    sOutG += stackPoint[1];
                    sOutB += stackPoint[2];
                    sInR -= stackPoint[0];
                    sInG -= stackPoint[1];
                    sInB -= stackPoint[2];
                    position += width;
                }
            }
            reuseOrCreate.setPixels(pixels, 0, width, 0, 0, width, height);
            return reuseOrCreate;
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
    }
    /**
     * Decodes through the file descriptor of a FileInputStream and always closes the stream. A
     * missing file or an I/O error yields null, and a null options object decodes with the
     * defaults.
     */
    private static Bitmap decodeFileWithOptions(String imagePath, BitmapFactory.Options decodeFileOptions) {
        FileInputStream options = null;
        Bitmap filePath = null;
        try {
            options = new FileInputStream(imagePath);
            if (decodeFileOptions == null) {
                filePath = BitmapFactory.decodeFileDescriptor(options.getFD());
            } else {
                filePath = BitmapFactory.decodeFileDescriptor(options.getFD(), null, decodeFileOptions);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            if(options != null) {
                try {
                    options.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        return filePath;
    }
    /**
     * Same as decodeFileScaled with an immutable result.
     */
    public static Bitmap decodeFile(String imagePath, boolean allowResize, int targetWidth, int targetHeight) {
        return decodeFileScaled(imagePath, allowResize, targetWidth, targetHeight, false);
    }
    /**
     * A null or empty path returns null. Without resizing, it decodes at full size; an
     * OutOfMemoryError there falls through to the scaled path. The scaled path limits the decode
     * to about targetWidth * targetHeight pixels.
     */
    public static Bitmap decodeFileScaled(String imagePath, boolean allowResize, int targetWidth, int targetHeight, boolean createMutable) {
        Bitmap bitmap = null;
        if (imagePath != null && imagePath.length() > 0) {
            if (!allowResize) {
                try {
                    return decodeFileWithOptions(imagePath, null);
                } catch (OutOfMemoryError e) {
                    System.gc();
                }
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the dimensions first, so no pixel memory is allocated before the sample
            // size is known.
            options.inJustDecodeBounds = true;
            try {
                options.inJustDecodeBounds = true;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                BitmapFactory.decodeFile(imagePath, options);
                // An outWidth or outHeight of -1 means the bounds could not be read, so the file
                // is treated as undecodable.
                if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
                    return null;
                }
                // The -1 leaves the minimum-side limit unused, so only the pixel budget drives the
                // sample size.
                options.inSampleSize = roundSampleSize(options, -1, targetWidth * targetHeight);
                options.inJustDecodeBounds = false;
                options.inScaled = false;
                options.inMutable = createMutable;
                Bitmap decodeFileWithOptions = decodeFileWithOptions(imagePath, options);

                bitmap = decodeFileWithOptions;
                return bitmap;
            } catch (OutOfMemoryError e1) {
                try {
                    options.inSampleSize++;
                    options.inJustDecodeBounds = false;
                    bitmap = decodeFileWithOptions(imagePath, options);
                    return bitmap;
                } catch (OutOfMemoryError e2) {
                    try {
                        options.inSampleSize++;
                        options.inJustDecodeBounds = false;
                        bitmap = decodeFileWithOptions(imagePath, options);
                        return bitmap;
                    } catch (OutOfMemoryError e3) {
                        System.gc();
                    }
                }
            }
        }
        return bitmap;
    }
    /**
     * Decodes so that the shorter side is at most targetSize. A null array or any exception
     * returns null.
     */
    public static Bitmap decodeByteArrayScaled(byte[] byteArray, int targetSize) {
        if (byteArray != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                options.inSampleSize = 1;
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                int sampleSize = 1;
                // Each pass re-reads the bounds with a sample size one larger, so the loop stops
                // at the first size whose shorter side fits. If the bounds cannot be read, both
                // sides are -1 and the loop is skipped.
                while ((options.outWidth < options.outHeight ? options.outWidth : options.outHeight) > targetSize) {
                    sampleSize++;
                    options.inSampleSize = sampleSize;
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                }
                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * Returns the sample size before rounding. The pixel limit gives a lower bound, and the side
     * limit gives an upper bound (128 when unused).
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels)
    {
        int initialSize;
        double w = options.outWidth;
        double h = options.outHeight;

        // floor(sqrt(pixels / budget)). For a 4000x3000 image and a budget of 750000, this is
        // sqrt(16) = 4. An image already within the budget gives 0.
        int lowerBound = maxNumOfPixels == -1 ? 1 :  (int) Math.floor(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = minSideLength == -1 ? 128 : (int) Math.min(Math.floor(w / minSideLength),
                Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            initialSize = lowerBound;

        } else {
            // With both limits unused, 1 is returned. With only the pixel limit, the lower bound
            // is used; otherwise the side-based bound is used.
            if (maxNumOfPixels == -1 && minSideLength == -1) {
                initialSize = 1;
            } else if (minSideLength == -1) {
                initialSize = lowerBound;
            } else {
                initialSize = upperBound;
            }
        }
        return initialSize;
    }

}
