/*
 * Loads image files as bitmaps away from the calling thread, checking a shared image cache first.
 * loadBitmap returns a cached bitmap at once. On a miss it returns null and queues a
 * BitmapLoadTask on a single worker thread, together with a BitmapResultHandler that delivers the
 * result to the BitmapCallback. decodeBitmap and cacheBitmap give package code access to the
 * private decoder and to the cache. The cache may be null, in which case every lookup misses.
 */
package com.talvelor.ui.cover.cards;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.android.volley.toolbox.ImageLoader;
import com.drarivik.screensavershared.dependence.ScreenSaverSharedDepend;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncBitmapLoader {
	
	private static AsyncBitmapLoader instance = new AsyncBitmapLoader();
	private ExecutorService executor;
	ImageLoader.ImageCache imageCache;

	private AsyncBitmapLoader()
	{
		// With one thread, queued loads run one at a time in submission order.
		executor = Executors.newFixedThreadPool(1);
		Runtime.getRuntime().maxMemory();
		imageCache = ScreenSaverSharedDepend.getSharedInstance().getImageCache();
	}

	static Bitmap decodeBitmap(AsyncBitmapLoader loader, String filePath, int dstWidth, int dstHeight)
	{
		return loader.decodeSampledBitmap(filePath, dstWidth, dstHeight);
	}

	final Bitmap getCachedBitmap(String filePath)
	{
		if (imageCache != null)
			return imageCache.getBitmap(filePath);
		return null;
	}
	
	private Bitmap decodeSampledBitmap(String filePath, int dstWidth, int dstHeight)
	{
		Bitmap srcBitmap = null;
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    // The first pass only reads the image dimensions into options, without allocating pixels.
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(filePath, options);
	    
	    int sampleSize = 1;
	    // A zero target side turns off downscaling, so the file decodes at full size.
	    if (dstWidth != 0 && dstHeight!= 0)
	    {
		    final int srcWidth = options.outWidth;
		    final int srcHeight = options.outHeight;
		    
		    if (srcWidth > dstWidth || srcHeight > dstHeight)
		    {
		    	final float ratioWidth = (float)srcWidth / dstWidth;
		    	final float ratioHeight = (float)srcHeight / dstHeight;
		    	// The larger rounded ratio wins: 4000x3000 into 1000x1000 gives ratios 4.0 and
		    	// 3.0, so sampleSize is 4.
		    	sampleSize = Math.max(Math.round(ratioWidth), Math.round(ratioHeight));
		    }
	    }
	    
	    options.inSampleSize = sampleSize;
	    options.inJustDecodeBounds = false;
	    
	    try
	    {
	    	srcBitmap = BitmapFactory.decodeFile(filePath, options);
	    }
	    catch (OutOfMemoryError error)
	    {
	    	try {
	    		// try again with a bigger sampleSize
	    		options.inSampleSize++;
				options.inJustDecodeBounds = false;
	    		srcBitmap = (BitmapFactory.decodeFile(filePath, options));
			} catch (OutOfMemoryError e) {
				// A second OutOfMemoryError ends the attempt, and the method returns null.
				srcBitmap = null;
				System.gc();
			}
	    }
	    
	    return srcBitmap;
	}
	
	public static AsyncBitmapLoader getInstance()
	{
		return instance;
	}

	// stores the bitmap only when nothing is cached for the path yet
	static void cacheBitmap(AsyncBitmapLoader loader, String filePath, Bitmap bitmap)
	{
		// A null bitmap or a missing cache is ignored, and an existing entry for the path is never
		// replaced.
		if (loader.getCachedBitmap(filePath) == null && bitmap != null && loader.imageCache != null)
			loader.imageCache.putBitmap(filePath, bitmap);
	}

	public final Bitmap loadBitmap(final String filePath, final Point dstSize, final BitmapCallback callback)
	{
		Bitmap cachedBitmap = getCachedBitmap(filePath);
		// The handler is built on the calling thread, so that thread needs a Looper.
		BitmapResultHandler resultHandler = new BitmapResultHandler(this, callback, filePath);
		
		// On a cache miss the caller gets null now and must wait for its callback.
		if (cachedBitmap == null)
			executor.execute(new BitmapLoadTask(this, filePath, dstSize, resultHandler));
		
		return cachedBitmap;
	}

}
