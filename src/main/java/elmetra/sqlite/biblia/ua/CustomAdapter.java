/*
 * Turns an array of verse rows into list cells. getView reuses or inflates the row layout and
 * applies the three colours. It scales the text when esizik is 1 to 6, then wraps every occurrence
 * of the searched text in a kolorKT font tag before passing the escaped row to Html.fromHtml. The
 * adapter keeps no state beyond what the constructor receives.
 */
package elmetra.sqlite.biblia.ua;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * List of verse rows ("sigla chapter,verse:" and the text) in kolorKM on kolorKB. The searched
 * text is marked in kolorKT; sizik 1 to 6 gives 12 to 22 times the zoom.
 */
public class CustomAdapter extends BaseAdapter {

	private final Context context;
	private final String szukanytekst;
	private final String[] ViewValues;
	private final float przekazanypowiekszenie;
	private final int esizik;
	private final String kolorKT;
	private final String kolorKB;
	private final String kolorKM;

	public CustomAdapter(float powiekszenie, int esizik, Context context, String szukanytekst,
			String[] ViewValues, String kolorKT, String kolorKB, String kolorKM) {
		this.przekazanypowiekszenie = powiekszenie;
		this.esizik = esizik;
		this.context = context;
		this.szukanytekst = szukanytekst;
		this.ViewValues = ViewValues;
		this.kolorKT = kolorKT;
		this.kolorKB = kolorKB;
		this.kolorKM = kolorKM;
	}

	public int getCount() {
		return ViewValues.length;
	}

	public Object getItem(int position) {
		return ViewValues[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflation happens only for a new cell; a recycled cell keeps its views, so
			// everything below is set again on every call.
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.lsitemwynik, parent, false);
		}
		TextView wynik_label = (TextView) convertView.findViewById(R.id.wynik_label);
		wynik_label.setTextColor(Color.parseColor(kolorKM));
		wynik_label.setBackgroundColor(Color.parseColor(kolorKB));
		if (esizik >= 1 && esizik <= 6) {
			// esizik 3 at zoom 1.0 gives (10 + 2 × 3) × 1.0 = 16 sp; outside 1 to 6 the layout's
			// own size stays.
			wynik_label.setTextSize((10 + 2 * esizik) * przekazanypowiekszenie);
		}
		// Both texts are escaped the same way, so the search still matches and markup-like
		// characters in a verse show as text; the replace is case-sensitive and marks every
		// occurrence.
		String wiersz = TextUtils.htmlEncode(ViewValues[position]);
		String slowo = TextUtils.htmlEncode(szukanytekst);
		wiersz = wiersz.replace(slowo, "<font color=\"" + kolorKT + "\">" + slowo + "</font>");
		// Newlines become <br> because HTML treats them as plain spaces.
		wynik_label.setText(Html.fromHtml(wiersz.replace("\n", "<br>")));
		return convertView;
	}
}
