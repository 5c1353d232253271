/*
 * Lists news stories. A background task parses the feed page named by the news_feed_url string
 * into NewsBean items, and an ArrayAdapter then fills one row per item with shortened titles,
 * author, date and icon. Tapping a row opens NewsDetailActivity with that item's fields passed as
 * extras. As on the detail screen, the fetch starts once on the first window focus change and is
 * cancelled in onDestroy. A native ad is loaded and shown when the screen is created, separately
 * from the list.
 */
package brideto.indiasacricket;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import cric.statista.bean.NewsBean;
import cric.statista.helper.ImageLoader;
import cric.statista.parser.WebParser;

import brideto.livecricketmatchest20psl.R;

import java.util.ArrayList;

public class NewsListActivity extends ListActivity {
	private DataFetcher fetcher;
	/**
	 * The fetch task replaces this list rather than filling it. generateList must run after that,
	 * so the adapter wraps the parsed list and not this empty one.
	 */
	private ArrayList<NewsBean> newsItemsList = new ArrayList<NewsBean>();
	private ListView listTable;
	/**
	 * Created at field initialisation with this activity; getView uses it to put each row's icon
	 * into its image view.
	 */
	private ImageLoader imageLoader = new ImageLoader(this);
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
		setContentView(R.layout.news_list_layout);
		// Keeps the display awake while the list screen is open.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		listTable = (ListView) findViewById(android.R.id.list);

