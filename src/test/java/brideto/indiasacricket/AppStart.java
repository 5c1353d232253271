/*
 * Serves the sample site from stubs/site, opens the app through the splash screen the way a
 * launcher would, and prints the live list. For each series header it prints the title. For each
 * expanded group it prints one line per match: team 1, team 2 and the status.
 */
package brideto.indiasacricket;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import brideto.livecricketmatchest20psl.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import site.SiteServer;

/**
 * Starts the app on the sample site as a person would open it, and prints the live matches screen.
 * It is the README's start, left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		// The server must already be up when the splash screen starts fetching.
		HttpServer site = SiteServer.start(new File("stubs/site"));
		try {
			Activity list = Screens.openLiveList();
			ExpandableListView listView = (ExpandableListView) list.findViewById(R.id.listView);
			ExpandableListAdapter adapter = listView.getExpandableListAdapter();
			for (int group = 0; group < adapter.getGroupCount(); group++) {
				// Asks the adapter for fresh header and row views instead of reading the laid-out
				// children, so every group is printed.
				View header = adapter.getGroupView(group, listView.isGroupExpanded(group), null, listView);
				System.out.println(text(header, R.id.series_title));
				// Children of a collapsed group are skipped.
				for (int child = 0; listView.isGroupExpanded(group) && child < adapter.getChildrenCount(group); child++) {
					View row = adapter.getChildView(group, child, false, null, listView);
					System.out.println("  " + text(row, R.id.team1_title_view) + "  |  " + text(row, R.id.team2_title_view)
							+ "  |  " + text(row, R.id.match_status_view));
				}
			}
		} finally {
			// A delay of zero stops the server at once, even when the run fails.
			site.stop(0);
		}
	}

	private static CharSequence text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText();
	}
}
