package cric.statista.parser;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import cric.statista.bean.MatchScorecardBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailWebParserTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer site;

	@Before
	public void startSite() throws Exception {
		site = SiteServer.start(folder.getRoot());
	}

	@After
	public void stopSite() {
		site.stop(0);
	}

	private MatchScorecardBean parse(String body) throws Exception {
		Files.write(new File(folder.getRoot(), "match.html").toPath(), ("<html><body>" + body + "</body></html>").getBytes("UTF-8"));
		return new MatchDetailWebParser().parseMatchDetailHTMLPage("http://www.espncricinfo.com/match.html?view=scorecard");
	}

	@Test
	public void battingRowsDropDismissalDetailAndEndWithTheDismissal() throws Exception {
		MatchScorecardBean scorecard = parse("<table class=\"batting-table innings\">"
				+ "<tr><th>A innings</th><th class=\"th-sr\">SR</th><th>4s</th></tr>"
				+ "<tr><td>Ann</td><td class=\"dismissal-info\">b Bob</td><td>50</td></tr>"
				+ "<tr class=\"dismissal-detail\"><td>1-50</td></tr>"
				+ "<tr><td>Total</td><td class=\"total-details\">(2 wickets)</td><td>100</td><td class=\"rpo\">(5.00 runs per over)</td></tr>"
				+ "</table>");
		assertEquals("[[[A innings, SR, Dismissal, 4s], [Ann, 50, b Bob], [Total, 100, 5.00 , rpo]]]",
				scorecard.getBattingInningsTablesData().toString());
	}

	@Test
	public void aSingleNameBlockSplitsOnlyIntoTwoNames() throws Exception {
		MatchScorecardBean scorecard = parse("<div class=\"team-1-name\">India v Australia</div>");
		assertEquals("India", scorecard.getTeam1Name());
		assertEquals("Australia", scorecard.getTeam2Name());
		scorecard = parse("<div class=\"team-1-name\">A v B v C</div>");
		assertEquals("", scorecard.getTeam1Name());
		assertEquals("", scorecard.getTeam2Name());
	}
}
