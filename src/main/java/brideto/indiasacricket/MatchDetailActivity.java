/*
 * Shows one cricket match's scorecard. onCreate binds the views and reads the match page path from
 * the launching intent. The first window-focus change starts a DataFetcher, which downloads and
 * parses the page off the UI thread into matchScorecardData. On success, onPostExecute calls
 * generateView on the UI thread. It fills the header (names, flags, short titles, scores, status),
 * appends a batting and a bowling table per innings, then squad columns, and finally attaches the
 * banner ad. The shared bean is the only route from the background task to the views, so
 * generateView has to run after the fetch ends.
 */
package brideto.indiasacricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import brideto.livecricketmatchest20psl.R;

import cric.statista.bean.MatchScorecardBean;
import cric.statista.helper.ApplicationHelper;
import cric.statista.helper.DataHelper;
import cric.statista.helper.Decoder;
import cric.statista.parser.MatchDetailWebParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MatchDetailActivity extends Activity{
	private AdView adView;
	private RelativeLayout adFooterLayout;
	/**
	 * Relative page path from the "match_detail_url" extra. If the extras or the key are missing,
	 * it stays "" or becomes null; doInBackground then skips the download, error stays false, and
	 * generateView renders the empty bean with no alert.
	 */
	private String matchDetailURL="";
	private LinearLayout matchCardLayout;
	private HashMap<String, String> countriesFlagsHashMap;
	private HashMap<String, String> countriesAbbrvHashMap;	
	/**
	 * Starts as an empty bean, so generateView always has an object to read. doInBackground
	 * replaces it with the parser's result when a download happens.
	 */
	private MatchScorecardBean matchScorecardData = new MatchScorecardBean();
	/**
	 * Created once, on the first focus change. onDestroy uses it to cancel the task and close its
	 * dialog.
	 */
	private DataFetcher fetcher;
	
	private ImageView team1ImageView,team2ImageView;
	private TextView topBarTitleViewTeam1;
	private TextView topBarTitleViewTeam2;
	private TextView topBarTitleViewVs;
	
	private TextView team1NameView;
	private TextView team2NameView;
	private TextView team1ScoresView;
	private TextView team2ScoresView;	
	private TextView matchStatusView;
	
	/**
	 * Only binds views and reads inputs here; the network fetch is deferred to
	 * onWindowFocusChanged.
	 */
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		getWindow().setWindowAnimations(android.R.style.Animation_Toast);
		setContentView(R.layout.match_detail_layout);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		matchCardLayout=(LinearLayout) findViewById(R.id.match_card_linear_layout);
		team1ImageView=(ImageView) findViewById(R.id.team1_image_view);
		team2ImageView=(ImageView) findViewById(R.id.team2_image_view);
		
		topBarTitleViewTeam1=(TextView) findViewById(R.id.match_detail_title1);
		topBarTitleViewVs=(TextView) findViewById(R.id.match_detail_title2);
		topBarTitleViewTeam2=(TextView) findViewById(R.id.match_detail_title3);
		
		team1NameView=(TextView) findViewById(R.id.team1_title_value);
		team2NameView=(TextView) findViewById(R.id.team2_title_value);
		team1ScoresView=(TextView) findViewById(R.id.team1_scores_value);
		team2ScoresView=(TextView) findViewById(R.id.team2_scores_value);		 
		matchStatusView=(TextView) findViewById(R.id.match_status_value);
		
		try {			
			// getExtras() returns null when the activity was started without extras. The exception
			// is caught and the field keeps its "" default.
			matchDetailURL = getIntent().getExtras().getString("match_detail_url");			
		} catch (Exception e) {
			e.printStackTrace();
		}
		//fetch countries flags and abbreviations
		countriesFlagsHashMap=DataHelper.getCountriesFlagsHashMap();
		countriesAbbrvHashMap=DataHelper.getCountriesAbbrvHashMap();
		
		//ads
		adFooterLayout=(RelativeLayout)findViewById(R.id.ad_mob_banner_layout);
		// The ad view is only built here. It is added to adFooterLayout and loaded at the end of
		// generateView, so no ad appears when the fetch fails.
		adView=new AdView(this,AdSize.BANNER,getResources().getString(R.string.admob_app_id));
	}
	
	/**
	 * Runs in three steps. onPreExecute shows a modal spinner on the UI thread, doInBackground
	 * downloads and parses on a worker thread, and onPostExecute closes the spinner and either
	 * builds the scorecard or shows an alert. The error flag carries the outcome from the worker
	 * to the UI step.
	 */
	private class DataFetcher extends AsyncTask<Void, Void, Void>{
		private ProgressDialog dialog =null;
		/**
		 * Set when there is no connection or when any exception escapes the download or parse. It
		 * stays false when the path is empty.
		 */
		private boolean error = false;
		
		@Override
		protected Void doInBackground(Void... params) {	
			try {
				if(matchDetailURL!="" && matchDetailURL!=null){
					if(ApplicationHelper.isConnected(getApplicationContext())){
						// Turns off HTTP keep-alive for the whole process before the request, so
						// the connection used for this page is not kept for reuse.
						System.setProperty("http.keepAlive", "false");
						// The relative path is appended to the site root, and a fixed query string
						// asking for the scorecard view is added.
						String matchDetailCompleteURL = "http://www.espncricinfo.com/"+matchDetailURL+"?view=scorecard;wrappertype=none;xhr=1";
						MatchDetailWebParser webParser = new MatchDetailWebParser();
						//fetch HTML page
						matchScorecardData = webParser.parseMatchDetailHTMLPage(matchDetailCompleteURL);
					}else{
						dialog.dismiss();
						error = true;
					}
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
			// Closed before branching, so the spinner goes away on both success and failure.
			dialog.dismiss();
			if(!error){
				generateView();
			}else{
				// alert
				AlertDialog.Builder ad = new AlertDialog.Builder(MatchDetailActivity.this);
				ad.setMessage("Match Detail not available! Check your network connectivity.");
				ad.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface arg0, int arg1) {
						// Tapping Ok ends the whole process, not just this screen.
						System.exit(0);
					}
				});
				ad.show();
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Indeterminate and created before doInBackground starts, so the dialog exists by the
			// time onPostExecute dismisses it.
			dialog=ProgressDialog.show(MatchDetailActivity.this, "", "Loading.....",true);
		}
	}
	
	/**
	 * generate view
	 */
	private void generateView(){
		
		// These default to "" so the top-bar fallback below can tell whether either team name was
		// found.
		String team1Abbrv = "";
		String team2Abbrv = "";
		String teamName1Decoded = "";
		String teamName2Decoded = "";
		//set top team name and draw flags
		if(matchScorecardData.getTeam1Name()!=null && matchScorecardData.getTeam1Name()!=""){
			// The decoded name is shown and used as the key into both maps. A name absent from the
			// maps gives a null abbreviation and leaves the image view unchanged.
			teamName1Decoded = Decoder.decode(matchScorecardData.getTeam1Name());
			team1NameView.setText(teamName1Decoded);
			Drawable team1Drawable=null;
			team1Abbrv = countriesAbbrvHashMap.get(teamName1Decoded);
			try{
				String team1Flag = countriesFlagsHashMap.get(teamName1Decoded);
				// The map value is a path inside the app's assets. The stream is closed after the
				// drawable is built. An IOException leaves the default image in place.
				if(team1Flag!=null && team1Flag!="null"){
					InputStream team1FlagStream = getAssets().open(team1Flag);
					team1Drawable = Drawable.createFromStream(team1FlagStream, null);
					team1FlagStream.close();
				}
			}catch(IOException ie){
				ie.printStackTrace();
			}
			if(team1Drawable!=null)
				team1ImageView.setImageDrawable(team1Drawable);
		}
		if(matchScorecardData.getTeam2Name()!=null && matchScorecardData.getTeam2Name()!=""){
			teamName2Decoded = Decoder.decode(matchScorecardData.getTeam2Name());
			team2NameView.setText(teamName2Decoded);
			team2Abbrv = countriesAbbrvHashMap.get(teamName2Decoded);
			Drawable team2Drawable=null;
			try{
				String team2Flag = countriesFlagsHashMap.get(teamName2Decoded);
				if(team2Flag!=null && team2Flag!="null"){
					InputStream team2FlagStream = getAssets().open(team2Flag);
					team2Drawable = Drawable.createFromStream(team2FlagStream, null);
					team2FlagStream.close();
				}
			}catch(IOException ie){
				ie.printStackTrace();
			}
			if(team2Drawable!=null)
				team2ImageView.setImageDrawable(team2Drawable);
		}
		//top bar title
		if(team1Abbrv!=null && team1Abbrv!="" && team2Abbrv!=null && team2Abbrv!=""){
			topBarTitleViewTeam1.setText(team1Abbrv);
			topBarTitleViewVs.setText(" vs ");
			topBarTitleViewTeam2.setText(team2Abbrv);
		}else if(!teamName1Decoded.equalsIgnoreCase("")||!teamName2Decoded.equalsIgnoreCase("")){
			String team1Title="";
			String team2Title="";
			if(teamName1Decoded.contains(" ")){
				team1Title = teamName1Decoded.split(" ")[0];
			}else{
				team1Title = teamName1Decoded;
			}
			if(teamName2Decoded.contains(" ")){
				team2Title = teamName2Decoded.split(" ")[0];
			}else{
				team2Title = teamName2Decoded;
			}
			topBarTitleViewTeam1.setText(team1Title);
			topBarTitleViewVs.setText(" vs ");
			topBarTitleViewTeam2.setText(team2Title);
		}

		//set scores of both teams
		ArrayList<String> team1ScoresData = matchScorecardData.getTeam1Scores();		//scores of both teams
		ArrayList<String> team2ScoresData = matchScorecardData.getTeam2Scores();
		String team1ScoresText = "";
		String team2ScoresText = "";
		// Every "(" in an innings score starts a new line. For example, "250/6 (50 ov)" splits
		// into "250/6 " and "50 ov)", which rejoin as "250/6 \n(50 ov)". Team 1's innings are
		// joined with " \n", and empty or null entries are skipped.
		if(team1ScoresData!=null && team1ScoresData.size()>0){
			for(int i=0;i<team1ScoresData.size();i++){
				String team1Scores=team1ScoresData.get(i);
				if(team1Scores!="" && team1Scores!=null){
					if(team1Scores.contains("(")){
						String[] team1ScoresArray = team1Scores.split("\\(");
						for(int j=0;j<team1ScoresArray.length;j++){
							if(j==0){
								team1Scores = team1ScoresArray[j];
							}else{
								team1Scores += "\n("+team1ScoresArray[j];
							}
						}
					}
					if(i==0)
						team1ScoresText = team1Scores;
					else
						team1ScoresText+= " \n"+team1Scores;
				}
			}				
		}
		if(team2ScoresData!=null && team2ScoresData.size()>0){
			for(int i=0;i<team2ScoresData.size();i++){
				String team2Scores=team2ScoresData.get(i);
				if(team2Scores!="" && team2Scores!=null){
					if(team2Scores.contains("(")){
						String[] team2ScoresArray = team2Scores.split("\\(");
						for(int j=0;j<team2ScoresArray.length;j++){
							if(j==0){
								team2Scores = team2ScoresArray[j];
							}else{
								team2Scores += "\n("+team2ScoresArray[j];
							}
						}
					}
					// Team 2's innings are joined with " & \n" rather than team 1's " \n". For
					// example, "120" and "98/3" give "120 & \n98/3".
					if(i==0)
						team2ScoresText = team2Scores;
					else
						team2ScoresText+= " & \n"+team2Scores;
				}
			}
		}					
		if(team1ScoresText!=null && team1ScoresText!=""){
			// Decoding runs on the joined text, after the line breaks are inserted.
			String team1ScoresTextDecoded = Decoder.decode(team1ScoresText);
			team1ScoresView.setText(team1ScoresTextDecoded);
		}		
		if(team2ScoresText!=null && team2ScoresText!=""){
			String team2ScoresTextDecoded = Decoder.decode(team2ScoresText);
			team2ScoresView.setText(team2ScoresTextDecoded);	
		}
		
		//set other match status
		if(matchScorecardData.getInningsReq()!=null && matchScorecardData.getInningsReq()!=""){
			matchStatusView.setText(matchScorecardData.getInningsReq());
		}
		
				
		//scorecard data
		ArrayList<ArrayList<ArrayList<String>>> battingInningsTabularData = matchScorecardData.getBattingInningsTablesData();
		ArrayList<ArrayList<ArrayList<String>>> bowlingInningsTabularData = matchScorecardData.getBowlingInningsTablesData();
		// Batting table i is added, then bowling table i if the bowling list has that index. The
		// card therefore interleaves batting 1, bowling 1, batting 2, and so on. Extra bowling
		// entries beyond the batting count are never shown.
		if(battingInningsTabularData!=null&& battingInningsTabularData.size()>0){
			for(int i=0;i<battingInningsTabularData.size();i++){
				//batting start
				TableLayout battingLayout = new TableLayout(this);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				battingLayout.setLayoutParams(params);
				battingLayout.removeAllViewsInLayout();
				ArrayList<ArrayList<String>> battingTableData = battingInningsTabularData.get(i);
				for(int j=0;j<battingTableData.size();j++){
					TableRow tr = new TableRow(this);
					ViewGroup.LayoutParams paramsTR = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
					tr.setLayoutParams(paramsTR);
					ArrayList<String> trData = battingTableData.get(j);
					// Row 0 is a header drawn bold on a dark background. Any cell containing
					// "innings" is cut just before that word, so "India innings (50 overs)"
					// becomes "India ".
					if(j==0){
						for(int k=0;k<trData.size();k++){
							String tdValue = trData.get(k).toString();
							if(tdValue.contains("innings")){
								tdValue = tdValue.substring(0, tdValue.indexOf("innings"));
							}
							
							if(k==0){
								TextView tv = new TextView(this);
								tv.setText(tdValue);
								tv.setTextColor(getResources().getColor(R.color.light_bluish));
								tv.setTypeface(Typeface.DEFAULT_BOLD);
								tv.setTextSize(16);
								tr.addView(tv);
							}else{
								TextView tv = new TextView(this);
								tv.setPadding(10, 0, 0, 0);
								tv.setTextSize(16);
								tv.setText(tdValue);
								tv.setTextColor(getResources().getColor(R.color.light_bluish));
								tv.setTypeface(Typeface.DEFAULT_BOLD);
								tr.addView(tv);
							}
						}
						tr.setBackgroundColor(getResources().getColor(R.color.blackish));
						battingLayout.addView(tr);
					}else{					
						for(int k=0;k<trData.size();k++){
							String tdValue = trData.get(k).toString();
							if(k==0){
								TextView tv = new TextView(this);
								tv.setText(tdValue);
								tv.setTextColor(getResources().getColor(R.color.bluish));
								tv.setTypeface(Typeface.DEFAULT_BOLD);
								tv.setTextSize(15);
								tr.addView(tv);
							}else{
								// In batting data rows, column 1 is cut to 15 characters plus ".."
								// when it has 16 or more, and the last column is never cut. Middle
								// columns are cut to 11 characters plus ".." at 12 or more; for
								// example, a 14-character cell shows its first 11 characters then
								// "..".
								if(k==1){
									if(tdValue.length()>=16)
										tdValue = tdValue.substring(0, 15)+"..";
									TextView tv = new TextView(this);
									tv.setText(tdValue);
									tv.setTextColor(getResources().getColor(R.color.bluish));
									tv.setTypeface(Typeface.DEFAULT_BOLD);
									tv.setTextSize(15);
									tr.addView(tv);
								}else{
									if(k==trData.size()-1){
										TextView tv = new TextView(this);
										tv.setPadding(10, 0, 0, 0);
										tv.setTextSize(15);
										tv.setText(tdValue);
										tv.setTextColor(Color.BLACK);
										tr.addView(tv);
									}else{
										if(tdValue.length()>=12)
											tdValue = tdValue.substring(0, 11)+"..";
										TextView tv = new TextView(this);
										tv.setPadding(10, 0, 0, 0);
										tv.setTextSize(15);
										tv.setText(tdValue);
										tv.setTextColor(Color.BLACK);
										tr.addView(tv);
									}
								}
							}
						}
						battingLayout.addView(tr);
					}
				}			
				//batting end
				matchCardLayout.addView(battingLayout);
								
				//bowling start
				if(bowlingInningsTabularData!=null&& bowlingInningsTabularData.size()>0 && i<bowlingInningsTabularData.size()){
					TableLayout bowlingLayout = new TableLayout(this);
					ViewGroup.LayoutParams paramsBL = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
					bowlingLayout.setLayoutParams(paramsBL);
					bowlingLayout.removeAllViewsInLayout();
					ArrayList<ArrayList<String>> bowlingTableData = bowlingInningsTabularData.get(i);
					for(int j=0;j<bowlingTableData.size();j++){
						TableRow tr = new TableRow(this);
						ViewGroup.LayoutParams paramsTR = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
						tr.setLayoutParams(paramsTR);
						ArrayList<String> trData = bowlingTableData.get(j);
						// The bowling header mirrors the batting one, but in a different colour
						// and without the "innings" trimming.
						if(j==0){
							for(int k=0;k<trData.size();k++){
								String tdValue = trData.get(k).toString();
								if(k==0){
									TextView tv = new TextView(this);
									tv.setText(tdValue);
									tv.setTextColor(getResources().getColor(R.color.light_greenish));
									tv.setTypeface(Typeface.DEFAULT_BOLD);
									tv.setTextSize(16);
									tr.addView(tv);
								}else{
									TextView tv = new TextView(this);
									tv.setPadding(10, 0, 0, 0);
									tv.setTextSize(16);
									tv.setText(tdValue);
									tv.setTextColor(getResources().getColor(R.color.light_greenish));
									tv.setTypeface(Typeface.DEFAULT_BOLD);
									tr.addView(tv);
								}
							}
							tr.setBackgroundColor(getResources().getColor(R.color.blackish));
							bowlingLayout.addView(tr);
						}else{					
							for(int k=0;k<trData.size();k++){
								String tdValue = trData.get(k).toString();
								// In bowling data rows, every cell, including the first, is cut to
								// 15 characters plus ".." at 16 or more. Columns from index 2 get
								// 15 pixels of left padding.
								if(tdValue.length()>=16)
									tdValue = tdValue.substring(0, 15)+"..";
								if(k==0){
									TextView tv = new TextView(this);
									tv.setText(tdValue);
									tv.setTextColor(getResources().getColor(R.color.bluish));
									tv.setTypeface(Typeface.DEFAULT_BOLD);
									tv.setTextSize(15);
									tr.addView(tv);
								}else{
									if(k==1){
										TextView tv = new TextView(this);
										tv.setText(tdValue);
										tv.setTextColor(getResources().getColor(R.color.bluish));
										tv.setTypeface(Typeface.DEFAULT_BOLD);
										tv.setTextSize(15);
										tr.addView(tv);
									}else{
										TextView tv = new TextView(this);
										tv.setPadding(15, 0, 0, 0);
										tv.setTextSize(15);
										tv.setText(tdValue);
										tv.setTextColor(Color.BLACK);
										tr.addView(tv);
									}
								}
							}
							bowlingLayout.addView(tr);
						}
					}			
					matchCardLayout.addView(bowlingLayout);
				}			
				//bowling end
			}
		}
		/*data of team squads in single column*/
		ArrayList<ArrayList<ArrayList<String>>> teamsSquadsTabularData = matchScorecardData.getTeamsSquads();
		// Squad data switches the card to horizontal orientation. This lays out every child side
		// by side, including the batting and bowling tables added above, because they share
		// matchCardLayout.
		if(teamsSquadsTabularData!=null && teamsSquadsTabularData.size()>0){
			if(matchScorecardData.getSeriesVenueInfo()!=null && matchScorecardData.getSeriesVenueInfo()!=""){
				matchStatusView.setText(matchScorecardData.getSeriesVenueInfo());
			}
			matchCardLayout.setOrientation(LinearLayout.HORIZONTAL);
			matchCardLayout.setPadding(10, 5, 10, 10);
			for(int i=0;i<teamsSquadsTabularData.size();i++){
				TableLayout squadTableLayout = new TableLayout(this);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				squadTableLayout.setLayoutParams(params);
				squadTableLayout.removeAllViewsInLayout();
				ArrayList<ArrayList<String>> squadTableData = teamsSquadsTabularData.get(i);
				// Row 0 of each squad becomes one header row. For every later row, each cell
				// becomes its own row, numbered from 1 within that source row: ["A","B"] shows "1.
				// A" and "2. B". Names of 20 or more characters are cut to 19 plus "..".
				for(int j=0;j<squadTableData.size();j++){					
					ArrayList<String> trData = squadTableData.get(j);
					if(j==0){
						TableRow tr = new TableRow(this);
						ViewGroup.LayoutParams paramsTR = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
						tr.setLayoutParams(paramsTR);
						for(int k=0;k<trData.size();k++){
							String tdValue = trData.get(k).toString();
							if(k==0){
								TextView tv = new TextView(this);
								tv.setText(tdValue);
								tv.setTextColor(Color.BLACK);
								tv.setTypeface(Typeface.DEFAULT_BOLD);
								tv.setTextSize(15);
								tr.addView(tv);
							}else{
								//header
								TextView tv = new TextView(this);
								tv.setPadding(10, 0, 0, 0);
								tv.setTextSize(12);
								tv.setText(tdValue);
								tv.setTextColor(Color.BLACK);
								tv.setTypeface(Typeface.DEFAULT_BOLD);
								tr.addView(tv);
							}
						}
						tr.setBackgroundColor(Color.CYAN);
						squadTableLayout.addView(tr);
					}else{					
						for(int k=0;k<trData.size();k++){
							TableRow tr = new TableRow(this);
							ViewGroup.LayoutParams paramsTR = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
							tr.setLayoutParams(paramsTR);
							String tdValue = trData.get(k).toString();
							if(tdValue.length()>=20)
								tdValue = tdValue.substring(0, 19)+"..";
							TextView tv = new TextView(this);
							tv.setText((k+1)+". "+tdValue);
							tv.setTextColor(Color.BLUE);
							tv.setTypeface(Typeface.DEFAULT_BOLD);
							tv.setTextSize(15);
							tr.addView(tv);
							squadTableLayout.addView(tr);
						}
					}
				}
				matchCardLayout.addView(squadTableLayout);
				//gap
				TableLayout gapLayout = new TableLayout(this);
				ViewGroup.LayoutParams paramsTR = new ViewGroup.LayoutParams(30,ViewGroup.LayoutParams.WRAP_CONTENT);
				gapLayout.setLayoutParams(paramsTR);
				gapLayout.removeAllViewsInLayout();
				matchCardLayout.addView(gapLayout);				
			}
		}
		
		/*Ads*/
		//For load the ad
		AdRequest request = new AdRequest();		
		//for testing only
		request.addTestDevice(AdRequest.TEST_EMULATOR);
		//test device
		request.addTestDevice("C477FB68CC212EE96E1D6285A5B9571E");
		
		// generateView runs at most once per activity, because only one fetcher is ever created,
		// so the ad view is added to its parent only once.
		adFooterLayout.addView(adView);
		adView.loadAd(request);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// This callback fires on every focus gain and loss. The null check limits each activity
		// instance to a single fetch, which starts once the window is shown and can host the
		// progress dialog.
		if(fetcher==null){
			fetcher = new DataFetcher();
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
