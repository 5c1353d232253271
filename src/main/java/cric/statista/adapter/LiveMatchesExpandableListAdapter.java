/*
 * Supplies an ExpandableListView with cricket series as groups and each series' matches as child
 * rows. Group headers show the series title and are checked while expanded. Each match row loads
 * two team flags from app assets through the country-to-file map in DataHelper, shortens the team
 * names and status to a width limit, appends scores, and opens MatchDetailActivity with the
 * match's detail URL when tapped. DataHelper's flag map must be set before the adapter is built.
 */
package cric.statista.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import brideto.livecricketmatchest20psl.R;

import cric.statista.bean.LiveMatchInfoBean;
import cric.statista.bean.SeriesMatchesBean;
import cric.statista.helper.DataHelper;

import brideto.indiasacricket.MatchDetailActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("InflateParams")
public class LiveMatchesExpandableListAdapter extends BaseExpandableListAdapter {
	private Activity activity;
    /**
     * The constructor replaces this empty list with the caller's list, stored by reference and not
     * copied; later edits to that list appear only after notifyDataSetChanged.
     */
    private ArrayList<SeriesMatchesBean> seriesDataList = new ArrayList<SeriesMatchesBean>();
    private LayoutInflater inflater;
    private HashMap<String, String> countriesFlagsHashMap;
    
    public LiveMatchesExpandableListAdapter(Activity act, ArrayList<SeriesMatchesBean> groups) {
    	activity = act;
    	this.seriesDataList = groups;
        inflater = act.getLayoutInflater();
       // The map reference is taken once here, so a map set in DataHelper later is not seen; if
       // none was set yet, this field is null and flag lookups for named teams cannot run.
       countriesFlagsHashMap= DataHelper.getCountriesFlagsHashMap();

    }
    

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return seriesDataList.get(groupPosition).getMatchesList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child reports id 0 and hasStableIds returns false, so these ids do not identify
		// rows.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		LiveMatchInfoBean child = (LiveMatchInfoBean) getChild(groupPosition, childPosition);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.match_cell, null);
		}
		// The bound match is kept in the tag so the click handler reads whichever match this
		// recycled view currently shows.
		convertView.setTag(child);
		
		String team1Name = child.getTeam1Name().trim();
		String team2Name = child.getTeam2Name().trim();
		String matchStatus = child.getMatchStatus();
		Drawable team1Flag = null;
		Drawable team2Flag = null;
		// Map values are asset paths opened through AssetManager. With no entry or a failed open,
		// the drawable stays null and the placeholder flag is used.
		try {
			if(team1Name!=null && team1Name!="") {
			String flagFile=countriesFlagsHashMap.get(team1Name);
			
			if(flagFile!=null && flagFile!="null") {
				InputStream flagStream = activity.getAssets().open(flagFile);
				team1Flag = Drawable.createFromStream(flagStream, null);
				flagStream.close();
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		if(team1Flag!=null){
			ImageView t1FlagIcon=(ImageView)convertView.findViewById(R.id.team1_flag_icon);
			t1FlagIcon.setImageDrawable(team1Flag);
		}else{
			ImageView t1FlagIcon=(ImageView)convertView.findViewById(R.id.team1_flag_icon);
			t1FlagIcon.setImageResource(R.drawable.flag_icon);
		}
		try {
			if(team2Name!=null && team2Name!="") {
			String flagFile=countriesFlagsHashMap.get(team2Name);
			
			if(flagFile!=null && flagFile!="null") {
				InputStream flagStream = activity.getAssets().open(flagFile);
				team2Flag = Drawable.createFromStream(flagStream, null);
				flagStream.close();
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		if(team2Flag!=null){
			ImageView t2FlagIcon=(ImageView)convertView.findViewById(R.id.team2_flag_icon);
			t2FlagIcon.setImageDrawable(team2Flag);
		}else{
			ImageView t2FlagIcon=(ImageView)convertView.findViewById(R.id.team2_flag_icon);
			t2FlagIcon.setImageResource(R.drawable.flag_icon);
		}
		Paint paint=new Paint();
		// Widths come from a fresh Paint with default settings, not the TextView's paint. If a
		// name measures 130 against a limit of 120, two characters are dropped and the rest
		// re-measured until it fits, then "..." is added, which can push the final text back over
		// 120.
		float	width =paint.measureText(team1Name);
		int max=120;
		if(width>max){
			while(width>max) {
				team1Name=	team1Name.substring(0 , team1Name.length()-2);
				width =paint.measureText(team1Name);
			}
			team1Name=team1Name+"...";
		}
		 width =paint.measureText(team2Name);
		if(width>max){
			while(width>max) {
				team2Name=	team2Name.substring(0 , team2Name.length()-2);
				width =paint.measureText(team2Name);
			}
			team2Name=team2Name+"...";
		}
		
		// Scores are appended after truncation, so only the team name is shortened and the score
		// is always shown in full.
		if(child.getTeam1Scores()!=null && child.getTeam1Scores()!="")
			team1Name=team1Name+" "+child.getTeam1Scores();
		if(child.getTeam2Scores()!=null && child.getTeam2Scores()!="")
			team2Name=	team2Name+" "+child.getTeam2Scores();
		
		TextView textView = (TextView) convertView.findViewById(R.id.team1_title_view);
		textView.setText(team1Name);
		textView = (TextView) convertView.findViewById(R.id.team2_title_view);
		textView.setText(team2Name);
		// When the status is empty, the match number is shown instead and is not width-limited.
		if(matchStatus.equalsIgnoreCase("")){
			matchStatus=child.getMatchNo();
			textView = (TextView) convertView.findViewById(R.id.match_status_view);
			textView.setText(matchStatus);
		}else{
			width =paint.measureText(matchStatus);
			// The status line gets a wider limit of 600 than the team names, but it is shortened
			// by the same drop-two-characters loop.
			max=600;
			if(width>max){
				while(width>max) {
					matchStatus=	matchStatus.substring(0 , matchStatus.length()-2);
					width =paint.measureText(matchStatus);
				}
				matchStatus=matchStatus+"...";
			}
				
			textView = (TextView) convertView.findViewById(R.id.match_status_view);
			textView.setText(matchStatus);
		
			}
		convertView.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
	

			// Reading the bean from the tag, not the captured child, ties the click to what the
			// row shows at click time.
			LiveMatchInfoBean	matchInfoBean =(LiveMatchInfoBean) v.getTag();
				Intent myIntent = new Intent(activity, MatchDetailActivity.class);
				myIntent.putExtra("match_detail_url", matchInfoBean.getMatchDetailURL());
				// If a MatchDetailActivity is already in the task, the activities above it are
				// cleared and that instance receives this intent.
				myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(myIntent);
				}
			
		});


		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		return seriesDataList.get(groupPosition).getMatchesList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return seriesDataList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return seriesDataList.size();
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Get group information
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.series_list_header_cell, null);
		}
		SeriesMatchesBean group = (SeriesMatchesBean) getGroup(groupPosition);
		
		CheckedTextView seriesTitleView = (CheckedTextView) convertView.findViewById(R.id.series_title);
		seriesTitleView.setText(group.getTitle());

		// The header's checked state tracks whether its group is open, so it flips as the user
		// expands or collapses the series.
		seriesTitleView.setChecked(isExpanded);
	
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows are not selectable through the list itself; taps are handled by the click listener
		// set on each row in getChildView.
		return false;
	}
	
}
