/*
 * Drives the colour settings through ColorSettings and the Kolory palette. A palette tap returns
 * to ColorSettings with the new colour and the old one beside it. Yes stores the three colours and
 * No restores the old ones. stored() reads the first colour row back from the database to see what
 * was saved.
 */
package elmetra.sqlite.biblia.ua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import elmetra.sqlite.biblia.ua.dbhelper.DatabaseHandler;
import elmetra.sqlite.biblia.ua.model.Kolor;

/** J12: a palette colour replaces one of the three, Так saves them, Ні goes back. */
public class ColorsTest extends AppTestBase {

	private static Kolor stored() {
		DatabaseHandler db = db();
		Kolor row = db.getAllKolors().get(0);
		db.close();
		return row;
	}

	@Test
	public void aChosenColourIsSavedAndUsedFromThenOn() {
		Testament testament = start(Testament.class, launch());
		menu(testament, R.id.mcolor);
		ColorSettings settings = start(ColorSettings.class, next(ColorSettings.class));
		settings.findViewById(R.id.buttonKT).performClick();
		Intent palette = next(Kolory.class);
		// poprzednik tells the palette which of the three colours it replaces.
		assertEquals("text", palette.getStringExtra("poprzednik"));
		Kolory kolory = start(Kolory.class, palette);
		GridView grid = (GridView) kolory.findViewById(R.id.gridview);
		assertEquals(168, grid.getAdapter().getCount());
		// Palette cell 3 is #62bcfa.
		tap(grid, 3);
		Intent back = next(ColorSettings.class);
		assertEquals("#62bcfa", back.getStringExtra("kolorKT"));
		// The previous text colour travels as oldkolorKT so No can restore it.
		assertEquals("#0089B6", back.getStringExtra("oldkolorKT"));

		settings = start(ColorSettings.class, back);
		settings.findViewById(R.id.buttonYES).performClick();
		assertEquals("#62bcfa", next(Testament.class).getStringExtra("kolorKT"));
		assertEquals("#62bcfa", stored().getkolorKT());
		// A fresh launch now hands on the saved colour instead of the default.
		assertEquals("#62bcfa", launch().getStringExtra("kolorKT"));
	}

	/**
	 * Builds the settings screen with the given new colours and the defaults as the old ones.
	 */
	private static ColorSettings settings(String kt, String kb, String km) {
		return start(ColorSettings.class, to(ColorSettings.class).putExtra("kolorKT", kt)
				.putExtra("kolorKB", kb).putExtra("kolorKM", km).putExtra("oldkolorKT", "#0089B6")
				.putExtra("oldkolorKB", "#ffffff").putExtra("oldkolorKM", "#000000"));
	}

	@Test
	public void colourRulesRefuseEqualColoursAndARedBackground() {
		launch();
		// Text and background differ only in letter case, and the pair is still refused as equal.
		settings("#ffffff", "#FFFFFF", "#000000").findViewById(R.id.buttonYES).performClick();
		assertNull(next());
		assertEquals("Кольори мають відрізнятися", ShadowToast.getTextOfLatestToast());
		// Distinct colours with a red background are refused with a different toast.
		settings("#0089B6", "#FF0000", "#000000").findViewById(R.id.buttonYES).performClick();
		assertNull(next());
		assertEquals("Вибери інший колір тла", ShadowToast.getTextOfLatestToast());
		assertEquals("#ffffff", stored().getkolorKB());
	}

	@Test
	public void noGoesBackWithTheOldColours() {
		launch();
		settings("#62bcfa", "#FFFFF0", "#5e0231").findViewById(R.id.buttonNO).performClick();
		Intent testament = next(Testament.class);
		assertEquals("#0089B6", testament.getStringExtra("kolorKT"));
		assertEquals("#ffffff", testament.getStringExtra("kolorKB"));
		assertEquals("#000000", testament.getStringExtra("kolorKM"));
		assertEquals("#0089B6", stored().getkolorKT());
		// showedToast matches any toast shown during the test, not only the latest.
		assertTrue(ShadowToast.showedToast("Кольори не змінено"));
	}
}
