/*
 * Starts each of the seven screens with one intent that carries every extra any of them reads. It
 * selects a menu item by id and checks the intent the screen started next. choose() consumes
 * exactly one started intent, so each assertion reads the intent of the item just chosen.
 */
package elmetra.sqlite.biblia.ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J13 to J15: the menu of every screen. */
public class MenuTest extends AppTestBase {

	/**
	 * Java cannot create a generic array, so a raw Class array is assigned and the warning
	 * suppressed.
	 */
	@SuppressWarnings("unchecked")
	private static final Class<? extends Activity>[] SCREENS = new Class[] { Testament.class, Book.class,
			Chapter.class, Verse.class, Result.class, Search.class, ListBookmarks.class };

	/** The intent that the screen before it builds. */
	private static Intent intent(Class<?> screen) {
		return to(screen).putExtra("testament", "СЗ").putExtra("bookid", 1).putExtra("chapterid", 1)
				.putExtra("id", 1).putExtra("sizik", 3);
	}

	private static Intent choose(Class<? extends Activity> screen, int item) {
		menu(start(screen, intent(screen)), item);
		return next();
	}

	@Test
	public void plusAndMinusReopenTheScreenWithTheNewZoom() {
		launch();
		for (Class<? extends Activity> screen : SCREENS) {
			Intent plus = choose(screen, R.id.mplus);
			assertEquals(screen.getName(), plus.getComponent().getClassName());
			// 1.1111112 is 1.0 / 0.9 in float, the inverse of minus's 0.9.
			assertEquals(screen.getName(), 1.1111112f, plus.getFloatExtra("powiekszenie", 0f), 1e-5f);
			Intent minus = choose(screen, R.id.mminus);
			assertEquals(screen.getName(), minus.getComponent().getClassName());
			assertEquals(screen.getName(), 0.9f, minus.getFloatExtra("powiekszenie", 0f), 1e-6f);
			// Only the list screens also carry sizik, moved from 3 to 4 and to 2.
			if (screen == Result.class || screen == Search.class) {
				assertEquals(4, plus.getIntExtra("sizik", 0));
				assertEquals(2, minus.getIntExtra("sizik", 0));
			}
		}
	}

	@Test
	public void menusOpenTheirScreensWithZoomAndColours() {
		launch();
		int[] items = { R.id.msearch, R.id.mbookmark, R.id.mcolor, R.id.mtestament };
		Class<?>[] targets = { Search.class, ListBookmarks.class, ColorSettings.class, Testament.class };
		for (Class<? extends Activity> screen : SCREENS) {
			for (int k = 0; k < items.length; k++) {
				// Each item is checked from every screen, 28 pairs in all, and each must keep zoom
				// 1.0 and the default colours.
				Intent opened = choose(screen, items[k]);
				String where = screen.getSimpleName() + " -> " + targets[k].getSimpleName();
				assertEquals(where, targets[k].getName(), opened.getComponent().getClassName());
				assertEquals(where, 1.0f, opened.getFloatExtra("powiekszenie", 0f), 0f);
				assertEquals(where, "#0089B6", opened.getStringExtra("kolorKT"));
				assertEquals(where, "#ffffff", opened.getStringExtra("kolorKB"));
				assertEquals(where, "#000000", opened.getStringExtra("kolorKM"));
				// Only that some toast text exists is checked.
				assertNotNull(where, ShadowToast.getTextOfLatestToast());
			}
		}
	}

	@Test
	public void theWebItemAsksForTheAppsWebPage() {
		launch();
		for (Class<? extends Activity> screen : SCREENS) {
			Intent web = choose(screen, R.id.mabout);
			assertEquals(screen.getName(), Intent.ACTION_VIEW, web.getAction());
			String address = web.getDataString();
			// The address is checked by its start and end only.
			assertTrue(address, address.startsWith("http://www.") && address.endsWith("/ua/biblia.php/"));
		}
	}
}
