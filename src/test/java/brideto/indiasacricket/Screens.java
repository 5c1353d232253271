/*
 * Test helpers that drive activities through Robolectric the way Android does. Each screen starts
 * its fetch when it gains window focus. The helpers launch a screen, wait on its AsyncTask through
 * a field named "fetcher", and then run the main looper so its result takes effect. openStarted
 * follows the intent one screen started to the next, which is how openLiveList goes from the
 * splash screen to the list.
 */
package brideto.indiasacricket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens as Android does, for the tests and the start.
 */
public class Screens {
	/** Launches an activity as the launcher does: created, resumed and given window focus. */
	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		// Creating, starting and resuming the activity alone is not enough; window focus is what
		// starts its fetch.
		return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
	}

	/** Launches an activity whose fetch never ends, destroys it while it loads, as a rotation does, and returns its loading dialog. */
	public static Dialog destroyWhileLoading(Class<? extends Activity> type) {
		// Tasks handed to this executor are dropped, so the fetch never runs and the loading
		// dialog stays open until the screen is destroyed.
		ShadowPausedAsyncTask.overrideExecutor(task -> {});
		// The activity is taken through pause, stop and destroy, in the order Android uses.
		Robolectric.buildActivity(type).setup().windowFocusChanged(true).pause().stop().destroy();
		return ShadowDialog.getLatestDialog();
	}

	/** Launches, in the same way, the activity that the given one started last, with its intent, and waits for its fetch. */
	public static Activity openStarted(Activity from) throws Exception {
		// Reads the next started intent and so uses it up; a second call for the same activity
		// finds the one after it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Activity started = launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		awaitFetch(started);
		return started;
	}

	/** Opens the app from the launcher to the live matches list, as a person does. */
	public static LiveMatchesListActivity openLiveList() throws Exception {
		SplashActivity splash = launch(SplashActivity.class, null);
		awaitFetch(splash);
		return (LiveMatchesListActivity) openStarted(splash);
	}

	/** Waits for the fetch that window focus started, then runs its result on the main looper. */
	public static void awaitFetch(Activity activity) throws Exception {
		// getDeclaredField reads only fields declared by the activity's own class, so each screen
		// must declare "fetcher" itself.
		Field field = activity.getClass().getDeclaredField("fetcher");
		field.setAccessible(true);
		((AsyncTask<?, ?, ?>) field.get(activity)).get(30, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for work that other threads post to it. */
	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// Gives up quietly after 300 tries of 20 ms, about 6 seconds, and leaves the check to the
		// caller's assertion.
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Every view under root, in layout order, that holds a view with the given id. */
	public static ArrayList<View> rowsWith(ViewGroup root, int id) {
		ArrayList<View> rows = new ArrayList<View>();
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getChildAt(i).findViewById(id) != null) {
				rows.add(root.getChildAt(i));
			}
		}
		return rows;
	}
}
