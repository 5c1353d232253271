// Stand-in for the ad listener of the StartApp ads SDK, which no registry here serves.
package com.startapp.android.publish;

public interface AdEventListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad);
}
