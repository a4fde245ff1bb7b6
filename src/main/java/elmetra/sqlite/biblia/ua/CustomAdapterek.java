/*
 * Passes every argument unchanged to CustomAdapter, so its rows look and behave exactly like the
 * parent's.
 */
package elmetra.sqlite.biblia.ua;

import android.content.Context;

/**
 * The reading list of Result: CustomAdapter under the name Result uses.
 */
public class CustomAdapterek extends CustomAdapter {

	public CustomAdapterek(float powiekszenie, int esizik, Context context, String szukanytekst,
			String[] ViewValues, String kolorKT, String kolorKB, String kolorKM) {
		super(powiekszenie, esizik, context, szukanytekst, ViewValues, kolorKT, kolorKB, kolorKM);
	}
}
