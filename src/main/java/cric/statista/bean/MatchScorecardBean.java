/*
 * Holds one match's scorecard as plain fields with getters and setters and no logic of its own.
 * Batting, bowling and squad data are each three-level lists of strings, and the bean leaves the
 * meaning of each level to the code that fills them.
 */
package cric.statista.bean;

import java.util.ArrayList;

/**
 * Parsed scorecard holder. Strings default to "" and lists to empty, except getTeam1Scores, which
 * returns null until setTeam1Scores is called.
 */
public class MatchScorecardBean {
	private String team1Name="";
	private String team2Name="";
	private String inningsReq="";
	private String seriesVenueInfo="";
	private ArrayList<String> team1Scores;
	private ArrayList<String> team2Scores=new ArrayList<String>();
	private ArrayList<ArrayList<ArrayList<String>>> battingInningsTablesData;
	private ArrayList<ArrayList<ArrayList<String>>> bowlingInningsTablesData;
	private ArrayList<ArrayList<ArrayList<String>>> teamsSquads;
	/**
	 * Repeats the field defaults and creates the three table lists; team1Scores is left unset
	 * here.
	 */
	public MatchScorecardBean() {
		this.team1Name = "";
		this.team2Name = "";
		this.inningsReq = "";
		this.seriesVenueInfo = "";
		this.team2Scores = new ArrayList<String>();
		this.battingInningsTablesData = new ArrayList<ArrayList<ArrayList<String>>>();
		this.bowlingInningsTablesData = new ArrayList<ArrayList<ArrayList<String>>>();	
		this.teamsSquads = new ArrayList<ArrayList<ArrayList<String>>>();
	}
	
	public ArrayList<ArrayList<ArrayList<String>>> getBowlingInningsTablesData() {
		return bowlingInningsTablesData;
	}

	/**
	 * Stores the list passed in, not a copy, so later changes by the caller show through the
	 * getter; passing null makes the getter return null.
	 */
	public void setBowlingInningsTablesData(
			ArrayList<ArrayList<ArrayList<String>>> bowlingInningsTablesData) {
		this.bowlingInningsTablesData = bowlingInningsTablesData;
	}

	public ArrayList<ArrayList<ArrayList<String>>> getBattingInningsTablesData() {
		return battingInningsTablesData;
	}

	public void setBattingInningsTablesData(
			ArrayList<ArrayList<ArrayList<String>>> battingInningsTablesData) {
		this.battingInningsTablesData = battingInningsTablesData;
	}

	public String getSeriesVenueInfo() {
		return seriesVenueInfo;
	}
	public void setSeriesVenueInfo(String seriesVenueInfo) {
		this.seriesVenueInfo = seriesVenueInfo;
	}
	public String getInningsReq() {
		return inningsReq;
	}
	public void setInningsReq(String inningsReq) {
		this.inningsReq = inningsReq;
	}
	public String getTeam1Name() {
		return team1Name;
	}
	public void setTeam1Name(String team1Name) {
		this.team1Name = team1Name;
	}
	public String getTeam2Name() {
		return team2Name;
	}
	public void setTeam2Name(String team2Name) {
		this.team2Name = team2Name;
	}
	public ArrayList<String> getTeam1Scores() {
		return team1Scores;
	}
	/**
	 * Until this runs, getTeam1Scores returns null while getTeam2Scores returns an empty list, so
	 * callers cannot treat the two teams alike without a null check.
	 */
	public void setTeam1Scores(ArrayList<String> team1Scores) {
		this.team1Scores = team1Scores;
	}
	public ArrayList<String> getTeam2Scores() {
		return team2Scores;
	}
	public void setTeam2Scores(ArrayList<String> team2Scores) {
		this.team2Scores = team2Scores;
	}

	public ArrayList<ArrayList<ArrayList<String>>> getTeamsSquads() {
		return teamsSquads;
	}

	public void setTeamsSquads(ArrayList<ArrayList<ArrayList<String>>> teamsSquads) {
		this.teamsSquads = teamsSquads;
	}
}
