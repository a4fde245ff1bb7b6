/*
 * Reuses ModifBookmark's screen and its Yes/No wiring. It hides the name field after the parent
 * has built it, and swaps in a question title and a deletion by id. tak always returns true, so
 * Yes always leads back to the list.
 */
package elmetra.sqlite.biblia.ua;

import android.os.Bundle;
import android.view.View;

import elmetra.sqlite.biblia.ua.dbhelper.DatabaseHandler;

/**
 * Asks before a bookmark is deleted: its name and time are shown, Yes removes it, No keeps it, and
 * both go back to ListBookmarks as ModifBookmark does.
 */
public class DelBookmark extends ModifBookmark {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEdit.setVisibility(View.GONE);
	}

	@Override
	String tytul() {
		return getResources().getString(R.string.USUNZAKLADKE) + "\n\n" + przekazanynamebookmarks + "\n" + przekazanytimelog;
	}

	@Override
	boolean tak() {
		DatabaseHandler db = new DatabaseHandler(this);
		db.deleteBookmark(przekazanyid);
		db.close();
		return true;
	}
}
