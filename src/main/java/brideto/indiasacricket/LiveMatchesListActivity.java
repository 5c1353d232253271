/*
 * Shows live cricket matches grouped by series in an expandable list, plus a button to the news
 * screen and a native ad. The first time the window gains focus, a background task fetches the
 * matches into a shared list. When the task finishes successfully, the list is turned into an
 * adapter back on the UI thread, and its outer series groups are opened. The task's loading dialog
 * is shown before the fetch and closed after it or when the screen is destroyed.
 */
package brideto.indiasacricket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;

import brideto.livecricketmatchest20psl.R;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import cric.statista.adapter.LiveMatchesExpandableListAdapter;
import cric.statista.bean.SeriesMatchesBean;
import cric.statista.helper.DataHelper;

import java.util.ArrayList;

public class LiveMatchesListActivity extends Activity{

	private ExpandableListView listView;

	private DataFetcher fetcher;

	/**
	 * Starts empty and is replaced by the fetched list; generateList shows nothing while it has no
	 * entries.
	 */
	private ArrayList<SeriesMatchesBean> seriesDataList =new ArrayList<SeriesMatchesBean>();

	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);


	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
		setContentView(R.layout.live_matches_list_layout);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		listView = (ExpandableListView) findViewById(R.id.listView);
		listView.setGroupIndicator(null);

		Button newsButton=(Button)findViewById(R.id.news_button);
		newsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(LiveMatchesListActivity.this, NewsListActivity.class);
				// Reuse an existing instance and clear the activities above it
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		// The ad SDK is started with ids from string resources before the native ad is loaded and
		// shown.
		StartAppSDK.init(this, getResources().getString(R.string.startapp_account_id), getResources().getString(R.string.startapp_app_id), true);
		startAppNativeAd.loadAd();
		startAppNativeAd.show();

	}


	/**
	 * Expands only the first and last series, and each only when it holds at least one match; with
	 * a single series, both checks land on group 0.
	 */
	private void generateList() {
		if(seriesDataList.size()>0){
			LiveMatchesExpandableListAdapter adapter=new LiveMatchesExpandableListAdapter(this, seriesDataList);
			listView.setAdapter(adapter);
			if(adapter.getGroupCount()>0){
				if(adapter.getChildrenCount(0)>=1){
					listView.expandGroup(0);
				}
				if(adapter.getChildrenCount(adapter.getGroupCount()-1)>=1){
					listView.expandGroup(adapter.getGroupCount()-1);
				}

			}

		}
	}


	private class DataFetcher extends AsyncTask<Void, Void, Void>{
		/**
		 * Set when the fetch throws or returns no series, so onPostExecute closes the dialog
		 * without building the list.
		 */
		private  boolean error=false;

		private ProgressDialog dialog=null;

		@Override
		protected Void doInBackground(Void... params) {

			try {
				seriesDataList=(ArrayList<SeriesMatchesBean>) DataHelper.getLiveMatchesData();
				if(!(seriesDataList.size()>0)){
					dialog.dismiss();
					error=true;
				}

			} catch (Exception e) {
				e.printStackTrace();
				error=true;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is closed on both outcomes, before any list is drawn.
			dialog.dismiss();
			if(!error){
				generateList();
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown on the UI thread before the background fetch starts, and kept in a field so
			// that onPostExecute and onDestroy can close it.
			dialog=ProgressDialog.show(LiveMatchesListActivity.this, "", "Loading.....", true);

		}



	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Load the matches only once, the first time the window gets focus
		if(fetcher==null){
			fetcher=new DataFetcher();
			fetcher.execute();
		}

	}

	@Override
	protected void onDestroy() {
		// A fetch still loading is cancelled, so its result never reaches this destroyed screen, and
		// its loading dialog is closed with the screen rather than leaked.
		if(fetcher!=null){
			fetcher.cancel(true);
			fetcher.dialog.dismiss();
		}
		super.onDestroy();
	}

	
}
