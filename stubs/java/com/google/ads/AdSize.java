// Stand-in for the banner sizes of the Google ads SDK, which no registry here serves.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
