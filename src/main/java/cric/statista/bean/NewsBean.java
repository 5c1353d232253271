/*
 * Carries one story of the news page from the parser to the news list and on to the story screen
 * as plain strings. Every setter stores its value unchanged.
 */
package cric.statista.bean;

/**
 * One story of the news page. Every field starts as "".
 */
public class NewsBean {
	private String author="";
	private String iconURL="";
	private String matchTitle="";
	private String storyTitle="";
	/**
	 * Holds the brief with its date taken out, so it can start with a space, as in " Brief text".
	 */
	private String storyBrief="";
	private String pubDate="";
	/**
	 * Absolute story URL, which the story screen fetches.
	 */
	private String detailURL="";

	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public String getIconURL() {
		return iconURL;
	}
	public void setIconURL(String iconURL) {
		this.iconURL = iconURL;
	}
	public String getMatchTitle() {
		return matchTitle;
	}
	public void setMatchTitle(String matchTitle) {
		this.matchTitle = matchTitle;
	}
	public String getStoryTitle() {
		return storyTitle;
	}
	public void setStoryTitle(String storyTitle) {
		this.storyTitle = storyTitle;
	}
	public String getStoryBrief() {
		return storyBrief;
	}
	public void setStoryBrief(String storyBrief) {
		this.storyBrief = storyBrief;
	}
	public String getPubDate() {
		return pubDate;
	}
	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}
	public String getDetailURL() {
		return detailURL;
	}
	public void setDetailURL(String detailURL) {
		this.detailURL = detailURL;
	}
}
