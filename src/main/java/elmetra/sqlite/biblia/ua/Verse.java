/*
 * Shows the verse numbers of one chapter as a grid and opens the chosen verse in Result. onCreate
 * reads the colour strings, the two scale floats, bookid and chapterid from the Intent extras. It
 * then loads the book's name rows and the chapter's verse rows from DatabaseHandler and closes it
 * before building any views. The header TextViews are styled, and the verse numbers fill an
 * 8-column GridView. A click on a number and every menu item start another activity with the same
 * settings in extras and finish this one, so the values travel from screen to screen only through
 * Intents.
 */
package elmetra.sqlite.biblia.ua;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import elmetra.sqlite.biblia.ua.dbhelper.DatabaseHandler;
import elmetra.sqlite.biblia.ua.model.Baza;

import java.util.List;

public class Verse extends Activity {
	
	/**
	 * kolorKT and kolorKB are passed to Color.parseColor, so both extras must hold colour strings
	 * it accepts, such as "#RRGGBB". All three kolor strings are forwarded unchanged to every
	 * activity started here.
	 */
	String kolorKT, kolorKB, kolorKM,
		   przekazanykolorKT, przekazanykolorKM, przekazanykolorKB,
		   oldkolorKT, oldkolorKM, oldkolorKB,
		   przekazanyoldkolorKT, przekazanyoldkolorKM, przekazanyoldkolorKB;
	/**
	 * Fields default to 0 when an extra is missing, so a missing powiekszenie gives text size 0.
	 * metryka is only forwarded, and powiekszenie is used as a multiplier on text sizes.
	 */
	float przekazanymetryka, przekazanypowiekszenie;
	int przekazanybookid, przekazanychapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.verse);

		Intent intent = getIntent();

		// pobranie przekazanych ustawień
		if(intent.hasExtra("kolorKT")) 
		{
			przekazanykolorKT = intent.getExtras().getString("kolorKT");
			kolorKT=przekazanykolorKT;
		}
		if(intent.hasExtra("kolorKM")) 
		{
			przekazanykolorKM = intent.getExtras().getString("kolorKM");
			kolorKM=przekazanykolorKM;
		}
		if(intent.hasExtra("kolorKB")) 
		{
			przekazanykolorKB = intent.getExtras().getString("kolorKB");
			kolorKB=przekazanykolorKB;
		}
		if(intent.hasExtra("metryka")) przekazanymetryka = intent.getExtras().getFloat("metryka");
		if(intent.hasExtra("powiekszenie")) przekazanypowiekszenie = intent.getExtras().getFloat("powiekszenie");
		if(intent.hasExtra("bookid")) przekazanybookid = intent.getExtras().getInt("bookid");
		if(intent.hasExtra("chapterid")) przekazanychapter = intent.getExtras().getInt("chapterid");

		GridLayout  layout = (GridLayout)findViewById(R.id.gridlayoutvers);
		// The layout background uses kolorKB, the same colour as the header text and stroke.
		layout.setBackgroundColor(Color.parseColor(kolorKB));

		DatabaseHandler db = new DatabaseHandler(this); //pobranie książki, rozdzialu i wersetów
		List<Baza> ksiegi = db.getBookNames(przekazanybookid);
		List<Baza> wersety = db.getVerse(przekazanybookid,przekazanychapter);

		db.close();

		// The header reads index 0 of these arrays, so getBookNames must return at least one row
		// for bookid. Only the first row's testament, name and sigla are shown.
		int rozmiarksiag = ksiegi.size();

		String[] Nazwap = new String[rozmiarksiag];
		String[] Testamentp = new String[rozmiarksiag];
		String[] Siglap = new String[rozmiarksiag];
		int p = 0;
		for (Baza baza : ksiegi) {

			Testamentp[p]=baza.getTestament();
			Nazwap[p]=baza.getBookname();
			Siglap[p]=baza.getSigla();
			p++;
		}

		// The grid shows these strings in query order, and a clicked position indexes back into
		// this same array.
		String[] numeryWersetow = new String[wersety.size()]; 
		p = 0;			 
		for (Baza baza : wersety) {
			numeryWersetow[p]=baza.getVerse();
			p++;
		}

		// textview0 is filled and coloured only on API levels above 34. Below that it keeps
		// whatever the layout gives it.
		if(Build.VERSION.SDK_INT > 34) {
			TextView spisksiag0 = (TextView)findViewById(R.id.textview0);
			// With powiekszenie 1.0 this header is 20sp, against 12sp for the chapter header
			// below.
			spisksiag0.setTextSize(przekazanypowiekszenie * 20);
			spisksiag0.setText("\n AMDG \n");
			spisksiag0.setGravity(Gravity.CENTER_HORIZONTAL);
			spisksiag0.setBackgroundColor(Color.parseColor(kolorKT));// kolor tła
			spisksiag0.setBackgroundResource(R.drawable.fancy_text_selector);
			spisksiag0.setTextColor(Color.parseColor(kolorKB));// kolor czcionki

			// The colours really shown come from recolouring the selector's children: children[0]
			// and children[1] are cast to GradientDrawable. fancy_text_selector must therefore
			// have at least two items that are shape drawables, or these casts and indexes throw.
			StateListDrawable bgDrawable = (StateListDrawable)spisksiag0.getBackground();
	        DrawableContainer.DrawableContainerState containerState = (DrawableContainer.DrawableContainerState)bgDrawable.getConstantState();
	        Drawable[] children = containerState.getChildren();
	        GradientDrawable normalState = (GradientDrawable)children[0];
	        GradientDrawable pressedState = (GradientDrawable)children[1];

	        // Normal and pressed states get the same fill and a 5-pixel kolorKB stroke, so the
	        // header looks the same when pressed.
	        normalState.setColor(Color.parseColor(kolorKT));// kolor tła
	        pressedState.setColor(Color.parseColor(kolorKT));// kolor tła

	        normalState.setStroke(5,Color.parseColor(kolorKB));
	        pressedState.setStroke(5,Color.parseColor(kolorKB));
		}

		TextView spisksiag = (TextView)findViewById(R.id.textview);
		spisksiag.setTextSize(przekazanypowiekszenie * 12);
		// The header holds testament, book name, then sigla with the chapter number in brackets,
		// followed by the prompt to pick a verse.
		String temp = "\n "+" "+Testamentp[0]+":   "+Nazwap[0]+" \n"+" ("+Siglap[0]+" "+
						przekazanychapter+ ")   "+	"Вибери b\u0456рш: \n";
		spisksiag.setText(temp);
		spisksiag.setBackgroundColor(Color.parseColor(kolorKT));		// kolor tła
		spisksiag.setBackgroundResource(R.drawable.fancy_text_selector);
		spisksiag.setTextColor(Color.parseColor(kolorKB));    // kolor czcionki

	        // The same selector recolouring as for textview0, and the same two-shape requirement
	        // on fancy_text_selector.
	        StateListDrawable bgDrawable = (StateListDrawable)spisksiag.getBackground();
	        DrawableContainer.DrawableContainerState containerState = (DrawableContainer.DrawableContainerState)bgDrawable.getConstantState();
	        Drawable[] children = containerState.getChildren();
	        GradientDrawable normalState = (GradientDrawable)children[0];
	        GradientDrawable pressedState = (GradientDrawable)children[1];
	
	        normalState.setColor(Color.parseColor(kolorKT));// kolor tła
	        pressedState.setColor(Color.parseColor(kolorKT));// kolor tła
	
	        normalState.setStroke(5,Color.parseColor(kolorKB));
	        pressedState.setStroke(5,Color.parseColor(kolorKB));

		GridView gridView = (GridView) findViewById(R.id.gridview); 
		// Fixed at 8 columns whatever the screen width, so a chapter of 20 verses fills rows of 8,
		// 8 and 4.
		gridView.setNumColumns(8);

		// The adapter gets the same scale and colours, so the grid cells follow the header
		// styling.
		gridView.setAdapter(new TextViewAdapter(this, przekazanypowiekszenie, numeryWersetow, kolorKT, kolorKB));

		//Po kliknięciu na jeden z wersetów okazuje się Activity "Result" z pełną zawartością wybranego wersetu
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{   
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
			{

				// A new handler is opened per click and closed right after the query, before the
				// next activity starts.
				DatabaseHandler db = new DatabaseHandler(getBaseContext());
				// The verse id is looked up by book, chapter and the verse number in numeryWersetow
				// at the clicked position; idy[0] needs at least one match, and only the first
				// match is used.
				List<Baza> wynik = db.getIdforBookchapterverse(przekazanybookid, przekazanychapter, numeryWersetow[position]);
				db.close();

				//pobieramy indeks wybranego wersetu
				int[] idy = new int[wynik.size()]; 
				int o = 0; 
				for (Baza baza : wynik) {
					idy[o]=baza.getId();
					o++;
				} 

				//Przekazać Id wybranego wersetu do aktywności Result
				Intent myIntent = new Intent(getBaseContext(), Result.class); 
				myIntent.putExtra("id", idy[0]); //Przekazanie  
				myIntent.putExtra("metryka", przekazanymetryka); //dodanie metryki znaków 
				myIntent.putExtra("powiekszenie", przekazanypowiekszenie); 
				myIntent.putExtra("sizik", 3); //sizik - wersja strony wynikowej Result.java
				myIntent.putExtra("kolorKT", kolorKT);
				myIntent.putExtra("kolorKB", kolorKB);
				myIntent.putExtra("kolorKM", kolorKM);

				startActivity(myIntent); 
				// finish() takes this screen off the back stack, so Back from Result does not
				// return to this grid.
				finish();
			}
		});

	}


	/**
	 * Returning true makes the menu defined by R.menu.wynik show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.wynik, menu);
		return true;
	}

	/* Obsługa "Menu Opcji" */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Obsługa elementów listy menu
		String menuZakladkiHELP = getResources().getString(R.string.menuZakladkiHELP);
		// Every branch that opens another screen copies the current settings into its Intent and
		// then finishes this activity. The about branch is the only one that keeps it open.
		Intent intent;
		
		switch (item.getItemId()) {
		case R.id.mabout: 
			Toast.makeText(this, "БІБЛІЯ www", Toast.LENGTH_SHORT).show();

			intent = new Intent(Intent.ACTION_VIEW, Uri
		              .parse("http://www.bible-reader.example/ua/biblia.php/"));
		          startActivity(intent);

			return true;
		// bookid and chapterid are not forwarded here, so the bookmark list starts without a book
		// or chapter. A short title toast is followed by a long toast with the help text.
		case R.id.mbookmark:
			Toast.makeText(this, "Закладки", Toast.LENGTH_SHORT).show();
	        intent = new Intent(this, ListBookmarks.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie);
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(getBaseContext(), menuZakladkiHELP, duration);
			toast.show();

			startActivity(intent);
			finish();
			return true;
		case R.id.mcolor:
			Toast.makeText(this, "Налаштування", Toast.LENGTH_SHORT).show();
			intent = new Intent(this, ColorSettings.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie);
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			// The old colours sent to ColorSettings equal the current ones. NEW_TASK with
			// CLEAR_TASK removes the existing task, so ColorSettings becomes the root screen.
			intent.putExtra("oldkolorKT", kolorKT);
			intent.putExtra("oldkolorKB", kolorKB);
			intent.putExtra("oldkolorKM", kolorKM);
			intent.putExtra("poprzednik", "niekolor");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
			return true;
		// Restarts this screen on the same book and chapter with the scale multiplied by 0.9, e.g.
		// 1.0 becomes 0.9 and the header drops from 12sp to 10.8sp.
		case R.id.mminus:
			Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();
			intent = new Intent(this, Verse.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie * 0.9f );
			intent.putExtra("bookid", przekazanybookid );
			intent.putExtra("chapterid", przekazanychapter );
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			startActivity(intent); 
			finish();
			return true;
		case R.id.mplus:
			Toast.makeText(this, "     +  ", Toast.LENGTH_SHORT).show();
			intent = new Intent(this, Verse.class);
			intent.putExtra("metryka", przekazanymetryka);
			// 1.111111111 is close to the inverse of 0.9, so plus after minus gives 0.9 *
			// 1.111111111 ≈ 1.0 and returns to the earlier size.
			intent.putExtra("powiekszenie", przekazanypowiekszenie * 1.111111111f );
			intent.putExtra("bookid", przekazanybookid );
			intent.putExtra("chapterid", przekazanychapter );
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			startActivity(intent); 
			finish();
			return true;
		// Search and Testament get only the scale and colour extras, not the current book or
		// chapter.
		case R.id.msearch:
			Toast.makeText(this, "Пошук", Toast.LENGTH_SHORT).show();
			intent = new Intent(this, Search.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie);
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			startActivity(intent);
			finish();
			return true;
		case R.id.mtestament:
			Toast.makeText(this, "Заповіт", Toast.LENGTH_SHORT).show();
			intent = new Intent(this, Testament.class);
			intent.putExtra("metryka", przekazanymetryka);
			intent.putExtra("powiekszenie", przekazanypowiekszenie);
			intent.putExtra("kolorKT", kolorKT);
			intent.putExtra("kolorKB", kolorKB);
			intent.putExtra("kolorKM", kolorKM);
			startActivity(intent);
			finish();

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
