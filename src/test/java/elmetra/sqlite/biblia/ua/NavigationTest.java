/*
 * Walks the four selection grids with the data launch() prepares. Each test builds one screen,
 * reads its cells through the adapter, taps a cell and checks the extra the next screen receives.
 */
package elmetra.sqlite.biblia.ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J2 to J5: testaments, books, chapters and verses, each opening the next. */
public class NavigationTest extends AppTestBase {

	@Test
	public void testamentsOpenBooksSearchAndBookmarks() {
		Testament screen = start(Testament.class, launch());
		GridView testaments = (GridView) screen.findViewById(R.id.gridview);
		assertEquals("СЗ|НЗ|", cells(testaments));
		// The second testament cell comes out right when the first cell is passed back for reuse.
		assertEquals("НЗ", recycled(testaments, 1));
		tap(testaments, 1);
		assertEquals("НЗ", next(Book.class).getStringExtra("testament"));

		GridView second = (GridView) screen.findViewById(R.id.gridview2);
		// The second grid's cell 1 is the bookmarks entry, and cell 0 opens Search.
		assertEquals(screen.getString(R.string.levelaZakladki), recycled(second, 1));
		tap(second, 0);
		next(Search.class);
		tap(second, 1);
		assertEquals("#0089B6", next(ListBookmarks.class).getStringExtra("kolorKT"));
		// Opening the bookmarks also shows the help toast.
		assertTrue(ShadowToast.showedToast(screen.getString(R.string.menuZakladkiHELP)));
	}

	@Test
	public void booksShowSiglaAndOpenChapters() {
		launch();
		Book screen = start(Book.class, to(Book.class).putExtra("testament", "НЗ"));
		GridView books = (GridView) screen.findViewById(R.id.gridview);
		assertEquals("Кн3|Кн4|", cells(books));
		tap(books, 1);
		// The second book of this testament has book id 41.
		assertEquals(41, next(Chapter.class).getIntExtra("bookid", 0));
	}

	@Test
	public void chaptersShowTheBookAndOpenVerses() {
		launch();
		Chapter screen = start(Chapter.class, to(Chapter.class).putExtra("bookid", 2));
		String header = ((TextView) screen.findViewById(R.id.textview)).getText().toString();
		// The header shows the testament, the book name and its sigla in parentheses.
		assertTrue(header, header.contains("СЗ:   Книга друга") && header.contains("(Кн2)"));
		GridView chapters = (GridView) screen.findViewById(R.id.gridview);
		assertEquals("1|2|", cells(chapters));
		tap(chapters, 1);
		Intent verse = next(Verse.class);
		assertEquals(2, verse.getIntExtra("bookid", 0));
		// The cell at position 1 is chapter 2, passed along with the book id.
		assertEquals(2, verse.getIntExtra("chapterid", 0));
	}

	@Test
	public void versesOpenResultAtTheirId() {
		launch();
		Verse screen = start(Verse.class, to(Verse.class).putExtra("bookid", 41).putExtra("chapterid", 2));
		GridView verses = (GridView) screen.findViewById(R.id.gridview);
		assertEquals("1|2|3|", cells(verses));
		tap(verses, 2);
		// Verse 3 of book 41, chapter 2 opens Result at id 27506.
		assertEquals(27506, next(Result.class).getIntExtra("id", 0));
	}
}
