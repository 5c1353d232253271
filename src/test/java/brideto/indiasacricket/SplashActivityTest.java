/*
 * Checks the splash screen. Given the sample site, it should parse two series, fill the flag and
 * abbreviation maps, and start the live list. With no network, or with a page that has no series,
 * it should show the same alert and start nothing.
 */
package brideto.indiasacricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cric.statista.bean.SeriesMatchesBean;
import cric.statista.helper.DataHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import site.SiteRule;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Rule
	public SiteRule site = new SiteRule();

	/**
	 * The data comes back from DataHelper without its element type, so it is cast to a list of
	 * series.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void loadsTheLiveMatchesAndOpensTheirList() throws Exception {
		site.serveSamples();
		SplashActivity splash = Screens.launch(SplashActivity.class, null);
		Screens.awaitFetch(splash);

		ArrayList<SeriesMatchesBean> series = (ArrayList<SeriesMatchesBean>) DataHelper.getLiveMatchesData();
		assertEquals(2, series.size());
		assertEquals("New Zealand tour of Pakistan, T20I Series", series.get(1).getTitle());
		// The parsed name keeps its page spacing, so it is trimmed before comparing.
		assertEquals("Pakistan", series.get(1).getMatchesList().get(0).getTeam1Name().trim());
		// The flag map gives a country name's asset file name.
		assertEquals("India.jpg", DataHelper.getCountriesFlagsHashMap().get("India"));
		assertEquals("NZ", DataHelper.getCountriesAbbrvHashMap().get("New Zealand"));
		assertEquals(LiveMatchesListActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutANetworkShowsTheAlertAndStartsNothing() throws Exception {
		site.serveSamples();
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the splash screen alerts without parsing anything.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertAlertAndNothingStarted();
	}

	@Test
	public void aPageWithNoSeriesShowsTheAlert() throws Exception {
		// A page without series counts as a failure and gives the same network alert.
		site.serve("ci/engine/match/index.html", "<p>No live matches</p>");
		assertAlertAndNothingStarted();
	}

	private void assertAlertAndNothingStarted() throws Exception {
		SplashActivity splash = Screens.launch(SplashActivity.class, null);
		Screens.awaitFetch(splash);
		assertEquals("No Internet Connection or there is some problem with the network connectivity!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// On failure the list screen is never started.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
