/*
 * Shared helpers for the screen tests, all run by Robolectric. Tests call launch() first, then
 * build each screen with to() or with the intent the previous screen started, and run it with
 * start(). They read the next started intent with next(). Every call to next() removes one intent
 * from the application's queue, so assertions must follow the order in which screens started them.
 */
package elmetra.sqlite.biblia.ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import elmetra.sqlite.biblia.ua.dbhelper.DatabaseHandler;

/** Starts screens as the app joins them and reads what they hand on. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/** Starts MainActivity as the launcher does and returns the intent it builds for Testament. */
	static Intent launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// setup() runs MainActivity through its creation and resume steps, as a real start would.
		Robolectric.buildActivity(MainActivity.class, launcher).setup();
		Intent next = next();
		assertEquals(Testament.class.getName(), next.getComponent().getClassName());
		return next;
	}

	/** An intent as the screens before this one build it: zoom 1.0 and the default colours. */
	static Intent to(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("metryka", 1.0f)
				.putExtra("powiekszenie", 1.0f).putExtra("kolorKT", "#0089B6")
				.putExtra("kolorKB", "#ffffff").putExtra("kolorKM", "#000000");
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Idling the main looper runs work the screen posted while starting, so the caller sees
		// its finished state.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The next screen any context started, checked for its class. */
	static Intent next(Class<?> screen) {
		Intent next = next();
		assertNotNull("nothing started", next);
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	static Intent next() {
		// Returns null when nothing more was started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void menu(Activity activity, int item) {
		MenuItem menuItem = new RoboMenuItem(item);
		// The item goes straight to onOptionsItemSelected, so only its id matters; no menu is
		// inflated.
		activity.onOptionsItemSelected(menuItem);
	}

	static void tap(AdapterView<?> grid, int position) {
		// A null row view and id 0 are passed, so only the position carries meaning.
		grid.performItemClick(null, position, 0);
	}

	/** The text of every cell that the grid or list adapter makes. */
	static String cells(AdapterView<?> grid) {
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh cell each time; each cell must be
			// a TextView.
			View cell = grid.getAdapter().getView(i, null, grid);
			// Every text is followed by '|', so cells A and B give "A|B|".
			all.append(((TextView) cell).getText().toString().trim()).append('|');
		}
		return all.toString();
	}

	/** The text of the cell at position when the grid hands over the cell of position 0, as a scrolled grid does. */
	static String recycled(AdapterView<?> grid, int position) {
		View cell = grid.getAdapter().getView(0, null, grid);
		// Passing position 0's cell checks that getView rewrites the text instead of keeping the
		// old one.
		return ((TextView) grid.getAdapter().getView(position, cell, grid)).getText().toString().trim();
	}

	/** The name field of Result's add-bookmark dialog. */
	static EditText nameField(AlertDialog dialog) {
		// The name field is the second child of the dialog's view; BookmarksTest reads the third
		// as the time.
		return (EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1);
	}

	static DatabaseHandler db() {
		// Callers close the handler themselves.
		return new DatabaseHandler(RuntimeEnvironment.getApplication());
	}
}
