/*
 * Searches the book content in the SQLite database for the text in the edit field and lists the
 * matching verses, passing display settings from screen to screen as intent extras. onCreate reads
 * the extras (a size step, a zoom factor, a metric and three color strings, plus an optional
 * search word), styles the views, then calls onClickStart. onClickStart re-inflates the layout,
 * queries DatabaseHandler, fills the list through CustomAdapter and opens Result for a tapped row.
 * The options menu either relaunches this screen with a changed step and zoom or opens other
 * screens, forwarding the same extras each time.
 */
package elmetra.sqlite.biblia.ua;

import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import elmetra.sqlite.biblia.ua.dbhelper.DatabaseHandler;
import elmetra.sqlite.biblia.ua.model.Baza;

import java.util.List;

/**
 * The DialogInterface.OnClickListener method has an empty body; the state lives in fields filled
 * from the launching intent and sent on as extras whenever this screen starts another one.
 */
public class Search extends ListActivity implements DialogInterface.OnClickListener {
	private ListView listView;
	private String eislowo;
	/**
	 * przekazanymetryka is only read and forwarded; przekazanypowiekszenie scales every text size
	 * here, e.g. 1.5 gives 13*1.5 = 19.5 for the button and the edit field.
	 */
	float przekazanymetryka, przekazanypowiekszenie;
	String przekazanykolorKT, przekazanykolorKM, przekazanykolorKB;
	String oldkolorKT, oldkolorKM, oldkolorKB;
	/**
	 * Step value handed to CustomAdapter and Result; the menu moves it one step within 1..6, and a
	 * non-empty search turns 0 into 3.
	 */
	int przekazanysizik;
	
	EditText mEdit;
	Button mButton;
	
	/**
	 * Color strings used by every styling call: KB paints the layout backgrounds, the button text
	 * and the button border, KM the edit text, KT the edit background and the button fill. Each
	 * must be a string Color.parseColor accepts, or the styling throws.
	 */
	String kolorKT, kolorKM, kolorKB;
	
	String mszukaj, mnumery, mdzialy;
	String przekazanyoldkolorKT, przekazanyoldkolorKM, przekazanyoldkolorKB;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		przekazanysizik=0;
		// Every extra is optional; a missing one leaves its field at the Java default (0, 0f or
		// null).
		Intent intent = getIntent();
		if (intent.hasExtra("sizik"))
			przekazanysizik = intent.getExtras().getInt("sizik");
		if (intent.hasExtra("powiekszenie"))
			przekazanypowiekszenie = intent.getExtras().getFloat("powiekszenie");
		if (intent.hasExtra("metryka"))
			przekazanymetryka = intent.getExtras().getFloat("metryka");
		if (intent.hasExtra("kolorKT")) {
			przekazanykolorKT = intent.getExtras().getString("kolorKT");
			kolorKT=przekazanykolorKT;
		}
		if (intent.hasExtra("kolorKM")) {
			przekazanykolorKM = intent.getExtras().getString("kolorKM");		
			kolorKM=przekazanykolorKM;
		}
		if (intent.hasExtra("kolorKB")) {
			przekazanykolorKB = intent.getExtras().getString("kolorKB");
			kolorKB=przekazanykolorKB;
		}
		
		RelativeLayout rel = (RelativeLayout)findViewById(R.id.RelativeLayout1);
		rel.setBackgroundColor(Color.parseColor(kolorKB));
		LinearLayout lin = (LinearLayout)findViewById(R.id.LinearLayout1);
		lin.setBackgroundColor(Color.parseColor(kolorKB));
		
		mButton = (Button) findViewById(R.id.button1);
		mEdit   = (EditText)findViewById(R.id.editText1);
			
		mButton.setTextSize(13*przekazanypowiekszenie);
		mEdit.setTextSize(13*przekazanypowiekszenie);
		mButton.setTextColor(Color.parseColor(kolorKB));
		mEdit.setTextColor(Color.parseColor(kolorKM));
		mEdit.setBackgroundColor(Color.parseColor(kolorKT));
		
		// The cast needs the button background to be a GradientDrawable; its fill and 5-pixel
		// stroke match the edit field and the layout colors.
		GradientDrawable bg = (GradientDrawable) mButton.getBackground();
		bg.setColor(Color.parseColor(kolorKT));
		bg.setStroke(5, Color.parseColor(kolorKB));
		
