/*
 * Checks how the match page parser shapes scorecard tables and splits the match name into two team
 * names, using small pages served locally.
 */
package cric.statista.parser;

import static org.junit.Assert.assertEquals;

import cric.statista.bean.MatchScorecardBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import site.SiteRule;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailWebParserTest {
	@Rule
	public SiteRule site = new SiteRule();

	private MatchScorecardBean parse(String page) throws Exception {
		// The parser is given the served page's full URL, with the scorecard view query added.
		return new MatchDetailWebParser().parseMatchDetailHTMLPage(site.serve("match.html", page) + "?view=scorecard");
	}

	@Test
	public void battingRowsDropDismissalDetailAndEndWithTheDismissal() throws Exception {
		MatchScorecardBean scorecard = parse("<table class=\"batting-table innings\">"
				+ "<tr><th>A innings</th><th class=\"th-sr\">SR</th><th>4s</th></tr>"
				+ "<tr><td>Ann</td><td class=\"dismissal-info\">b Bob</td><td>50</td></tr>"
				+ "<tr class=\"dismissal-detail\"><td>1-50</td></tr>"
				+ "<tr><td>Total</td><td class=\"total-details\">(2 wickets)</td><td>100</td><td class=\"rpo\">(5.00 runs per over)</td></tr>"
				+ "</table>");
		// The dismissal detail row is dropped, and each batting row puts its dismissal last. A
		// "Dismissal" heading is added after SR. The total row loses its wicket note and splits
		// the run rate into "5.00 " and "rpo".
		assertEquals("[[[A innings, SR, Dismissal, 4s], [Ann, 50, b Bob], [Total, 100, 5.00 , rpo]]]",
				scorecard.getBattingInningsTablesData().toString());
	}

	@Test
	public void aSingleNameBlockSplitsOnlyIntoTwoNames() throws Exception {
		MatchScorecardBean scorecard = parse("<div class=\"team-1-name\">India v Australia</div>");
		assertEquals("India", scorecard.getTeam1Name());
		assertEquals("Australia", scorecard.getTeam2Name());
		// A name with three parts is not split, so both team names stay "".
		scorecard = parse("<div class=\"team-1-name\">A v B v C</div>");
		assertEquals("", scorecard.getTeam1Name());
		assertEquals("", scorecard.getTeam2Name());
	}
}
