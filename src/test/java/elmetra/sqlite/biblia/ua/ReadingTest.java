/*
 * Exercises the reading and search screens. Result lists a range of rows around a verse and
 * scrolls to it. Its ZoomListView enlarges on a two-finger spread and then maps a tap to the row
 * drawn under the finger. Search lists matching verses with the term coloured. The pinch is faked
 * with hand-built MotionEvents, and the looper is idled so posted and delayed work finishes before
 * each check.
 */
package elmetra.sqlite.biblia.ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** J6 read and J7 search. */
public class ReadingTest extends AppTestBase {

	private static Result read(int id) {
		return start(Result.class, to(Result.class).putExtra("id", id).putExtra("sizik", 3));
	}

	/** The list is scrolled away from its top and the row is on screen. */
	private static void assertShown(ListView list, int row) {
		// The visible range goes into the failure messages.
		String seen = list.getFirstVisiblePosition() + ".." + list.getLastVisiblePosition();
		// A first visible position above 0 proves the list scrolled rather than happening to show
		// the row at the top.
		assertTrue(seen, list.getFirstVisiblePosition() > 0);
		assertTrue(seen, list.getFirstVisiblePosition() <= row && row <= list.getLastVisiblePosition());
	}

	@Test
	public void resultListsTheRangeOfTheVerseAndScrollsToIt() {
		launch();
		ListView list = read(2).getListView();
		assertTrue(list instanceof ZoomListView);
		// Verse id 2 yields 12 rows, and its own row, index 1, must be on screen.
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("    Кн1 1,2:\nПастух вивів отару на зелений схил.", list.getAdapter().getItem(1));
		assertShown(list, 1);

		list = read(27504).getListView();
		assertEquals(12, list.getAdapter().getCount());
		// Id 27504 also yields 12 rows, and row 9 must be on screen.
		assertEquals("    Кн4 2,1:\nВосени хліб звезли до комори.", list.getAdapter().getItem(9));
		assertShown(list, 9);
	}

	private static Bitmap picture(View view) {
		Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(picture));
		return picture;
	}

	/** Two fingers: the first moves from (x, 200), the second stays at (220, 200). */
	private static MotionEvent fingers(int action, float x) {
		PointerProperties[] ids = { new PointerProperties(), new PointerProperties() };
		ids[0].id = 0;
		ids[1].id = 1;
		PointerCoords[] at = { new PointerCoords(), new PointerCoords() };
		at[0].x = x;
		at[0].y = at[1].y = 200;
		at[1].x = 220;
		long now = SystemClock.uptimeMillis();
		// The arguments after the coordinates are meta state 0, button state 0, precision 1 on
		// both axes, device 0, edge flags 0, source 0 and flags 0.
		return MotionEvent.obtain(now, now, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private static MotionEvent finger(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, x, y, 0);
	}

	/** Spreads two fingers apart on the list, level with each other. */
	private static void pinch(ListView list) {
		list.dispatchTouchEvent(finger(MotionEvent.ACTION_DOWN, 180, 200));
		// Pointer index 1 placed in the action's index bits marks the second finger going down, 40
		// pixels from the first.
		list.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 180));
		// 58 moves take the moving finger from 170 to -400, widening the gap from 50 to 620
		// pixels, about 15 times the starting 40.
		for (float x = 170; x >= -400; x -= 10) {
			list.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, x));
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theReadingListZoomsByPinch() {
		launch();
		ListView list = read(1).getListView();
		Bitmap before = picture(list);
		pinch(list);
		// sameAs compares the two pictures pixel by pixel.
		assertFalse(before.sameAs(picture(list)));
	}

	@Test
	public void aTapOnTheZoomedListOpensTheVerseDrawnUnderIt() {
		launch();
		ListView list = read(1).getListView();
		pinch(list);
		// Cancel ends the gesture, and two seconds of idling let any delayed work from it finish.
		list.dispatchTouchEvent(finger(MotionEvent.ACTION_CANCEL, -400, 200));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// The pinch spreads the fingers far enough for the largest zoom, three times from the top.
		View row = list.getChildAt(0);
		// For a row from top 0 to bottom 50, the tap lands at 3 × 25 = 75.
		float under = 3 * (row.getTop() + row.getBottom()) / 2f;
		list.dispatchTouchEvent(finger(MotionEvent.ACTION_DOWN, 100, under));
		list.dispatchTouchEvent(finger(MotionEvent.ACTION_UP, 100, under));
		// The list's click runs after the finger lifts, so the looper is idled again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		String verse = (String) list.getAdapter().getItem(list.getFirstVisiblePosition());
		String name = nameField(ShadowAlertDialog.getLatestAlertDialog()).getText().toString();
		// Both texts are compared up to the first colon, which covers the sigla with chapter and
		// verse.
		assertEquals(verse.substring(0, verse.indexOf(':')), name.substring(0, name.indexOf(':')));
	}

	private static Search search(String text) {
		Search screen = start(Search.class, to(Search.class));
		((EditText) screen.findViewById(R.id.editText1)).setText(text);
		screen.findViewById(R.id.button1).performClick();
		return screen;
	}

	@Test
	public void searchListsTheVersesThatHoldTheTextAndMarksIt() {
		launch();
		Search screen = search("криниці");
		ListView list = screen.getListView();
		assertEquals(2, list.getAdapter().getCount());
		TextView row = (TextView) list.getAdapter().getView(1, null, list);
		assertEquals("Кн2 1,3:\nЗорі вказували їм дорогу до криниці.", row.getText().toString());
		Spanned marked = (Spanned) row.getText();
		ForegroundColorSpan[] spans = marked.getSpans(0, marked.length(), ForegroundColorSpan.class);
		// The term occurs once in the row, so exactly one colour span is expected.
		assertEquals(1, spans.length);
		assertEquals("криниці", marked.subSequence(marked.getSpanStart(spans[0]), marked.getSpanEnd(spans[0])).toString());
		// Setting the alpha bits to full compares only the colour, whatever alpha the span holds.
		assertEquals(Color.parseColor("#0089B6"), spans[0].getForegroundColor() | 0xFF000000);
		assertEquals("криниці", ((EditText) screen.findViewById(R.id.editText1)).getText().toString());

		tap(list, 1);
		// Row 1 opens Result at id 9.
		assertEquals(9, next(Result.class).getIntExtra("id", 0));
	}

	@Test
	public void emptySearchTextGivesNoList() {
		launch();
		// An empty text leaves the screen without any list adapter.
		assertNull(search("").getListAdapter());
	}

	@Test
	public void listSizeStaysWithinOneToSix() {
		launch();
		for (Class<?> screen : new Class<?>[] { Search.class, Result.class }) {
			Intent top = to(screen).putExtra("id", 1).putExtra("sizik", 6);
			// asSubclass gives the class the Activity bound that start() needs.
			menu(start(screen.asSubclass(android.app.Activity.class), top), R.id.mplus);
			// Plus at the largest size 6 leaves it at 6, and minus at 1 leaves it at 1.
			assertEquals(6, next().getIntExtra("sizik", 0));
			Intent bottom = to(screen).putExtra("id", 1).putExtra("sizik", 1);
			menu(start(screen.asSubclass(android.app.Activity.class), bottom), R.id.mminus);
			assertEquals(1, next().getIntExtra("sizik", 0));
		}
	}
}