		// A passed islowo goes into the edit field before onClickStart runs, so a relaunch from
		// the + or - menu item repeats the previous search at once.
		eislowo = "";
		if (intent.hasExtra("islowo")) {
			eislowo = intent.getExtras().getString("islowo");		
			mEdit = (EditText)findViewById(R.id.editText1);
			mEdit.setText(eislowo);			
			mButton.setTextColor(Color.parseColor(kolorKB));
			mEdit.setTextColor(Color.parseColor(kolorKM));
			mEdit.setBackgroundColor(Color.parseColor(kolorKT));	
		}	
		
		listView = getListView();
		// Runs the search for whatever the edit field holds; with no islowo the field is empty and
		// only the styling is applied.
		onClickStart(listView);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	public void onClick(View view) {
	}

	public void onClickStart(View view) {
		mButton = (Button)findViewById(R.id.button1);
		mEdit   = (EditText)findViewById(R.id.editText1);		
		mButton.setTextSize(12*przekazanypowiekszenie);
		mEdit.setTextSize(12*przekazanypowiekszenie);
		mButton.setTextColor(Color.parseColor(kolorKB));
		mEdit.setTextColor(Color.parseColor(kolorKM));
		mEdit.setBackgroundColor(Color.parseColor(kolorKT));
		// The query is read before setContentView, because inflating the layout again replaces
		// mEdit with a fresh EditText.
		String labelTekst = mEdit.getText().toString();
		eislowo = labelTekst;
		// Re-inflating resets all views, which is why the sizes, colors and drawable below are
		// applied again, with the 13 base instead of 12.
		setContentView(R.layout.search);
		mButton = (Button)findViewById(R.id.button1);
		mEdit   = (EditText)findViewById(R.id.editText1);
		mButton.setTextSize(13*przekazanypowiekszenie);
		mEdit.setTextSize(13*przekazanypowiekszenie);
		mButton.setTextColor(Color.parseColor(kolorKB));
		mEdit.setTextColor(Color.parseColor(kolorKM));
		mEdit.setBackgroundColor(Color.parseColor(kolorKT));
		
		GradientDrawable bg = (GradientDrawable) mButton.getBackground();
		bg.setColor(Color.parseColor(kolorKT));
		bg.setStroke(5, Color.parseColor(kolorKB));
		
		RelativeLayout rel = (RelativeLayout)findViewById(R.id.RelativeLayout1);
		rel.setBackgroundColor(Color.parseColor(kolorKB));
		LinearLayout lin = (LinearLayout)findViewById(R.id.LinearLayout1);
		lin.setBackgroundColor(Color.parseColor(kolorKB));
		
		Context context = getBaseContext();
		// An empty query skips the database and leaves the list without an adapter.
		if (!"".equals(labelTekst)) {//jest szukany tekst	
			DatabaseHandler bazadanych = new DatabaseHandler(context);
			List<Baza> wyniki = bazadanych.getAllSearchContentBooks(labelTekst);
			// The handler is closed right after the query; only the returned list is used from
			// here on.
			bazadanych.close();	
				
			//kontent listy
			String[] tekst = new String[wyniki.size()];
			// tekst and id are parallel arrays of the same length, filled at the same index in the
			// loop below.
			final int[] id = new int[wyniki.size()];
			int i=0;
			for(Baza baza : wyniki){					
					// For a record with sigla "Mt", chapter 5 and verse 3 the row reads "Mt 5,3:",
					// then a newline, then the verse content.
					tekst[i]=baza.getSigla()+" " + baza.getChapter() + ","+baza.getVerse() + ":"+"\n"+ baza.getContent();
					id[i]=baza.getId();
					i++;
			}
			//domyślny rozmiar wyników wyszukiwania
			if (przekazanysizik==0){
				// This default is only reached with a non-empty query, so a step still at 0 passes
				// through the menu unchanged.
				przekazanysizik=3;
			}
			mEdit = (EditText)findViewById(R.id.editText1);
			mEdit.setText(eislowo);
			mButton.setTextSize(13*przekazanypowiekszenie);
			mEdit.setTextSize(13*przekazanypowiekszenie);
			mButton.setTextColor(Color.parseColor(kolorKB));
			mEdit.setTextColor(Color.parseColor(kolorKM));
			mEdit.setBackgroundColor(Color.parseColor(kolorKT));		
			
			// bg was fetched from the button of the re-inflated layout above, so these calls set
			// the same colors again.
			bg.setColor(Color.parseColor(kolorKT));
			bg.setStroke(5, Color.parseColor(kolorKB));
			
			//wyrenderuj listę wyników wyszukiwania
			ListAdapter ladapter = new CustomAdapter(przekazanypowiekszenie, przekazanysizik, context, labelTekst, tekst, kolorKT, kolorKB, kolorKM);
			// The adapter gets the zoom, step, query text, rows and all three colors.
			setListAdapter(ladapter);
			
			mEdit.setText(eislowo);
			
			listView = getListView();
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			        LinearLayout.LayoutParams.FILL_PARENT,
			        LinearLayout.LayoutParams.WRAP_CONTENT
			);
			// FILL_PARENT width, wrapped height and 20-pixel side margins.
			params.setMargins(20, 0, 20, 0);
			listView.setLayoutParams(params);
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			    @Override
			    public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long rowId) {	    			    	
	                //wysłanie juz odpowiedniego id wybranego z bazy
	                Intent nextScreen = new Intent(getBaseContext(), Result.class);
			    	// id[position] turns the tapped row back into the record id stored at the same
			    	// index; the array is final so the anonymous listener can capture it. Result
			    	// gets the id, step, metric, zoom and colors, but not the query.
			    	nextScreen.putExtra("id", id[position]);
			    	nextScreen.putExtra("sizik", przekazanysizik);
			    	nextScreen.putExtra("metryka", przekazanymetryka);
					nextScreen.putExtra("powiekszenie", przekazanypowiekszenie);
					nextScreen.putExtra("kolorKT", kolorKT);
					nextScreen.putExtra("kolorKB", kolorKB);
					nextScreen.putExtra("kolorKM", kolorKM);
				    startActivity(nextScreen);
			       
			    }
			});		
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.szukaj, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		mszukaj = getResources().getString(R.string.menuSzukaj);
		mdzialy = getResources().getString(R.string.menuDzialy);
    	String mzakladkahelp = getResources().getString(R.string.menuZakladkiHELP);
		
		// Handle item selection
	    switch (item.getItemId()) {    		    	
	    	// The if chain tests values from 6 downward while each assignment goes up by one, so
	    	// only one step happens: 3 becomes 4, 6 stays 6, and 0 matches nothing and stays 0.
	    	case R.id.mplus:
	    		Toast.makeText(this, "     +  ", Toast.LENGTH_SHORT).show();
	    		if(przekazanysizik==6)
					przekazanysizik=6;
				if(przekazanysizik==5)
					przekazanysizik=6;
				if(przekazanysizik==4)
					przekazanysizik=5;
				if(przekazanysizik==3)
					przekazanysizik=4;
				if(przekazanysizik==2)
					przekazanysizik=3;
				if(przekazanysizik==1)
					przekazanysizik=2;
				// Restarts this screen with the new step and the current query, then finishes this
				// instance so only one search screen stays on the back stack.
				Intent intent = new Intent(this, Search.class);			
			 	intent.putExtra("sizik", przekazanysizik);
			 	intent.putExtra("islowo", eislowo);
			 	intent.putExtra("metryka", przekazanymetryka);
				// 1.1111112f is close to 1/0.9, so + followed by - nearly restores the zoom: 1.0 ×
				// 1.1111112 × 0.9 ≈ 1.0000001.
				intent.putExtra("powiekszenie", przekazanypowiekszenie*1.1111112f);				
				intent.putExtra("kolorKT", kolorKT);
				intent.putExtra("kolorKB", kolorKB);
				intent.putExtra("kolorKM", kolorKM);
				startActivity(intent);
				finish();
	    		return true;
	    	case R.id.mminus:
	    		Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();
	    		// Mirror of the + chain: values are tested from 1 upward while each assignment
	    		// goes down by one, so 4 becomes 3, 1 stays 1 and 0 stays 0.
	    		if(przekazanysizik==1)
					przekazanysizik=1;
				if(przekazanysizik==2)
					przekazanysizik=1;
				if(przekazanysizik==3)
					przekazanysizik=2;
				if(przekazanysizik==4)
					przekazanysizik=3;
				if(przekazanysizik==5)
					przekazanysizik=4;
				if(przekazanysizik==6)
					przekazanysizik=5;
				Intent intentm = new Intent(this, Search.class);			
			 	intentm.putExtra("sizik", przekazanysizik);
			 	intentm.putExtra("islowo", eislowo);
			 	intentm.putExtra("metryka", przekazanymetryka);
				intentm.putExtra("powiekszenie", przekazanypowiekszenie*0.9f);				
				intentm.putExtra("kolorKT", kolorKT);
				intentm.putExtra("kolorKB", kolorKB);
				intentm.putExtra("kolorKM", kolorKM);
			 	startActivity(intentm);
				finish();
	    		return true;
	        case R.id.msearch:
	            	Toast.makeText(this, mszukaj, Toast.LENGTH_SHORT).show();
	    			// Opens a new, empty search screen with no step or query; this instance is not
	    			// finished and stays below it.
	    			Intent intent2 = new Intent(this, Search.class);				
	    			intent2.putExtra("metryka", przekazanymetryka);
					intent2.putExtra("powiekszenie", przekazanypowiekszenie);
					intent2.putExtra("kolorKT", kolorKT);
					intent2.putExtra("kolorKB", kolorKB);
					intent2.putExtra("kolorKM", kolorKM);
	    			startActivity(intent2);
	    		return true;	
	    	case R.id.mtestament:
	    		Toast.makeText(this, mdzialy, Toast.LENGTH_SHORT).show();
    			Intent intent3 = new Intent(this, Testament.class);	    			
    			intent3.putExtra("metryka", przekazanymetryka);
				intent3.putExtra("powiekszenie", przekazanypowiekszenie);
				intent3.putExtra("kolorKT", kolorKT);
				intent3.putExtra("kolorKB", kolorKB);
				intent3.putExtra("kolorKM", kolorKM);
    			startActivity(intent3);
    			finish();
    			return true;
			case R.id.mcolor:
				Toast.makeText(this, "\u041d\u0430\u043b\u0430\u0448\u0442\u0443\u0432\u0430\u043d\u043d\u044f", Toast.LENGTH_SHORT).show();
				Intent intentds = new Intent(this, ColorSettings.class);			
			 	intentds.putExtra("metryka", przekazanymetryka);
				intentds.putExtra("powiekszenie", przekazanypowiekszenie);				
				intentds.putExtra("kolorKT", kolorKT);
				intentds.putExtra("kolorKB", kolorKB);
				intentds.putExtra("kolorKM", kolorKM);
				// The old colors are the same values as the current ones, i.e. the colors in
				// effect when the settings screen opens.
				intentds.putExtra("oldkolorKT", kolorKT);
				intentds.putExtra("oldkolorKB", kolorKB);
				intentds.putExtra("oldkolorKM", kolorKM);
				intentds.putExtra("poprzednik", "niekolor");
				// The flags start ColorSettings in a new task and clear the existing one, so this
				// screen does not stay behind it.
				intentds.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intentds);
				finish();
				return true;			
			case R.id.mbookmark:
				Toast.makeText(this, "\u0417\u0430\u043a\u043b\u0430\u0434\u043a\u0438", Toast.LENGTH_SHORT).show();
	    		Intent intent6 = new Intent(this, ListBookmarks.class);	    			
	    		intent6.putExtra("metryka", przekazanymetryka);	    		
				intent6.putExtra("powiekszenie", przekazanypowiekszenie);
				intent6.putExtra("kolorKT", kolorKT);
				intent6.putExtra("kolorKB", kolorKB);
				intent6.putExtra("kolorKM", kolorKM);
				// Two toasts are queued: the menu label first, then the longer help text.
				Toast.makeText(getBaseContext(), mzakladkahelp, Toast.LENGTH_LONG).show();
				startActivity(intent6);
				finish();
				return true;
			case R.id.mabout:
	    		Toast.makeText(this, "\u0411\u0406\u0411\u041b\u0406\u042f www", Toast.LENGTH_SHORT).show();
	    		// Opens the page in an external viewer; this screen is not finished, so back
	    		// returns to it.
	    		Intent intent5 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.scripture.example/ua/biblia.php/"));
	    		startActivity(intent5);
	    		return true;
	        // Any other item id goes to the default ListActivity handling.
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}


}
