/*
 * Downloads pictures on a pool of three threads and hands each result to the UI thread to set on
 * its view. The map records the URL each view asked for last, and a result is dropped if it no
 * longer matches.
 */
package cric.statista.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches pictures off the UI thread and sets them on their views on the UI thread. Each view
 * remembers the URL it was last asked to show, so a recycled row keeps the picture of its own URL.
 */
public class ImageLoader {
	/**
	 * Weak keys let views that are no longer referenced drop out of the map. The map is
	 * synchronized because callers write to it and UI tasks read from it.
	 */
	private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	/**
	 * At most three downloads run at once; later requests wait in the queue.
	 */
	private ExecutorService executorService = Executors.newFixedThreadPool(3);

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final Activity activity, final ImageView imageView) {
		// Recorded before the fetch starts, so a later call for the same view replaces this URL
		// and makes this result stale.
		imageViews.put(imageView, url);
		executorService.submit(new Runnable() {
			public void run() {
				final Bitmap bitmap = getBitmap(url);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// A null bitmap or a stale URL leaves the view showing whatever it already
						// had, such as a placeholder.
						if (bitmap != null && url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	/**
	 * Returns null on any failure, whether a bad URL, an I/O error or an undecodable stream. The
	 * stream is closed whether or not decoding succeeds.
	 */
	private Bitmap getBitmap(String url) {
		try {
			InputStream is = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
