/*
 * Carries one parsed match from the page parser to the live list screen as plain strings. The
 * setters store values exactly as given, so a team name may keep the spaces it had on the page.
 */
package cric.statista.bean;

/**
 * One match of the live matches page. Every field starts as "".
 */
public class LiveMatchInfoBean {
	private String matchDate="";
	private String matchNo="";
	/**
	 * Stored untrimmed, as in " India ". Code that compares it trims it first, as the tests do.
	 */
	private String team1Name="";
	private String team1Scores="";
	private String team2Name="";
	/**
	 * May stay "", as for a match not yet started.
	 */
	private String team2Scores="";
	private String matchStatus="";
	/**
	 * Relative path of the match page, such as "ci/engine/match/1001.html". Tapping the row passes
	 * it to the detail screen as the "match_detail_url" extra.
	 */
	private String matchDetailURL="";

	public void setMatchDate(String matchDate) {
		this.matchDate = matchDate;
	}
	public String getMatchNo() {
		return matchNo;
	}
	public void setMatchNo(String matchNo) {
		this.matchNo = matchNo;
	}
	public String getTeam1Name() {
		return team1Name;
	}
	public void setTeam1Name(String team1Name) {
		this.team1Name = team1Name;
	}
	public String getTeam1Scores() {
		return team1Scores;
	}
	public void setTeam1Scores(String team1Scores) {
		this.team1Scores = team1Scores;
	}
	public String getTeam2Name() {
		return team2Name;
	}
	public void setTeam2Name(String team2Name) {
		this.team2Name = team2Name;
	}
	public String getTeam2Scores() {
		return team2Scores;
	}
	public void setTeam2Scores(String team2Scores) {
		this.team2Scores = team2Scores;
	}
	public String getMatchStatus() {
		return matchStatus;
	}
	public void setMatchStatus(String matchStatus) {
		this.matchStatus = matchStatus;
	}
	public String getMatchDetailURL() {
		return matchDetailURL;
	}
	public void setMatchDetailURL(String matchDetailURL) {
		this.matchDetailURL = matchDetailURL;
	}
}
