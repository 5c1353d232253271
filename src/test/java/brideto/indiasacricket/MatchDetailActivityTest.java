/*
 * Opens match screens from the sample site and checks two views. A played match shows scores,
 * status and scorecard tables. A match not yet started shows squads side by side. It also checks
 * that a missing network, or a page that fails to load, gives the same alert, and that destroying
 * the screen mid-load closes the loading dialog.
 */
package brideto.indiasacricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import brideto.livecricketmatchest20psl.R;

import com.google.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import site.SiteRule;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest {
	/**
	 * Runs a local copy of the site for each test.
	 */
	@Rule
	public SiteRule site = new SiteRule();

	/** Taps the given match row of the live list and opens the match it starts. */
	private Activity openMatch(int row) throws Exception {
		site.serveSamples();
		LiveMatchesListActivity list = Screens.openLiveList();
		Screens.rowsWith((ViewGroup) list.findViewById(R.id.listView), R.id.team1_title_view).get(row).performClick();
		return Screens.openStarted(list);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Reads one table row as text. Every cell is expected to be a TextView.
	 */
	private static ArrayList<String> cells(TableLayout table, int row) {
		ArrayList<String> cells = new ArrayList<String>();
		TableRow tableRow = (TableRow) table.getChildAt(row);
		for (int i = 0; i < tableRow.getChildCount(); i++) {
			cells.add(((TextView) tableRow.getChildAt(i)).getText().toString());
		}
		return cells;
	}

	@Test
	public void showsThePlayedMatchScorecard() throws Exception {
		Activity match = openMatch(0);

		assertEquals("India", text(match, R.id.team1_title_value));
		assertEquals("Australia", text(match, R.id.team2_title_value));
		// The short title is split across three views; joined, they read "IND vs AUS".
		assertEquals("IND vs AUS", text(match, R.id.match_detail_title1) + text(match, R.id.match_detail_title2) + text(match, R.id.match_detail_title3));
		assertNotEquals(R.drawable.flag_icon, shadowOf(((ImageView) match.findViewById(R.id.team1_image_view)).getDrawable()).getCreatedFromResId());
		// Each score carries its overs on a second line after a space.
		assertEquals("245/6 \n(50 ov)", text(match, R.id.team1_scores_value));
		assertEquals("248/4 \n(47.2 ov)", text(match, R.id.team2_scores_value));
		assertEquals("Australia won by 6 wickets (with 16 balls remaining)", text(match, R.id.match_status_value));

		LinearLayout card = (LinearLayout) match.findViewById(R.id.match_card_linear_layout);
		// In the sample, each innings gives a batting table followed by a bowling table, so this
		// match has four.
		assertEquals(4, card.getChildCount());
		TableLayout batting = (TableLayout) card.getChildAt(0);
		// The header starts with the team name plus a trailing space, and Dismissal comes last.
		assertEquals("[India , R, B, SR, Dismissal]", cells(batting, 0).toString());
		assertEquals("[Rohit Sharma, 57, 61, 93.44, c Smith b Starc]", cells(batting, 1).toString());
		// The total row ends with the run rate split into "4.90 " and "rpo".
		assertEquals("[Total, 245, 4.90 , rpo]", cells(batting, 4).toString());
		assertEquals("[Mitchell Starc, 10, 1, 48, 2, 4.80]", cells((TableLayout) card.getChildAt(1), 1).toString());
		assertEquals("[Australia , R, B, SR, Dismissal]", cells((TableLayout) card.getChildAt(2), 0).toString());
		assertTrue(((ViewGroup) match.findViewById(R.id.ad_mob_banner_layout)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void showsTheSquadsOfAMatchNotYetStarted() throws Exception {
		Activity match = openMatch(1);

		assertEquals("India", text(match, R.id.team1_title_value));
		assertEquals("Australia", text(match, R.id.team2_title_value));
		assertEquals("2nd ODI, Sydney Cricket Ground, Dec 17, starts 14:30 local time", text(match, R.id.match_status_value));
		LinearLayout card = (LinearLayout) match.findViewById(R.id.match_card_linear_layout);
		// Squads sit side by side. Tables 0 and 2 are the two teams, and child 1 is not checked.
		assertEquals(LinearLayout.HORIZONTAL, card.getOrientation());
		TableLayout india = (TableLayout) card.getChildAt(0);
		assertEquals("[India, Squad]", cells(india, 0).toString());
		// Row 2 of the India table is the second numbered player, so row 1 is the first.
		assertEquals("[2. Virat Kohli]", cells(india, 2).toString());
		assertEquals("[4. Pat Cummins]", cells((TableLayout) card.getChildAt(2), 4).toString());
	}

	@Test
	public void withoutANetworkShowsTheAlert() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes the screen give up without fetching.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertAlertFor("ci/engine/match/1001.html");
	}

	@Test
	public void aMatchPageThatFailsToLoadShowsTheAlert() throws Exception {
		site.serveSamples();
		// 9999 is not among the samples, so the fetch fails and the same alert appears.
		assertAlertFor("ci/engine/match/9999.html");
	}

	@Test
	public void closesTheLoadingDialogWhenDestroyedWhileLoading() {
		assertFalse(Screens.destroyWhileLoading(MatchDetailActivity.class).isShowing());
	}

	/**
	 * Launches the detail screen directly with the given relative URL and waits for its fetch to
	 * end before reading the latest alert.
	 */
	private static void assertAlertFor(String matchDetailURL) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity.class).putExtra("match_detail_url", matchDetailURL);
		Screens.awaitFetch(Screens.launch(MatchDetailActivity.class, intent));
		assertEquals("Match Detail not available! Check your network connectivity.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
