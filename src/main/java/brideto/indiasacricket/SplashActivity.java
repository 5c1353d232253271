/*
 * Startup screen. It stores country flag file names and country abbreviations in DataHelper,
 * requests one native ad, and fetches the live matches page in the background while a spinner
 * shows. On success it stores the parsed matches and newsDataList in DataHelper and starts
 * LiveMatchesListActivity. On failure it shows an alert whose Ok button ends the process. The
 * fetch starts on the first window focus change and is kept in a field, so it runs only once.
 */
package brideto.indiasacricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.google.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import cric.statista.bean.NewsBean;
import cric.statista.bean.SeriesMatchesBean;
import cric.statista.helper.ApplicationHelper;
import cric.statista.helper.DataHelper;
import cric.statista.parser.WebParser;

import brideto.livecricketmatchest20psl.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SplashActivity extends Activity {
	private DataFetcher fetcher;
	private ProgressBar spinner;
	/**
	 * The background task replaces this list with the parser's result, and its size decides
	 * whether startup succeeds.
	 */
	private ArrayList<SeriesMatchesBean> liveMatchesDataList = new ArrayList<SeriesMatchesBean>();
	private ArrayList<NewsBean> newsDataList = new ArrayList<NewsBean>();
	InterstitialAd mInterstitialAd;
	private HashMap<String, String> countriesFlagsHashMap = new HashMap<String, String>();
	private HashMap<String, String> countriesAbbrvHashMap = new HashMap<String, String>();
	/**
	 * Null until the listener receives an ad; then it holds the first ad returned.
	 */
	private NativeAdDetails nativeAd = null;
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

	/**
	 * Handles the native ad request made in onCreate. A failed request is ignored, and the startup
	 * flow never waits on the ad.
	 */
	private AdEventListener nativeAdListener=new AdEventListener() {
		@Override
		public void onFailedToReceiveAd(Ad ad) {
		}

		@Override
		public void onReceiveAd(Ad ad) {
			// Only the first ad is taken, matching setAdsNumber(1) in the request, and an
			// impression is reported for it.
			ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds(); 
			if(nativeAdsList.size() > 0) {
				nativeAd = nativeAdsList.get(0);
			}
			if (nativeAd!= null) 
				nativeAd.sendImpression(SplashActivity.this);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		StartAppSDK.init(this, getResources().getString(R.string.startapp_account_id), getResources().getString(R.string.startapp_app_id), true);
		// Requests one ad with its 150x150 image downloaded automatically; the result arrives in
		// nativeAdListener.
		startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true)
				.setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150) ,  nativeAdListener);

		spinner = (ProgressBar) findViewById(R.id.progressBar);

		spinner.setVisibility(View.VISIBLE);

		// Keys are full country names and values are image file names. Kenya maps to
		// kenya_flag.jpg, the only value not formed from its key. The filled map is then stored in
		// DataHelper.
		countriesFlagsHashMap.put("Australia", "Australia.jpg");
		countriesFlagsHashMap.put("India", "India.jpg");
		countriesFlagsHashMap.put("England", "England.jpg");
		countriesFlagsHashMap.put("Pakistan", "Pakistan.jpg");
		countriesFlagsHashMap.put("South Africa", "South Africa.jpg");
		countriesFlagsHashMap.put("New Zealand", "New Zealand.jpg");
		countriesFlagsHashMap.put("Sri Lanka", "Sri Lanka.jpg");
		countriesFlagsHashMap.put("West Indies", "West Indies.jpg");
		countriesFlagsHashMap.put("Zimbabwe", "Zimbabwe.jpg");
		countriesFlagsHashMap.put("Bangladesh", "Bangladesh.jpg");
		countriesFlagsHashMap.put("Kenya", "kenya_flag.jpg");
		countriesFlagsHashMap.put("Ireland", "Ireland.jpg");
		countriesFlagsHashMap.put("Canada", "Canada.jpg");
		countriesFlagsHashMap.put("Netherlands", "Netherlands.jpg");
		countriesFlagsHashMap.put("Scotland", "Scotland.jpg");
		countriesFlagsHashMap.put("Afghanistan", "Afghanistan.jpg");
		DataHelper.setCountriesFlagsHashMap(countriesFlagsHashMap);

		// The same sixteen country names map to short codes, and this map is also stored in
		// DataHelper.
		countriesAbbrvHashMap.put("Australia", "AUS");
		countriesAbbrvHashMap.put("India", "IND");
		countriesAbbrvHashMap.put("England", "ENG");
		countriesAbbrvHashMap.put("Pakistan", "PAK");
		countriesAbbrvHashMap.put("South Africa", "SA");
		countriesAbbrvHashMap.put("New Zealand", "NZ");
		countriesAbbrvHashMap.put("Sri Lanka", "SL");
		countriesAbbrvHashMap.put("West Indies", "WI");
		countriesAbbrvHashMap.put("Zimbabwe", "ZIM");
		countriesAbbrvHashMap.put("Bangladesh", "BAN");
		countriesAbbrvHashMap.put("Kenya", "KEN");
		countriesAbbrvHashMap.put("Ireland", "IRE");
		countriesAbbrvHashMap.put("Canada", "CAN");
		countriesAbbrvHashMap.put("Netherlands", "NED");
		countriesAbbrvHashMap.put("Scotland", "SCO");
		countriesAbbrvHashMap.put("Afghanistan", "AFG");
		DataHelper.setCountriesAbbrvHashMap(countriesAbbrvHashMap);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// This method fires on every gain or loss of focus; the null check makes the fetch start
		// only once.
		if (fetcher == null) {
			fetcher = new DataFetcher();
			fetcher.execute();
		}
	}

	private class DataFetcher extends AsyncTask<Void, Void, Void> {
		private boolean error = false;

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// When offline, error is set here, and the size check below sets it again because
				// the list is still the empty initial one.
				if (ApplicationHelper.isConnected(getApplicationContext())) {
					System.setProperty("http.keepAlive", "false");
					String liveMatchesURL = getResources().getString(
							R.string.live_matches_feed_url);

					WebParser webParser = new WebParser();
					liveMatchesDataList = webParser.parseLiveHTMLPage(liveMatchesURL);
				} else {
					error = true;
				}
				// An empty result is also a failure, so a page with no live matches leads to the
				// same exit alert as having no connection.
				if (liveMatchesDataList.size() <= 0) {
					error = true;
				} 
			} catch (Exception e) {
				e.printStackTrace();
				error = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (!error) {
				// The spinner shown since onCreate is hidden only on success; on failure it keeps
				// spinning behind the alert.
				spinner.setVisibility(View.GONE);
				DataHelper.setLiveMatchesData(liveMatchesDataList);
				DataHelper.setNewsData(newsDataList);
				Intent i = new Intent(SplashActivity.this, LiveMatchesListActivity.class);
				// CLEAR_TOP closes any activities above an existing LiveMatchesListActivity in the
				// task before starting it.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			} else {
				AlertDialog.Builder ad = new AlertDialog.Builder(
						SplashActivity.this);
				ad.setMessage("No Internet Connection or there is some problem with the network connectivity!");
				ad.setNeutralButton("Ok",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						// Ok ends the whole process with System.exit rather than just closing this
						// screen, so a failed startup cannot be retried from here.
						System.exit(0);
					}
				});
				ad.show();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}
}
