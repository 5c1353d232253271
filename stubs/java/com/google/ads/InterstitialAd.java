// Stand-in for the full-screen ad of the Google ads SDK, which no registry here serves.
package com.google.ads;

public class InterstitialAd {
}
