/*
 * Checks the live and news page parsers on small pages served locally. It covers how series titles
 * pair with match blocks, how stories take authors by position and get absolute URLs, and how a
 * story page is cleaned.
 */
package cric.statista.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cric.statista.bean.LiveMatchInfoBean;
import cric.statista.bean.NewsBean;
import cric.statista.bean.SeriesMatchesBean;

import org.junit.Rule;
import org.junit.Test;

import java.util.ArrayList;

import site.SiteRule;

public class WebParserTest {
	@Rule
	public SiteRule site = new SiteRule();

	@Test
	public void liveSeriesTitlesPairWithTheBlocksThatHoldMatches() throws Exception {
		// There are two titles and two blocks, but only the second block holds a match.
		String url = site.serve("page.html", "<div class=\"match-section-head\">First</div><div class=\"match-section-head\">Second</div>"
				+ "<section class=\"matches-day-block\"></section>"
				+ "<section class=\"matches-day-block\"><section class=\"default-match-block\">"
				+ "<div class=\"innings-info-1\">India <span class=\"bold\">245/6</span></div>"
				+ "<div class=\"match-articles\"><a href=\"ci/engine/match/1.html\">Scorecard</a></div>"
				+ "</section></section>");
		ArrayList<SeriesMatchesBean> series = new WebParser().parseLiveHTMLPage(url);
		assertEquals(1, series.size());
		// Only the block with a match yields a series, and it takes the first title, "First".
		assertEquals("First", series.get(0).getTitle());
		LiveMatchInfoBean match = series.get(0).getMatchesList().get(0);
		assertEquals("India", match.getTeam1Name().trim());
		assertEquals("245/6", match.getTeam1Scores());
		assertEquals("ci/engine/match/1.html", match.getMatchDetailURL());
	}

	@Test
	public void newsStoriesTakeAuthorsByPositionHostsAndBriefsWithoutTheDate() throws Exception {
		// The first story block has only a match title; the second has a picture, title, date and
		// brief.
		String url = site.serve("page.html", "<div class=\"author\">Ann</div><div class=\"author\">Bob</div>"
				+ "<div class=\"story-body\"><p class=\"match-title\">A v B</p></div>"
				+ "<div class=\"story-body\">"
				+ "<div class=\"story-imgwrap\"><figure class=\"story-img\"><img src=\"db/1.jpg\"></figure></div>"
				+ "<h2 class=\"story-title\"><a href=\"/ci/content/story/1.html\">Title</a></h2>"
				+ "<p class=\"story-brief\"><strong class=\"story-date\">Dec 1</strong> Brief text</p></div>");
		ArrayList<NewsBean> news = new WebParser().parseNewsHTMLPage(url);
		// Both story blocks give a story and take the authors in order, Ann then Bob.
		assertEquals(2, news.size());
		assertEquals("Ann", news.get(0).getAuthor());
		NewsBean story = news.get(1);
		assertEquals("Bob", story.getAuthor());
		// The relative picture path gets the picture host in front, and the story link gets the
		// site host.
		assertEquals("http://p.imgci.com/db/1.jpg", story.getIconURL());
		assertEquals("http://www.espncricinfo.com/ci/content/story/1.html", story.getDetailURL());
		assertEquals("Title", story.getStoryTitle());
		assertEquals("Dec 1", story.getPubDate());
		// The date moves to pubDate, and the brief keeps the space that followed it.
		assertEquals(" Brief text", story.getStoryBrief());
	}

	@Test
	public void aNewsStoryKeepsItsMarkupWithoutSpacersOrShares() throws Exception {
		String html = new WebParser().parseNewsDetailPage(site.serve("page.html",
				"<section class=\"story-content-main\"><p>Story</p><b>&nbsp;</b><span>shares</span></section>"));
		assertTrue(html.contains("<p>Story</p>"));
		assertFalse(html.contains("<b>"));
		assertFalse(html.contains("shares"));
		// A page with no story section yields "".
		assertEquals("", new WebParser().parseNewsDetailPage(site.serve("page.html", "<p>No story here</p>")));
	}
}
