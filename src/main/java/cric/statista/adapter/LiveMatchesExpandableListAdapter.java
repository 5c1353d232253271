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

/**
 * Expandable list with one group per series and one child per match in that series' matches list.
 * Child rows show team flags, names with scores, and the match status.
 */
@SuppressLint("InflateParams")
public class LiveMatchesExpandableListAdapter extends BaseExpandableListAdapter {
	private Activity activity;
    private ArrayList<SeriesMatchesBean> seriesDataList = new ArrayList<SeriesMatchesBean>();
    private LayoutInflater inflater;
    private HashMap<String, String> countriesFlagsHashMap;
    
    public LiveMatchesExpandableListAdapter(Activity act, ArrayList<SeriesMatchesBean> groups) {
    	activity = act;
    	this.seriesDataList = groups;
        inflater = act.getLayoutInflater();
       // The flag map is read once here. A map later passed to DataHelper.setCountriesFlagsHashMap
       // is not seen by this adapter.
       countriesFlagsHashMap= DataHelper.getCountriesFlagsHashMap();

    }
    

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return seriesDataList.get(groupPosition).getMatchesList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		LiveMatchInfoBean children = (LiveMatchInfoBean) getChild(groupPosition, childPosition);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.match_cell, null);
		}
		// The row's bean is stored as its tag on every bind, so a recycled view's click opens the
		// match it now shows.
		convertView.setTag(children);
		
		String team1Name = children.getTeam1Name().trim();
		String team2Name = children.getTeam2Name().trim();
		String matchStatus = children.getMatchStatus();
		Drawable d = null;
		Drawable d2 = null;
		// Map values are asset paths opened through AssetManager. With no entry or a failed open,
		// d stays null and the placeholder flag is used.
		try {
			if(team1Name!=null && team1Name!="") {
			String l=countriesFlagsHashMap.get(team1Name);
			
			if(l!=null && l!="null") {
				InputStream flagStream = activity.getAssets().open(l);
				d = Drawable.createFromStream(flagStream, null);
				flagStream.close();
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		if(d!=null){
			ImageView t1FlagIcon=(ImageView)convertView.findViewById(brideto.livecricketmatchest20psl.R.id.team1_flag_icon);
			t1FlagIcon.setImageDrawable(d);
		}else{
			ImageView t1FlagIcon=(ImageView)convertView.findViewById(brideto.livecricketmatchest20psl.R.id.team1_flag_icon);
			t1FlagIcon.setImageResource(brideto.livecricketmatchest20psl.R.drawable.flag_icon);
		}
		try {
			if(team2Name!=null && team2Name!="") {
			String l=countriesFlagsHashMap.get(team2Name);
			
			if(l!=null && l!="null") {
				InputStream flagStream = activity.getAssets().open(l);
				d2 = Drawable.createFromStream(flagStream, null);
				flagStream.close();
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		if(d2!=null){
			ImageView t2FlagIcon=(ImageView)convertView.findViewById(brideto.livecricketmatchest20psl.R.id.team2_flag_icon);
			t2FlagIcon.setImageDrawable(d2);
		}else{
			ImageView t2FlagIcon=(ImageView)convertView.findViewById(brideto.livecricketmatchest20psl.R.id.team2_flag_icon);
			t2FlagIcon.setImageResource(brideto.livecricketmatchest20psl.R.drawable.flag_icon);
		}
		// Names are cut to 120 px as measured by a default Paint, not the TextView's paint. Each
		// pass drops two characters, then "..." is added outside the limit. For example, a name
		// measuring 130 px is shortened until it measures 120 or less.
		Paint t=new Paint();
		float	l =t.measureText(team1Name);
		int max=120;
		if(l>max){
			while(l>max) {
				team1Name=	team1Name.substring(0 , team1Name.length()-2);
				l =t.measureText(team1Name);
			}
			team1Name=team1Name+"...";
		}
		 l =t.measureText(team2Name);
		if(l>max){
			while(l>max) {
				team2Name=	team2Name.substring(0 , team2Name.length()-2);
				l =t.measureText(team2Name);
			}
			team2Name=team2Name+"...";
		}
		
		// Scores are appended after truncation, so they are never cut.
		if(children.getTeam1Scores()!=null && children.getTeam1Scores()!="")
			team1Name=team1Name+" "+children.getTeam1Scores();
		if(children.getTeam2Scores()!=null && children.getTeam2Scores()!="")
			team2Name=	team2Name+" "+children.getTeam2Scores();
		
		TextView newsTitleView = (TextView) convertView.findViewById(brideto.livecricketmatchest20psl.R.id.team1_title_view);
		newsTitleView.setText(team1Name);
		newsTitleView = (TextView) convertView.findViewById(brideto.livecricketmatchest20psl.R.id.team2_title_view);
		newsTitleView.setText(team2Name);
		// An empty status shows the match number instead, untruncated. Any other status is capped
		// at 600 px in the same way as the names.
		if(matchStatus.equalsIgnoreCase("")){
			matchStatus=children.getMatchNo();
			newsTitleView = (TextView) convertView.findViewById(brideto.livecricketmatchest20psl.R.id.match_status_view);
			newsTitleView.setText(matchStatus);
		}else{
			l =t.measureText(matchStatus);
			max=600;
			if(l>max){
				while(l>max) {
					matchStatus=	matchStatus.substring(0 , matchStatus.length()-2);
					l =t.measureText(matchStatus);
				}
				matchStatus=matchStatus+"...";
			}
				
			newsTitleView = (TextView) convertView.findViewById(brideto.livecricketmatchest20psl.R.id.match_status_view);
			newsTitleView.setText(matchStatus);
		
			}
		// Reads the bean from the tag and passes its match detail URL as "match_detail_url".
		// FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MatchDetailActivity in
		// the task.
		convertView.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {
	

			LiveMatchInfoBean	singleNewsListItemBean =(LiveMatchInfoBean) v.getTag();
				Intent myIntent = new Intent(activity, MatchDetailActivity.class);
				myIntent.putExtra("match_detail_url", singleNewsListItemBean.getMatchDetailURL());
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
		// Ids are always 0 and hasStableIds is false, so rows cannot be told apart by id.
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Get group information
		if (convertView == null) {
			convertView = inflater.inflate(brideto.livecricketmatchest20psl.R.layout.series_list_header_cell, null);
		}
		SeriesMatchesBean group = (SeriesMatchesBean) getGroup(groupPosition);
		
		// The checked state mirrors isExpanded and is reset on every bind, because header views
		// are recycled.
		CheckedTextView newsTitleView = (CheckedTextView) convertView.findViewById(brideto.livecricketmatchest20psl.R.id.series_title);
		newsTitleView.setText(group.getTitle());

		((CheckedTextView) convertView.findViewById(brideto.livecricketmatchest20psl.R.id.series_title)).setChecked(isExpanded);
	
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable, so taps are handled only by each row's own click listener.
		return false;
	}
	
}
