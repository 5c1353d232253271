// Stand-in for an ad of the StartApp ads SDK, which no registry here serves.
package com.startapp.android.publish;

import android.content.Context;

public class Ad {
	protected Context context;

	public Ad(Context context) {
		this.context = context;
	}
}
