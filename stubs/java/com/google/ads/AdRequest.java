// Stand-in for an ad request of the Google ads SDK, which no registry here serves. No ad is ever
// served for it.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/**
	 * Ignores the device id, unlike the SDK.
	 */
	public AdRequest addTestDevice(String testDevice) {
		return this;
	}
}