		// The SDK is initialised here, before loadAd and show are called on the native ad.
		StartAppSDK.init(this, getResources().getString(R.string.startapp_account_id), getResources().getString(R.string.startapp_app_id), true);
		startAppNativeAd.loadAd();
		startAppNativeAd.show();
	}

	/**
	 * Called only after a successful fetch. Building a new adapter over newsItemsList is how the
	 * rows get the fetched items.
	 */
	private void generateList() {
		NewsItemsListAdapter newsAdapter = new NewsItemsListAdapter(this, R.layout.news_cell,
				newsItemsList);
		listTable.setAdapter(newsAdapter);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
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

	private class DataFetcher extends AsyncTask<Void, Void, Void> {
		private ProgressDialog dialog = null;
		private boolean error = false;

		@Override
		protected Void doInBackground(Void... params) {
			try {
				System.setProperty("http.keepAlive", "false");
				String newsFeedURL = getResources().getString(
						R.string.news_feed_url);
				WebParser webParser = new WebParser();
				newsItemsList = webParser.parseNewsHTMLPage(newsFeedURL);
				// An empty result counts as failure, so a feed with no items shows the same alert
				// as a network or parse error.
				if (newsItemsList.size() <= 0) {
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
			dialog.dismiss();
			if (!error) {
				generateList();
			} else {
				// On failure the Ok button only closes the alert, and the list stays empty.
				AlertDialog.Builder ad = new AlertDialog.Builder(
						NewsListActivity.this);
				ad.setTitle("Error...");
				ad.setMessage("No News found!");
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
			dialog = ProgressDialog.show(NewsListActivity.this, "",
					"Loading.....", true);
		}
	}

	/**
	 * Fills rows from the list it was given, inflating the layout passed as textViewResourceId
	 * only when the list offers no recycled view.
	 */
	private class NewsItemsListAdapter extends ArrayAdapter<NewsBean> {

		private ArrayList<NewsBean> items;
		int textViewResourceId;

		public NewsItemsListAdapter(Context context, int textViewResourceId,
				ArrayList<NewsBean> items) {
			super(context, textViewResourceId, items);
			this.items = items;
			this.textViewResourceId = textViewResourceId;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			NewsBean newsItemBean = items.get(position);
			View v = convertView;
			// A recycled row keeps its old text and image until the code below overwrites each
			// field for the current item.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(this.textViewResourceId, parent, false);
			}
			RelativeLayout row = (RelativeLayout) v
					.findViewById(R.id.news_item_row);
			TextView matchTitleView = (TextView) v
					.findViewById(R.id.match_title);
			TextView storyTitleView = (TextView) v
					.findViewById(R.id.story_title);
			TextView briefView = (TextView) v.findViewById(R.id.story_brief);
			TextView authorView = (TextView) v.findViewById(R.id.author);
			TextView pubDateView = (TextView) v.findViewById(R.id.pub_date_view);
			ImageView iconView = (ImageView) v
					.findViewById(R.id.news_post_icon);
			// The Paint is created with default settings and is not the TextViews' own paint. The
			// pixel limits below are therefore measured at its default text size, not at the size
			// shown on screen.
			Paint p = new Paint();

			if (newsItemBean != null) {
				// The bean is stored as a tag, and the click listener below reads the tag of the
				// tapped item view to know which story to open.
				row.setTag(newsItemBean);
				String matchTitle = newsItemBean.getMatchTitle();
				String storyTitle = newsItemBean.getStoryTitle();
				String brief = newsItemBean.getStoryBrief();
				String author = newsItemBean.getAuthor();
				String pubDate = newsItemBean.getPubDate();
				String iconURL = newsItemBean.getIconURL();
				// Shorten each text until it fits its pixel width, then add an ellipsis
				float matchTitlePixelLength = p.measureText(matchTitle);
				// Each pass drops the last two characters and measures again. For example, a title
				// measuring 230 px shrinks two characters at a time until it measures 200 px or
				// less, and only then gets "..." appended. The ellipsis itself is not counted
				// against the limit.
				if (matchTitlePixelLength > 200) {
					while (matchTitlePixelLength > 200) {
						matchTitle = matchTitle
								.substring(0, matchTitle.length() - 2);
						matchTitlePixelLength = p.measureText(matchTitle);
					}
					matchTitle += "...";
					matchTitleView.setText(matchTitle);
				} else {
					matchTitleView.setText(matchTitle);
				}
				float storyTitlePixelLength = p.measureText(storyTitle);
				// Same trimming as the match title, with a 360 px limit.
				if (storyTitlePixelLength > 360) {
					while (storyTitlePixelLength > 360) {
						storyTitle = storyTitle
								.substring(0, storyTitle.length() - 2);
						storyTitlePixelLength = p.measureText(storyTitle);
					}
					storyTitle += "...";
					storyTitleView.setText(storyTitle);
				} else {
					storyTitleView.setText(storyTitle);
				}
				float briefPixelLength = p.measureText(brief);
				// Same trimming again, with a 900 px limit for the brief.
				if (briefPixelLength > 900) {
					while (briefPixelLength > 900) {
						brief = brief.substring(0, brief.length() - 2);
						briefPixelLength = p.measureText(brief);
					}
					brief += "...";
					briefView.setText(brief);
				} else {
					briefView.setText(brief);
				}
				authorView.setText(author);
				pubDateView.setText(pubDate);
				// An empty icon URL falls back to the bundled flag_icon drawable. Otherwise
				// ImageLoader loads the image into this row's view.
				if (!iconURL.equalsIgnoreCase("")) {
					imageLoader.DisplayImage(iconURL, NewsListActivity.this, iconView);
				} else {
					iconView.setImageResource(R.drawable.flag_icon);
				}
				// The listener is set on the whole list, so every getView call replaces it with an
				// identical one. Whichever was set last handles every tap.
				listTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The story is taken from the tapped view's tag rather than looked up by
						// position.
						NewsBean newsBean = (NewsBean) view.getTag();
						Intent i = new Intent(NewsListActivity.this,
								NewsDetailActivity.class);
						i.putExtra("story_title", newsBean.getStoryTitle()
								.toString());
						i.putExtra("match_title", newsBean.getMatchTitle()
								.toString());
						i.putExtra("author", newsBean.getAuthor().toString());
						i.putExtra("pub_date", newsBean.getPubDate().toString());
						i.putExtra("icon_url", newsBean.getIconURL().toString());
						i.putExtra("detail_url", newsBean.getDetailURL().toString());
						// If a NewsDetailActivity is already in the task, CLEAR_TOP closes the
						// activities above it, and the detail screen is started again with these
						// extras.
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					}
				});
			}
			return v;
		}
	}
}
