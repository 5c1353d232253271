/*
 * Groups the matches shown under one series heading of the live list.
 */
package cric.statista.bean;

import java.util.ArrayList;

/**
 * One series of the live matches page: its title and the matches of its day block.
 */
public class SeriesMatchesBean {
	private String title="";
	/**
	 * Starts as an empty list, so callers add to getMatchesList() directly. The getter hands out
	 * this same list.
	 */
	private ArrayList<LiveMatchInfoBean> matchesList=new ArrayList<LiveMatchInfoBean>();

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public ArrayList<LiveMatchInfoBean> getMatchesList() {
		return matchesList;
	}
	public void setMatchesList(ArrayList<LiveMatchInfoBean> matchesList) {
		this.matchesList = matchesList;
	}
}
