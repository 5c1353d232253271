/*
 * Checks the news list and story screens against the sample site. The list should show three rows
 * with their text and fetched pictures, and a tap should pass the story's fields to the story
 * screen. The story screen should render the story into its WebView and open links inside it.
 * Empty pages should give their alerts, and destroying either screen mid-load should close its
 * dialog.
 */
package brideto.indiasacricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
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
public class NewsActivitiesTest {
	@Rule
	public SiteRule site = new SiteRule();

	/** Opens the news list from the live list's News button, and taps its first story. */
	private static NewsListActivity openNewsAndTapTheFirstStory() throws Exception {
		LiveMatchesListActivity live = Screens.openLiveList();
		live.findViewById(R.id.news_button).performClick();
		NewsListActivity news = (NewsListActivity) Screens.openStarted(live);
		// Clicking item 0 starts the story screen with that story's fields as extras.
		shadowOf((ListView) news.findViewById(android.R.id.list)).performItemClick(0);
		return news;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheStoriesWithTheirPictures() throws Exception {
		site.serveSamples();
		NewsListActivity news = openNewsAndTapTheFirstStory();

		// Only news item rows are counted, so any other list child is left out.
		final ArrayList<View> rows = Screens.rowsWith((ListView) news.findViewById(android.R.id.list), R.id.news_item_row);
		assertEquals(3, rows.size());
		View first = rows.get(0);
		assertEquals("India v Australia, 1st ODI", text(first, R.id.match_title));
		assertEquals("Smith & Starc steer Australia home", text(first, R.id.story_title));
		// The brief keeps the leading space left after the date was taken out.
		assertEquals(" An unbeaten 89 took the hosts past India's 245 with 16 balls to spare.", text(first, R.id.story_brief));
		assertEquals("Sam Fielder", text(first, R.id.author));
		assertEquals("Dec 14, 2026", text(first, R.id.pub_date_view));
		// The row shows the picture fetched from its URL; a story without one shows the placeholder.
		final int picture = BitmapFactory.decodeFile("stubs/site/db/PICTURES/CMS/2001.jpg").getPixel(5, 5);
		final ImageView icon = (ImageView) first.findViewById(R.id.news_post_icon);
		// The picture arrives from a loader thread through the main looper, so the looper is run
		// until it shows.
		Screens.idleUntil(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(5, 5) == picture);
		assertEquals(picture, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(5, 5));
		// The third sample story has no picture URL and keeps the placeholder.
		assertEquals(R.drawable.flag_icon, shadowOf(((ImageView) rows.get(2).findViewById(R.id.news_post_icon)).getDrawable()).getCreatedFromResId());

		Intent story = shadowOf(news).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), story.getComponent().getClassName());
		assertEquals("Smith & Starc steer Australia home", story.getStringExtra("story_title"));
		assertEquals("India v Australia, 1st ODI", story.getStringExtra("match_title"));
		assertEquals("Sam Fielder", story.getStringExtra("author"));
		assertEquals("Dec 14, 2026", story.getStringExtra("pub_date"));
		// Both URLs come through absolute, with the host added to the page's relative paths.
		assertEquals("http://p.imgci.com/db/PICTURES/CMS/2001.jpg", story.getStringExtra("icon_url"));
		assertEquals("http://www.espncricinfo.com/ci/content/story/2001.html", story.getStringExtra("detail_url"));
	}

	@Test
	public void showsTheTappedStory() throws Exception {
		site.serveSamples();
		Activity story = Screens.openStarted(openNewsAndTapTheFirstStory());

		WebView webView = (WebView) story.findViewById(R.id.news_detail_webview);
		// The story is loaded as a data string, so the test reads that string and not a URL.
		String page = shadowOf(webView).getLastLoadData().data;
		// The title is HTML-escaped when placed into the page, so "&" appears as "&amp;".
		assertTrue(page.contains(">Smith &amp; Starc steer Australia home<"));
		assertTrue(page.contains(">Sam Fielder<"));
		assertTrue(page.contains(">Dec 14, 2026<"));
		assertTrue(page.contains(">India v Australia, 1st ODI<"));
		assertTrue(page.contains("<img src=\"http://p.imgci.com/db/PICTURES/CMS/2001.jpg\""));
		assertTrue(page.contains("<p>Steven Smith made an unbeaten 89"));
		// The share counter of the story section is left out of the page.
		assertFalse(page.contains("shares"));
		assertTrue(((ViewGroup) story.findViewById(R.id.ad_mob_banner_layout)).getChildAt(0) instanceof AdView);
		String link = "http://www.espncricinfo.com/ci/content/story/2002.html";
		// Returning true means the WebView handles the link itself and loads it in place, as the
		// next line checks.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
		assertEquals(link, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void showsTheAlertsForAnEmptyNewsPageAndAStoryWithoutItsSection() throws Exception {
		// A news page with no story blocks gives the "No News found!" alert.
		site.serve("ci/content/story/news.html", "<p>No stories</p>");
		Screens.awaitFetch(Screens.launch(NewsListActivity.class, null));
		assertEquals("No News found!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
				.putExtra("detail_url", "http://www.espncricinfo.com/ci/content/story/news.html");
		Screens.awaitFetch(Screens.launch(NewsDetailActivity.class, intent));
		assertEquals("News detail not found!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void closesTheLoadingDialogsWhenDestroyedWhileLoading() {
		assertFalse(Screens.destroyWhileLoading(NewsListActivity.class).isShowing());
		assertFalse(Screens.destroyWhileLoading(NewsDetailActivity.class).isShowing());
	}
}
