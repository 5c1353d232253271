/*
 * Shows one news story. The intent extras supply its title, match, author, date, icon and detail
 * address, and a background task fetches the story body from that address. The page is then built
 * as HTML and loaded into the web view. The fetch starts on the first window focus change rather
 * than in onCreate, and the single task is kept in a field so later focus changes start nothing
 * new. The banner ad is created in onCreate but is only attached and requested once the story is
 * shown, and links in the story open in the same web view.
 */
package brideto.indiasacricket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import brideto.livecricketmatchest20psl.R;

import cric.statista.helper.ApplicationHelper;
import cric.statista.parser.WebParser;

public class NewsDetailActivity extends Activity {
	/**
	 * Set on the first focus change and then kept, so its null check allows only one fetch per
	 * screen; onDestroy cancels it.
	 */
	private DataFetcher fetcher;
	private WebView myWebView;
	private String storyTitle;
	private String author;
	private String pubDate;
	private String iconURL;
	/**
	 * Written by the fetch task on its background thread and read by viewDetail once the task
	 * finishes. Unlike the other fields, it is placed into the page as raw HTML.
	 */
	private String descriptionText;
	private String matchTitle;
	private String detailURL;
	private RelativeLayout adFooterLayout;
	private AdView adView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
		setContentView(R.layout.news_detail);
		myWebView = (WebView) findViewById(R.id.news_detail_webview);
		// The SuppressLint annotation on onCreate silences the lint warning raised by this call.
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.setWebViewClient(new InsideWebViewClient());
		// A missing bundle or any failure here is only printed. Fields not reached stay null, and
		// viewDetail shows each of them as the text "null" because it passes them through
		// String.valueOf.
		try {
			Bundle extras = getIntent().getExtras();
			storyTitle = extras.getString("story_title");
			matchTitle = extras.getString("match_title");
			author = extras.getString("author");
			pubDate = extras.getString("pub_date");
			iconURL = extras.getString("icon_url");
			detailURL = extras.getString("detail_url");
		} catch (Exception e) {
			e.printStackTrace();
		}

		adFooterLayout = (RelativeLayout) findViewById(R.id.ad_mob_banner_layout);
		String admobAppId = getResources().getString(R.string.admob_app_id);
		// The ad view is built here but not added to the layout; viewDetail attaches it and
		// requests an ad after the story loads.
		adView = new AdView(this, AdSize.BANNER, admobAppId);
	}

	/**
	 * Runs on the main thread from onPostExecute, once descriptionText holds the fetched body.
	 * Each short field is escaped with TextUtils.htmlEncode, so characters like < and & appear as
	 * text, while descriptionText goes in unescaped so its own markup renders. Each table width is
	 * joined from the number, "&" and "percnt;", giving for example 100&percnt;.
	 */
	public void viewDetail() {
		String detailHtml = "<html><head><meta name = \"viewport\" "
				+ "http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">"
				+ "</head><body>"
				+ "<font style=\"font-family:Droid Sans; font-size:22px; color:#2B245B; font-weight:bold;\">"
				+ TextUtils.htmlEncode(String.valueOf(storyTitle)) + "</font><br/>" + "<table border=0 width ="
				+ 100 + "&" + "percnt;" + "><tr><td align=left width="
				+ 40 + "&" + "percnt;"
				+ " valign = top><font style=\"font-family:Droid Sans; font-size:14px; color:#999999; font-weight:regular;\">"
				+ TextUtils.htmlEncode(String.valueOf(author))
				+ "</font></td><td align=right width="
				+ 60
				+ "&"
				+ "percnt;"
				+ " valign = top><font style=\"font-family:Droid Sans; font-size:14px; color:#999999; font-weight:regular;\">"
				+ TextUtils.htmlEncode(String.valueOf(pubDate)) + "</font></br></td></tr></table>"
				+ "<font style=\"font-family:Droid Sans; font-size:18px; color:#333333; font-weight:bold;\">"
				+ TextUtils.htmlEncode(String.valueOf(matchTitle)) + "</font></br>" + "<div>" + "<img src=\""
				+ TextUtils.htmlEncode(String.valueOf(iconURL)) + "\" "
				+ "align=\"right\" height = \"100\" width = \"150\"/>"
				+ "<font style=\"font-family:Droid Sans; font-size:16; color:#000000; font-weight:regular;\">"
				+ descriptionText + "</div>" + "</body></html>";
		myWebView.loadData(detailHtml, "text/html", "utf-8");
		myWebView.reload();

		AdRequest request = new AdRequest();
		request.addTestDevice(AdRequest.TEST_EMULATOR);
		request.addTestDevice("YOUR_TEST_DEVICE_ID");
		// Only one fetch ever finishes per screen, so the banner view is added to the footer once.
		adFooterLayout.addView(adView);
		adView.loadAd(request);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The framework calls this both when the window gains focus and when it loses it, possibly
		// many times. The null check makes the fetch start only on the first call.
		if (fetcher == null) {
			fetcher = new DataFetcher();
			fetcher.execute();
		}
	}

	@Override
	protected void onDestroy() {
		// A fetch still loading is cancelled, so its result never reaches this destroyed screen, and
		// its loading dialog is closed with the screen rather than leaked.
		if (fetcher != null) {
			fetcher.cancel(true);
			fetcher.dialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Shows a modal loading dialog, fetches the body off the main thread, then on the main thread
	 * either builds the page or shows a not-found alert. The outcome travels through the error
	 * flag and descriptionText, not the Void result.
	 */
	private class DataFetcher extends AsyncTask<Void, Void, Void> {
		private ProgressDialog dialog = null;
		private boolean error = false;

		@Override
		protected Void doInBackground(Void... params) {
			try {
				if (ApplicationHelper.isConnected(getApplicationContext())) {
					// Turns off HTTP keep-alive for the whole process before the request is made.
					System.setProperty("http.keepAlive", "false");
					WebParser webParser = new WebParser();
					descriptionText = webParser
							.parseNewsDetailPage(detailURL);
				} else {
					error = true;
				}
				// This check also runs when offline. In that case descriptionText is still null,
				// so the call throws and the catch sets error, which ends in the same alert as an
				// empty body.
				if (descriptionText.equalsIgnoreCase("")) {
					error = true;
				}
			} catch (Exception e) {
				error = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();
			if (!error) {
				viewDetail();
			} else {
				// The alert's Ok button only closes the alert, so the screen stays open with an
				// empty web view.
				AlertDialog.Builder ad = new AlertDialog.Builder(
						NewsDetailActivity.this);
				ad.setMessage("News detail not found!");
				ad.setNeutralButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				ad.show();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(NewsDetailActivity.this, "",
					"Loading.....", true);
		}
	}

	/**
	 * Loading the URL here and returning true keeps every tapped link inside this web view instead
	 * of handing it to another app.
	 */
	private class InsideWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
}
