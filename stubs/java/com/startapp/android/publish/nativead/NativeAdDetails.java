// Stand-in for one native ad of the StartApp ads SDK, which no registry here serves.
package com.startapp.android.publish.nativead;

import android.content.Context;

public interface NativeAdDetails {
	void sendImpression(Context context);
}
