/*
 * Checks the bookmark flow end to end against the database that launch() leaves in place. It
 * covers adding from a tapped Result row, the dialog's refusal paths, the list built from two
 * seeded bookmarks, and renaming and deleting through ModifBookmark and DelBookmark. saved() reads
 * the table back after each action. Every screen starts from the intent the previous one produced,
 * so the extras passed between screens are tested too.
 */
package elmetra.sqlite.biblia.ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import elmetra.sqlite.biblia.ua.dbhelper.DatabaseHandler;
import elmetra.sqlite.biblia.ua.model.Bookmark;

/** J8 to J11: adding, listing, renaming and deleting bookmarks. */
public class BookmarksTest extends AppTestBase {

	private static List<Bookmark> saved() {
		DatabaseHandler db = db();
		List<Bookmark> all = db.getAllBookmarks();
		db.close();
		return all;
	}

	/** Taps a row of Result at verse id 27500 and returns the add-bookmark dialog. */
	private static AlertDialog tapVerse(int row) {
		// row is a list position; the screen is opened at verse id 27500 with list size 3.
		ListView list = start(Result.class, to(Result.class).putExtra("id", 27500).putExtra("sizik", 3)).getListView();
		list.performItemClick(null, row, 0);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// The dialog button's click is delivered through a message, so the looper is idled before
		// results are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tappingAVerseAddsABookmark() {
		launch();
		AlertDialog dialog = tapVerse(5);
		// The name field starts filled with the tapped row's text, cut short and ended with "...".
		assertEquals("    Кн3 2,3:\nСвітло лампи горіло в майстерні до но...", nameField(dialog).getText().toString());
		String time = ((TextView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(2)).getText().toString();
		assertTrue(time, time.contains("год."));
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		List<Bookmark> all = saved();
		assertEquals(1, all.size());
		// The saved bookmark keeps the id 27500 the screen was opened with, even though row 5 was
		// tapped.
		assertEquals(27500, all.get(0).gettabcontentid());
		assertEquals("Закладку додано", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theDialogOpensUnderAThemeWithoutATitleDivider() {
		launch();
		ActivityController<Result> result = Robolectric.buildActivity(Result.class, to(Result.class).putExtra("id", 1));
		// The theme is set before setup() so onCreate already runs under it.
		result.get().setTheme(android.R.style.Theme_Material_Light);
		result.setup().get().getListView().performItemClick(null, 0, 0);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void anEmptyNameOrNoAddsNothing() {
		launch();
		AlertDialog dialog = tapVerse(1);
		nameField(dialog).setText("");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Назва закладки порожня", ShadowToast.getTextOfLatestToast());
		// A second dialog from another row checks No, which shows its own toast.
		press(tapVerse(2), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Закладку не додано", ShadowToast.getTextOfLatestToast());
		// Neither refusal stored anything.
		assertEquals(0, saved().size());
	}

	/** Two bookmarks, the newer one saved first, and the list as the user sees it. */
	private static ListView list() {
		launch();
		DatabaseHandler db = db();
		// The stored times 2000 and 1000 ms differ, so the list order is fixed; the readable time
		// strings are shown as they are.
		db.insertBookmark(27497, 2000L, "czas nowy", "nowa", "");
		db.insertBookmark(3, 1000L, "czas stary", "stara", "");
		db.close();
		return start(ListBookmarks.class, to(ListBookmarks.class)).getListView();
	}

	private static View row(ListView list, int position, int view) {
		// getChildAt counts laid-out rows, and the earlier check shows both bookmarks are laid
		// out.
		return list.getChildAt(position).findViewById(view);
	}

	@Test
	public void theListShowsNewestFirstAndOpensTheVerse() {
		ListView list = list();
		assertEquals(2, list.getChildCount());
		assertEquals("nowa", ((TextView) row(list, 0, R.id.namebookmark_label)).getText().toString());
		assertEquals("czas nowy", ((TextView) row(list, 0, R.id.timelog_label)).getText().toString());
		assertEquals("stara", ((TextView) row(list, 1, R.id.namebookmark_label)).getText().toString());
		row(list, 0, R.id.namebookmark_label).performClick();
		assertEquals(27497, next(Result.class).getIntExtra("id", 0));
		// The time label opens the verse just as the name label does.
		row(list, 1, R.id.timelog_label).performClick();
		assertEquals(3, next(Result.class).getIntExtra("id", 0));
	}

	private static ModifBookmark edit(ListView list, int position, int button, Class<? extends ModifBookmark> screen) {
		row(list, position, button).performClick();
		// The edit screen starts from the intent the row built, so it gets that row's id, name and
		// time.
		return start(screen, next(screen));
	}

	@Test
	public void editingRenamesTheBookmark() {
		ModifBookmark screen = edit(list(), 1, R.id.button_modif, ModifBookmark.class);
		EditText name = (EditText) screen.findViewById(R.id.editText1);
		assertEquals("stara", name.getText().toString());
		name.setText("");
		screen.findViewById(R.id.buttonYES).performClick();
		// With an empty name nothing is started and the screen stays.
		assertNull(next());
		assertEquals("Назва закладки порожня", ShadowToast.getTextOfLatestToast());
		name.setText("Ранок");
		screen.findViewById(R.id.buttonYES).performClick();
		Intent back = next(ListBookmarks.class);
		assertEquals("#0089B6", back.getStringExtra("kolorKT"));
		assertEquals(1.0f, back.getFloatExtra("powiekszenie", 0f), 0f);
		List<Bookmark> all = saved();
		// saved() now returns the renamed bookmark first; its new time is the current clock in
		// milliseconds, far above the other's 2000.
		assertEquals("Ранок", all.get(0).getnamebookmarks());
		assertEquals("nowa", all.get(1).getnamebookmarks());
		assertTrue(all.get(0).gettimelog().contains("год."));
	}

	@Test
	public void deletingAsksAndNoKeepsTheBookmark() {
		ModifBookmark screen = edit(list(), 0, R.id.button_del, DelBookmark.class);
		String question = ((TextView) screen.findViewById(R.id.textview)).getText().toString();
		assertTrue(question, question.contains("nowa") && question.contains("czas nowy"));
		// No deletes nothing but still returns to the list.
		screen.findViewById(R.id.buttonNO).performClick();
		next(ListBookmarks.class);
		assertEquals(2, saved().size());

		// A fresh list is started for the second attempt, and its row 0 is still the newer
		// bookmark.
		screen = edit(start(ListBookmarks.class, to(ListBookmarks.class)).getListView(), 0, R.id.button_del, DelBookmark.class);
		screen.findViewById(R.id.buttonYES).performClick();
		next(ListBookmarks.class);
		List<Bookmark> all = saved();
		assertEquals(1, all.size());
		// Only the older bookmark remains.
		assertEquals("stara", all.get(0).getnamebookmarks());
	}
}
