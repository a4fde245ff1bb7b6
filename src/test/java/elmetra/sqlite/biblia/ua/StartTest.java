/*
 * Tests the start-up path driven through launch(): the first run places bibliaua.sqlite3 in the
 * app's database directory, colours stored through DatabaseHandler reach the Testament intent
 * extras at the next launch, and a file whose dbVersion is below 2 is replaced on the next launch
 * while a current one keeps its data. Handles from db() are closed before the next launch or raw
 * open.
 */
package elmetra.sqlite.biblia.ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import elmetra.sqlite.biblia.ua.dbhelper.DatabaseHandler;
import elmetra.sqlite.biblia.ua.dbhelper.ExternalDbOpenHelper;

/** J1: the database is placed, the stored colours are read and Testament opens with them. */
public class StartTest extends AppTestBase {

	@Test
	public void firstRunCopiesTheDatabaseAndOpensTestament() {
		Intent testament = launch();
		File file = RuntimeEnvironment.getApplication().getDatabasePath("bibliaua.sqlite3");
		assertTrue(file.exists());
		// A fresh file gives a zoom extra of 1.0 and no bookmarks; the 0f default makes a missing
		// extra fail the check.
		assertEquals(1.0f, testament.getFloatExtra("powiekszenie", 0f), 0f);
		assertEquals("#0089B6", testament.getStringExtra("kolorKT"));
		assertEquals("#ffffff", testament.getStringExtra("kolorKB"));
		assertEquals("#000000", testament.getStringExtra("kolorKM"));
		DatabaseHandler db = db();
		assertEquals(0, db.getAllBookmarks().size());
		db.close();
	}

	@Test
	public void storedColoursAreReadAtTheNextLaunch() {
		launch();
		DatabaseHandler db = db();
		db.updateColor(1, "#62bcfa", "#FFFFF0", "#5e0231");
		db.close();
		Intent testament = launch();
		assertEquals("#62bcfa", testament.getStringExtra("kolorKT"));
		assertEquals("#FFFFF0", testament.getStringExtra("kolorKB"));
		assertEquals("#5e0231", testament.getStringExtra("kolorKM"));
	}

	@Test
	public void aFileOfTheSameVersionIsKeptAnOlderOneReplaced() {
		launch();
		DatabaseHandler db = db();
		// The bookmark marks the file, because it survives a relaunch only if the file is kept.
		db.insertBookmark(3, 1000L, "czas", "moja", "");
		db.close();
		launch();
		db = db();
		assertEquals(1, db.getAllBookmarks().size());
		db.close();

		String path = RuntimeEnvironment.getApplication().getDatabasePath("bibliaua.sqlite3").getPath();
		SQLiteDatabase raw = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
		// Lowering version_id to 1 makes the file older than version 2, so the next launch must
		// replace it, which drops the bookmark and restores version 2.
		raw.execSQL("UPDATE dbVersion SET version_id = 1");
		raw.close();
		launch();
		db = db();
		assertEquals(0, db.getAllBookmarks().size());
		db.close();
		raw = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(2, DatabaseUtils.longForQuery(raw, "SELECT version_id FROM dbVersion", null));
		raw.close();
	}

	@Test
	public void theOpenHelperReopensItsOwnFileAfterAnotherHelperAndAClose() {
		ExternalDbOpenHelper bible = new ExternalDbOpenHelper(RuntimeEnvironment.getApplication(), "bibliaua.sqlite3", 2);
		// A second helper for a different file must not redirect the first one, and openDataBase
		// must still work after close.
		new ExternalDbOpenHelper(RuntimeEnvironment.getApplication(), "inna.sqlite3", 2);
		assertEquals(2, DatabaseUtils.longForQuery(bible.openDataBase(), "SELECT version_id FROM dbVersion", null));
		bible.close();
		assertEquals(2, DatabaseUtils.longForQuery(bible.openDataBase(), "SELECT version_id FROM dbVersion", null));
		bible.close();
	}
}
