/*
 * Reports whether the device has an active network that is connected or connecting; no active
 * network, or any exception during the lookup, yields false.
 */
package cric.statista.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ApplicationHelper {

	public static boolean isConnected(Context context) {

		Boolean res = false;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			res = networkInfo == null ? false : networkInfo.isConnectedOrConnecting();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}
}
