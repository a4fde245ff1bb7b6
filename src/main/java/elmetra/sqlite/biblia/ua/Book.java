/*
 * Shows the books of one testament as a six-column grid of sigla and opens the chapter screen for
 * the book the user taps. Display settings arrive as intent extras in onCreate: a scale factor, a
 * metric value and three colour strings. They style the header views and the grid adapter, and
 * every screen this one starts receives them again. The sigla and their book ids are read from the
 * database once, into two parallel arrays, so a grid position maps to a book id. Every options
 * entry except about starts another screen and finishes this one; the zoom entries restart Book
 * itself with a rescaled factor.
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

@SuppressWarnings("deprecation")
public class Book extends Activity {
	
	/**
	 * Read from the intent only to be passed on to every screen this one starts.
	 */
	float przekazanymetryka;
	/**
	 * Text scale factor. It multiplies the base sizes 20 and 12 below and goes to the grid
	 * adapter. The zoom menu entries rescale it. If the extra is absent it stays 0, and the texts
	 * scaled here get size 0.
	 */
	float przekazanypowiekszenie;
	/**
	 * Testament key that drives the sigla query and appears in the caption text. The zoom restarts
	 * forward it so the same list reappears.
	 */
	String przekazanytestament;
	
	/**
	 * KB colours the backgrounds, borders and header text, KT fills the header boxes and goes to
	 * the adapter, and KM is only passed on. Each must be a string that Color.parseColor accepts.
	 */
	String kolorKM;
	String kolorKT;
	String kolorKB;

	String oldkolorKT;
	String oldkolorKM;
	String oldkolorKB;
    
	String przekazanyoldkolorKT;
	String przekazanyoldkolorKM;
	String przekazanyoldkolorKB;
	
	String przekazanykolorKT;
	String przekazanykolorKM;
	String przekazanykolorKB;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

          super.onCreate(savedInstanceState);
		      setContentView(R.layout.book);
		
		Intent i = getIntent();

		// Each extra is read only when present, so a missing key leaves its field at the default,
		// null or 0.
		if (i.hasExtra("kolorKT")) {
			przekazanykolorKT = i.getExtras().getString("kolorKT");
			this.kolorKT = przekazanykolorKT;
		}
		if (i.hasExtra("kolorKM")) {
			przekazanykolorKM = i.getExtras().getString("kolorKM");
			this.kolorKM = przekazanykolorKM;
		}	
		
		if (i.hasExtra("kolorKB")) {
			przekazanykolorKB = i.getExtras().getString("kolorKB");
			this.kolorKB = przekazanykolorKB;
		}
		
		if (i.hasExtra("metryka")) {
			przekazanymetryka = i.getExtras().getFloat("metryka");
		}

		if (i.hasExtra("powiekszenie")) {
			przekazanypowiekszenie = i.getExtras().getFloat("powiekszenie");
		}
		
		if (i.hasExtra("testament")) {
			przekazanytestament = i.getExtras().getString("testament");
		}

		//------------------------------

		GridLayout gridlayout = (GridLayout) findViewById(R.id.gridlayoutbook);

		// Requires kolorKB from the intent, because Color.parseColor throws on null or an
		// unparsable value.
		gridlayout.setBackgroundColor(Color.parseColor(kolorKB));

		//------------------------------

		DatabaseHandler db = new DatabaseHandler(this);
		
		// Reading the book sigla of the chosen testament
		List<Baza> books = db.getBookSigla(przekazanytestament);
		// Closed right after the single query; the returned list already holds everything this
		// screen uses.
		db.close();
		
		// Both arrays are filled in the list's order, so index j holds the sigla shown in grid
		// cell j and the book id that cell opens.
		String[] Siglas = new String[books.size()];
		int   [] BooksId = new int[books.size()];
		int j=0;
		for (Baza cn : books)
		{
			//-------------------------------
			Siglas[j] = cn.getSigla();
			//-------------------------------
			BooksId [j] = cn.getBookid();
			//-------------------------------			
			j++;
		}
		
		
		TextView member;
		GridView gridview;
		
		// The top header is styled only on API levels above 34; on older levels it keeps whatever
		// the layout defines.
		if (android.os.Build.VERSION.SDK_INT > 34 ){
			
		member     = (TextView) findViewById(R.id.textview0);
		member.setTextSize(  20.0f *przekazanypowiekszenie);
		member.setText(   "\n AMDG \n"  );
		member.setGravity(Gravity.CENTER_HORIZONTAL);
		//-----------
		member.setBackgroundColor(Color.parseColor(kolorKT));
		// Replaces the plain colour set just above with the selector drawable, whose states are
		// recoloured next.
		member.setBackgroundResource(R.drawable.fancy_text_selector);
		//-----------	
		member.setTextColor(Color.parseColor(kolorKB));
		// The selector's first child is taken as the normal state and the second as pressed. Both
		// must be GradientDrawables or the casts throw. Each gets the KT fill and a 5-pixel KB
		// border, so pressing shows no colour change.
		StateListDrawable stateButton = (StateListDrawable) member.getBackground();
	    DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) stateButton.getConstantState();
	    Drawable[] drawableItems = dcs.getChildren();
	    GradientDrawable normalState = (GradientDrawable) drawableItems[0];
	    normalState.setColor(Color.parseColor(kolorKT));
	    GradientDrawable pressedState = (GradientDrawable) drawableItems[1];
	    pressedState.setColor(Color.parseColor(kolorKT));
	    normalState.setStroke(5, Color.parseColor(kolorKB));
	    pressedState.setStroke(5, Color.parseColor(kolorKB));
		//-----------	
	    
		}

		// The testament caption gets the same selector treatment as the header, but on every API
		// level.
		member     = (TextView) findViewById(R.id.textview);
		member.setTextSize( 12.0f *  przekazanypowiekszenie);
		member.setText(   "\n   "+ przekazanytestament  + "    Вибери Книги: " +"\n");
		//-----------
		member.setBackgroundColor(Color.parseColor(kolorKT));
		member.setBackgroundResource(R.drawable.fancy_text_selector);
		//-----------
	    member.setTextColor(Color.parseColor(kolorKB));
	    StateListDrawable stateButton2 = (StateListDrawable) member.getBackground();
	    DrawableContainer.DrawableContainerState dcs2 = (DrawableContainer.DrawableContainerState) stateButton2.getConstantState();
	    Drawable[] drawableItems2 = dcs2.getChildren();
	    GradientDrawable normalState2 = (GradientDrawable) drawableItems2[0];
	    normalState2.setColor(Color.parseColor(kolorKT));
	    GradientDrawable pressedState2 = (GradientDrawable) drawableItems2[1];
	    pressedState2.setColor(Color.parseColor(kolorKT));
	    normalState2.setStroke(5, Color.parseColor(kolorKB));
	    pressedState2.setStroke(5, Color.parseColor(kolorKB));
		//-----------	    
	    //-----------	
		gridview = (GridView) findViewById(R.id.gridview);
		// Six columns at every scale; the adapter sizes each sigla cell using the scale factor.
		gridview.setNumColumns(6);

		gridview.setAdapter(new TextViewAdapter(this, przekazanypowiekszenie ,  Siglas , kolorKT, kolorKB ));
	    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,      
					int position, long id) {
				// position indexes BooksId directly because the adapter was given Siglas in the
				// same order.
				Intent intent = new Intent(getBaseContext(), Chapter.class);
				
				//-------------------------------
				intent.putExtra("bookid", BooksId[position]);
				//-------------------------------
				intent.putExtra("metryka", przekazanymetryka);
				intent.putExtra("powiekszenie", przekazanypowiekszenie);
				intent.putExtra("kolorKT", kolorKT);
				intent.putExtra("kolorKB", kolorKB);
				intent.putExtra("kolorKM", kolorKM);
				startActivity(intent);
				// With this screen finished, Back from the chapter screen does not return to the
				// book grid.
				finish();
			} 		
		});		
		
	}

    @Override
	public boolean onCreateOptionsMenu(Menu menu)
	{        
		MenuInflater inflater = getMenuInflater();
		// Fills the menu from the wynik resource; returning true makes the menu show.
		inflater.inflate(R.menu.wynik, menu);
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// when user press button- Toast message sent to him
				String menusearch    = getResources().getString(R.string.menuSzukaj);
				String menubookmarks = getResources().getString(R.string.menuZakladki);
				String menubookmarksHELP = getResources().getString(R.string.menuZakladkiHELP);
				String menusettings    = getResources().getString(R.string.menuUstawienia);
				String www    = getResources().getString(R.string.menuwww);
				String adreswww    = getResources().getString(R.string.adreswww);
				
				// Each branch except about forwards metryka, powiekszenie and the three colours so
				// the next screen keeps the look, then finishes this one.
				switch (item.getItemId()) {
			    case R.id.mminus:
					Toast.makeText(this, "     -  " , Toast.LENGTH_SHORT).show();
					Intent mintent = new Intent(this, Book.class);
					mintent.putExtra("metryka", przekazanymetryka);
					// Shrinks text by 10% by restarting this activity with the same testament; for
					// example a scale of 1.0 becomes 0.9.
					mintent.putExtra("powiekszenie", przekazanypowiekszenie *0.9f);
					mintent.putExtra("testament", przekazanytestament);
					mintent.putExtra("kolorKT", kolorKT);
					mintent.putExtra("kolorKB", kolorKB);
					mintent.putExtra("kolorKM", kolorKM);
					startActivity(mintent);
					finish();
					return true;
			    case R.id.mcolor:
					Toast.makeText(this, "Налаштування", Toast.LENGTH_SHORT).show();
					// The current colours go out both as the working values and as the old values,
					// together with a fixed poprzednik marker string.
					Intent cintent = new Intent(this, ColorSettings.class);
					cintent.putExtra("metryka", przekazanymetryka);
					cintent.putExtra("powiekszenie", przekazanypowiekszenie);
					cintent.putExtra("kolorKT", kolorKT);
					cintent.putExtra("kolorKB", kolorKB);
					cintent.putExtra("kolorKM", kolorKM);
					cintent.putExtra("oldkolorKT",kolorKT);
					cintent.putExtra("oldkolorKB",kolorKB);
					cintent.putExtra("oldkolorKM",kolorKM);
					cintent.putExtra("poprzednik","niekolor");
					// NEW_TASK together with CLEAR_TASK empties the back stack, so leaving the
					// colour screen cannot come back to this grid.
					cintent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(cintent);
					finish();
					return true;
				case R.id.msearch:
					Toast.makeText(this, "Пошук", Toast.LENGTH_SHORT).show();
					Intent Sintent = new Intent(this, Search.class);
					Sintent.putExtra(    "metryka", przekazanymetryka);
					Sintent.putExtra("powiekszenie", przekazanypowiekszenie);
					Sintent.putExtra("kolorKT", kolorKT);
					Sintent.putExtra("kolorKB", kolorKB);
					Sintent.putExtra("kolorKM", kolorKM);
					startActivity(Sintent);
					finish();
					return true;
				case R.id.mbookmark:
					Toast.makeText(this, "Закладки", Toast.LENGTH_SHORT).show();
					Intent Bintent = new Intent(this, ListBookmarks.class);
					Bintent.putExtra("metryka", przekazanymetryka);
					Bintent.putExtra("powiekszenie", przekazanypowiekszenie);
					Bintent.putExtra("kolorKT", kolorKT);
					Bintent.putExtra("kolorKB", kolorKB);
					Bintent.putExtra("kolorKM", kolorKM);
					// A long toast with the bookmark help text follows the short one before the
					// bookmark list opens.
					int duration = Toast.LENGTH_LONG;
			        Toast toast = Toast.makeText(getBaseContext(), menubookmarksHELP , duration);
		            toast.show();
			        
					startActivity(Bintent);
					finish();
					return true;
				case R.id.mplus:
					Toast.makeText(this, "     +  ", Toast.LENGTH_SHORT).show();
					Intent pintent = new Intent(this, Book.class);
					pintent.putExtra("metryka", przekazanymetryka);
					// 1.1111112 is about 1/0.9, so plus undoes minus: 0.9 × 1.1111112 gives
					// roughly 1.0000001 rather than exactly 1.0.
					pintent.putExtra("powiekszenie", przekazanypowiekszenie *1.1111112f);
					pintent.putExtra("testament", przekazanytestament);
					pintent.putExtra("kolorKT", kolorKT);
					pintent.putExtra("kolorKB", kolorKB);
					pintent.putExtra("kolorKM", kolorKM);
					startActivity(pintent);
					finish();
					return true;
					
				case R.id.mtestament:
					Toast.makeText(this, "Заповіт", Toast.LENGTH_SHORT).show();
					// Unlike the zoom restarts, this intent carries no testament extra.
					Intent Tintent = new Intent(this, Testament.class);
					Tintent.putExtra("metryka", przekazanymetryka);
					Tintent.putExtra("powiekszenie", przekazanypowiekszenie);
					Tintent.putExtra("kolorKT", kolorKT);
					Tintent.putExtra("kolorKB", kolorKB);
					Tintent.putExtra("kolorKM", kolorKM);
					startActivity(Tintent);
					finish();
					return true;

				case R.id.mabout:
					Toast.makeText(this, "БІБЛІЯ www", Toast.LENGTH_SHORT).show();
					// Opens the page in whatever app handles VIEW for an http URI. This screen is
					// not finished, so Back returns to it.
					Intent Aintent = new Intent(Intent.ACTION_VIEW, Uri.parse( "http://www.app-site.example/ua/biblia.php/" ));
					startActivity(Aintent);
					
					return true;
					
				default:
					// Items this switch does not handle go to the framework default.
					return super.onOptionsItemSelected(item);	
				}
		
	}
	
}
