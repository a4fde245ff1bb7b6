/*
 * onCreate reads the bookmark and display settings from the intent extras into fields, paints the
 * screen with them and wires two buttons. Yes calls tak() and goes back only when it returns true;
 * No goes back at once. tytul() and tak() are the points DelBookmark overrides. wroc() hands the
 * zoom and colours on to ListBookmarks so that screen looks the same.
 */
package elmetra.sqlite.biblia.ua;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import elmetra.sqlite.biblia.ua.dbhelper.DatabaseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Renames the bookmark that BookmarkAdapterek hands on (ViewValuesId, ViewValuesnamebookmarks,
 * ViewValuestimelog). Yes saves the name with the time of the change, No saves nothing; both go
 * back to ListBookmarks with the zoom and the colours.
 */
public class ModifBookmark extends Activity {

	/**
	 * przekazanymetryka is not used here beyond being passed back by wroc().
	 */
	float przekazanymetryka, przekazanypowiekszenie;
	int przekazanyid;
	String przekazanynamebookmarks, przekazanytimelog;
	String kolorKT, kolorKB, kolorKM;
	EditText mEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zakladka);

		Bundle extras = getIntent().getExtras();
		przekazanymetryka = extras.getFloat("metryka");
		przekazanypowiekszenie = extras.getFloat("powiekszenie");
		przekazanyid = extras.getInt("ViewValuesId");
		przekazanynamebookmarks = extras.getString("ViewValuesnamebookmarks");
		przekazanytimelog = extras.getString("ViewValuestimelog");
		kolorKT = extras.getString("kolorKT");
		kolorKB = extras.getString("kolorKB");
		kolorKM = extras.getString("kolorKM");

		findViewById(R.id.linearlayoutlb).setBackgroundColor(Color.parseColor(kolorKB));
		TextView tv = (TextView) findViewById(R.id.textview);
		tv.setTextColor(Color.parseColor(kolorKM));
		// tytul() runs only after the extras are stored, since DelBookmark's version reads the
		// name and time fields.
		tv.setText(tytul());
		// mEdit is assigned here so a subclass can change it after super.onCreate returns.
		mEdit = (EditText) findViewById(R.id.editText1);
		mEdit.setText(przekazanynamebookmarks);
		mEdit.setTextColor(Color.parseColor(kolorKM));

		Button buttonYES = (Button) findViewById(R.id.buttonYES);
		buttonYES.setTextColor(Color.WHITE);
		buttonYES.setBackgroundColor(Color.rgb(26, 116, 23));
		buttonYES.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A false result, as for an empty name, leaves the user on this screen to correct
				// it.
				if (tak()) {
					wroc();
				}
			}
		});
		Button buttonNO = (Button) findViewById(R.id.buttonNO);
		buttonNO.setTextColor(Color.WHITE);
		buttonNO.setBackgroundColor(Color.rgb(249, 13, 13));
		buttonNO.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				wroc();
			}
		});
	}

	String tytul() {
		return getResources().getString(R.string.ZMIENZAKLADKE);
	}

	/**
	 * Saves the typed name; an empty one saves nothing and keeps this screen open.
	 */
	boolean tak() {
		String nazwa = mEdit.getText().toString();
		if ("".equals(nazwa)) {
			Toast.makeText(this, getResources().getString(R.string.NAZWAZAKLADKIPUSTA), Toast.LENGTH_SHORT).show();
			return false;
		}
		// The same time text as Result writes for a new bookmark.
		Date teraz = new Date();
		String wzor = "E yyyy.MM.dd '" + getResources().getString(R.string.godzinaskrot) + "' HH:mm:ss";
		// The Ukrainian locale decides the day name written for the E field; the hour label is
		// quoted so the pattern takes it as literal text.
		String datka = new SimpleDateFormat(wzor, new Locale("uk")).format(teraz);
		DatabaseHandler db = new DatabaseHandler(this);
		// The epoch time in milliseconds is stored next to the readable text, so a renamed
		// bookmark carries a newer time than before.
		db.updateBookmark(przekazanyid, teraz.getTime(), datka, nazwa, "");
		db.close();
		return true;
	}

	void wroc() {
		Intent i = new Intent(this, ListBookmarks.class);
		i.putExtra("metryka", przekazanymetryka);
		i.putExtra("powiekszenie", przekazanypowiekszenie);
		i.putExtra("kolorKT", kolorKT);
		i.putExtra("kolorKB", kolorKB);
		i.putExtra("kolorKM", kolorKM);
		startActivity(i);
		// finish() drops this screen from the back stack, so Back from the list does not return
		// here.
		finish();
	}
}
