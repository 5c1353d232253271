/*
 * Checks the live list screen with data set directly in DataHelper. It confirms that each series
 * becomes an expanded group, that each row shows team names, scores, status and flags, and that
 * taps start the match detail and news screens. It also checks that destroying the screen mid-load
 * closes its loading dialog.
 */
package brideto.indiasacricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import brideto.livecricketmatchest20psl.R;

import cric.statista.bean.LiveMatchInfoBean;
import cric.statista.bean.SeriesMatchesBean;
import cric.statista.helper.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LiveMatchesListActivityTest {
	/**
	 * Builds one row's data. Team 2's scores and the match date keep their "" defaults.
	 */
	private static LiveMatchInfoBean match(String team1, String scores1, String team2, String status, String matchNo, String url) {
		LiveMatchInfoBean match = new LiveMatchInfoBean();
		match.setTeam1Name(team1);
		match.setTeam1Scores(scores1);
		match.setTeam2Name(team2);
		match.setMatchStatus(status);
		match.setMatchNo(matchNo);
		match.setMatchDetailURL(url);
		return match;
	}

	/**
	 * Adds the matches to the series' own list, in the order given.
	 */
	private static SeriesMatchesBean series(String title, LiveMatchInfoBean... matches) {
		SeriesMatchesBean series = new SeriesMatchesBean();
		series.setTitle(title);
		for (LiveMatchInfoBean match : matches) {
			series.getMatchesList().add(match);
		}
		return series;
	}

	@Test
	public void showsTheSeriesAndOpensAMatchAndTheNews() throws Exception {
		// The splash fills the flag maps as it is created.
		Robolectric.buildActivity(SplashActivity.class).create();
		// Two series with one match each give two groups and two match rows.
		ArrayList<SeriesMatchesBean> data = new ArrayList<SeriesMatchesBean>();
		// The padded name " India " becomes "India 245/6" in the row: the name is trimmed and
		// joined with the team's scores.
		data.add(series("ODI Series", match(" India ", "245/6", "Hong Kong", "India won", "1st ODI", "ci/engine/match/1001.html")));
		// An empty status makes the row show the match number, "1st T20I", in the status view.
		data.add(series("T20I Series", match("Pakistan", "", "New Zealand", "", "1st T20I", "ci/engine/match/1002.html")));
		// Set before launch, so the screen shows these series and not a parsed page.
		DataHelper.setLiveMatchesData(data);

		// Launching gives window focus, which starts the fetch that awaitFetch waits on.
		LiveMatchesListActivity activity = Screens.launch(LiveMatchesListActivity.class, null);
		Screens.awaitFetch(activity);

		ExpandableListView listView = (ExpandableListView) activity.findViewById(R.id.listView);
		assertTrue(listView.isGroupExpanded(0));
		assertTrue(listView.isGroupExpanded(1));
		// The group header views are the children that contain a series_title view.
		ArrayList<View> titles = Screens.rowsWith(listView, R.id.series_title);
		assertEquals("ODI Series", ((CheckedTextView) titles.get(0).findViewById(R.id.series_title)).getText().toString());
		assertEquals("T20I Series", ((CheckedTextView) titles.get(1).findViewById(R.id.series_title)).getText().toString());

		// Match rows are found by their team1 view, which leaves out the headers.
		ArrayList<View> rows = Screens.rowsWith(listView, R.id.team1_title_view);
		assertEquals(2, rows.size());
		View first = rows.get(0);
		assertEquals("India 245/6", ((TextView) first.findViewById(R.id.team1_title_view)).getText().toString());
		assertEquals("Hong Kong", ((TextView) first.findViewById(R.id.team2_title_view)).getText().toString());
		assertEquals("India won", ((TextView) first.findViewById(R.id.match_status_view)).getText().toString());
		assertEquals("1st T20I", ((TextView) rows.get(1).findViewById(R.id.match_status_view)).getText().toString());
		// India's flag comes from the assets; Hong Kong has none and gets the placeholder.
		assertNotEquals(R.drawable.flag_icon, shadowOf(((ImageView) first.findViewById(R.id.team1_flag_icon)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.flag_icon, shadowOf(((ImageView) first.findViewById(R.id.team2_flag_icon)).getDrawable()).getCreatedFromResId());

		// Tapping the row starts the detail screen and passes this match's relative URL,
		// unchanged.
		first.performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("ci/engine/match/1001.html", detail.getStringExtra("match_detail_url"));

		activity.findViewById(R.id.news_button).performClick();
		assertEquals(NewsListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void closesTheLoadingDialogWhenDestroyedWhileLoading() {
		// The fetch is never run, so the dialog would stay open unless the screen closes it when
		// destroyed.
		assertFalse(Screens.destroyWhileLoading(LiveMatchesListActivity.class).isShowing());
	}
}
