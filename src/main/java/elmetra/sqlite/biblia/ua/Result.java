/*
 * Shows one block of verses from the database as a scrollable list, scrolled to the verse whose id
 * came in the launching intent and styled with three color strings and size values passed as
 * extras. onCreate reads the extras, maps the id to one of six id ranges, loads that range,
 * formats each row, and installs a click handler that opens a dialog to save the clicked verse as
 * a bookmark. The range start tabbegin is shared between the two: the click handler adds it to the
 * row position to recover the verse id. The options menu forwards the size and color extras to
 * other screens and finishes this one; its plus and minus items restart this screen with a changed
 * size step and zoom factor.
 */
package elmetra.sqlite.biblia.ua;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import elmetra.sqlite.biblia.ua.dbhelper.DatabaseHandler;
import elmetra.sqlite.biblia.ua.model.Baza;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Result extends ListActivity  {
	private ListView listView;

	/**
	 * First verse id of the loaded range; the click handler adds it to a row position to get back
	 * that row's verse id.
	 */
	int tabbegin;
	int tabend;
	/**
	 * Zero-based index of the incoming id within the loaded range, used to scroll the list to that
	 * verse.
	 */
	int pozycja;
	
	float przekazanymetryka;
	float przekazanypowiekszenie;
	/**
	 * Size step passed to the adapter; the plus and minus menu items move it by one within 1 to 6
	 * when it already lies in that range.
	 */
	int przekazanysizik;
	int przekazanyid;
	
	String przekazanykolorKT;
	String przekazanykolorKM;
	String przekazanykolorKB;
	
	/**
	 * Colors this screen uses and forwards; each starts as the matching incoming extra.
	 */
	String kolorKT;
	String kolorKM;
	String kolorKB;
	String oldkolorKT;
	String oldkolorKM;
	String oldkolorKB;

	String przekazanyoldkolorKT;
	String przekazanyoldkolorKM;
	String przekazanyoldkolorKB;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	        setContentView(R.layout.result);
	        listView = getListView();
			Intent intent = getIntent(); 
			// Each color is read only when its extra is present; kolorKB is parsed into the
			// background right below, so callers must supply it as a string Color.parseColor
			// accepts.
			if (intent.hasExtra("kolorKT"))
			{
				przekazanykolorKT = intent.getExtras().getString("kolorKT");
				kolorKT = przekazanykolorKT;
			}
			if (intent.hasExtra("kolorKM"))
			{
				przekazanykolorKM = intent.getExtras().getString("kolorKM");
				kolorKM = przekazanykolorKM;
			}
			if (intent.hasExtra("kolorKB"))
			{
				przekazanykolorKB = intent.getExtras().getString("kolorKB");
				kolorKB = przekazanykolorKB;
			}
			LinearLayout to = (LinearLayout)findViewById(R.id.linearlayoutr);
			to.setBackgroundColor(Color.parseColor(kolorKB));

			if (intent.hasExtra("metryka"))
			{	przekazanymetryka = intent.getExtras().getFloat("metryka");
			}
			if (intent.hasExtra("powiekszenie"))
			{	przekazanypowiekszenie = intent.getExtras().getFloat("powiekszenie");
			}
			if (intent.hasExtra("sizik"))
			{	przekazanysizik = intent.getExtras().getInt("sizik");
			}
			// Without an id extra the value stays 0, which the first range check below takes.
			if (intent.hasExtra("id"))
			{	przekazanyid = intent.getExtras().getInt("id");
			}
	        DatabaseHandler db = new DatabaseHandler(this);
			List<Baza> wersety;
	 		String testament = null;
	 		
			// pick the book range containing the verse id and the position within it
			if(przekazanyid<=7204) { pozycja = przekazanyid - 1; tabbegin = 1;tabend = 7204; testament = "СЗ";
			}
		  	// The six ranges are disjoint and together cover every int, so exactly one branch sets
		  	// the fields; for example id 7300 falls here, giving pozycja 7300 - 7204 - 1 = 95 and
		  	// tabbegin 7205.
		  	if((7204<przekazanyid) && (przekazanyid<=13476)) { pozycja = przekazanyid - 7204 -1; tabbegin = 7205;tabend = 13476;testament="СЗ";}
			if((13476<przekazanyid) && (przekazanyid<=24430)) { pozycja = przekazanyid - 13476 -1; tabbegin = 13477;tabend = 24430;testament="СЗ";}
			if((24430<przekazanyid) && (przekazanyid<=27494)) { pozycja = przekazanyid - 24430 -1; tabbegin = 24431;tabend = 27494;testament="СЗ";}
			if((27494<przekazanyid) && (przekazanyid<=31266)) { pozycja = przekazanyid - 27494 -1; tabbegin = 27495;tabend = 31266;testament="НЗ";}
		    // Any id above 31266 lands in this last range, whose end is fixed at 35443.
		    if(31266<przekazanyid) { pozycja = przekazanyid - 31266 -1; tabbegin = 31267;tabend = 35443;testament="НЗ";}
		    // The order of the returned rows sets the list positions, and both the scroll index
		    // and the click handler take row n to be id tabbegin + n.
		    wersety = db.getAllBooksTestament(testament, tabbegin, tabend);
			db.close();
			// Row strings shown by the adapter; the click handler also reads them to build the
			// default bookmark name.
			String[] one = new String[wersety.size()];
			int i=0;
			for (Baza cn : wersety) {             
		    // Each row is four spaces, the sigla, a space, chapter, comma, verse and a colon, then
		    // a newline and the text; sigla X, chapter 3, verse 16 gives "    X 3,16:" above the
		    // verse text.
		    one[i] =  "    " + cn.getSigla() + " " +  cn.getChapter()  + "," + cn.getVerse() + ":\n" + cn.getContent() ;
		    i++;
				}
		    // style the title bar on newer API levels
		    if(Build.VERSION.SDK_INT>34)
		    {
		    TextView textView0 = (TextView) findViewById(R.id.textview0);
		    textView0.setTextSize(20*przekazanypowiekszenie);
		    textView0.setText("\n AMDG \n");
		    textView0.setGravity(Gravity.CENTER_HORIZONTAL);
		    textView0.setBackgroundColor(Color.parseColor(kolorKT));
		    // This replaces the color set just above with the selector drawable, which the next
		    // lines read back as a StateListDrawable to recolor.
		    textView0.setBackgroundResource(R.drawable.fancy_text_selector);
		    textView0.setTextColor(Color.parseColor(kolorKB));
		    StateListDrawable stateListDrawable = (StateListDrawable)
 				   textView0.getBackground();
 				DrawableContainer.DrawableContainerState drawableContainerState =
 				   (DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
 				// Children are taken by index, with 0 as the enabled state and 1 as the pressed
 				// state; both get the same fill and a 5 px border, so pressing does not change the
 				// look.
 				Drawable[] children = drawableContainerState.getChildren();
 				//Drawable for "enabled" state
 				GradientDrawable enabledState = (GradientDrawable) children[0];
 				//Drawable for "pressed" state
 				GradientDrawable pressedState = (GradientDrawable) children[1];
 				enabledState.setColor(Color.parseColor(kolorKT));
 				pressedState.setColor(Color.parseColor(kolorKT));
 				enabledState.setStroke(5, Color.parseColor(kolorKB));
 				pressedState.setStroke(5, Color.parseColor(kolorKB));
		    }
			// The adapter gets the zoom factor, size step, row strings and all three colors.
			CustomAdapterek adapter = new CustomAdapterek(przekazanypowiekszenie,przekazanysizik,getBaseContext(),"JAN PRZYKLADOWY",one,kolorKT,kolorKB,kolorKM);
		    
		    setListAdapter(adapter);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins in LayoutParams are pixels, so the list keeps 20 px on each side whatever
			// the screen density.
			params.setMargins(20, 0, 20, 0);
		    listView.setLayoutParams(params);
			// Scrolls so that the row at pozycja, the requested verse, is shown at the top.
			listView.setSelection(pozycja);
			
			listView.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch (View view, MotionEvent  event) {
				// Touch events go straight to the list's own handling, and its return value tells
				// the framework whether the event was consumed.
				return listView.onTouchEvent(event); 
				} });
			
			 listView.setOnItemClickListener(new ListView.OnItemClickListener() {
	        	Context context = getBaseContext();	 
	        	public void onItemClick(AdapterView<?> parent, View view,
	        			int itemposition, long rowId) {
	        	
	        	// Reverses the pozycja mapping: row 95 with tabbegin 7205 gives verse id 7300, the
	        	// id stored with the bookmark.
	        	int tabcontentid = itemposition + tabbegin;
	        	AlertDialog.Builder alert = new AlertDialog.Builder(Result.this);
				alert.setIcon(R.drawable.key3);
				alert.setTitle(getResources().getString(R.string.DODACNOWAZAKLADKE));
				final LinearLayout dialogLayout = new LinearLayout(Result.this);
				dialogLayout.setOrientation(LinearLayout.VERTICAL);
				final TextView customTitle = new TextView(Result.this);
		           customTitle.setText(getResources().getString(R.string.PODAJNAZWAZAKLADKI));
		           customTitle.setTextSize(20);
		           customTitle.setTextColor(Color.rgb(196,160,0));
		           customTitle.setGravity(Gravity.CENTER);
		           customTitle.setBackgroundColor(Color.LTGRAY);
		           dialogLayout.addView(customTitle);
	        	// shorten the verse text for the default bookmark title
		    	int dlugosc = one[itemposition].length(); String oneskrot;
		    	// Text of 50 or more chars is cut to its first 50 plus "...", so a 120-char row
		    	// gives a 53-char name; shorter text is used whole by the next line.
		    	if(dlugosc >=50) {oneskrot = one[itemposition].substring(0, 50)+"...";} else {oneskrot = "";}
				if(dlugosc <50) { oneskrot = one[itemposition].substring(0, dlugosc);  }
	        	// Changes the process-wide default locale, so the SimpleDateFormat below, built
	        	// without a locale, writes the weekday name in Ukrainian.
	        	Locale.setDefault( new Locale("uk") );
				Date kdate = new Date();
				Date ldate = new Date();
				// Milliseconds since the epoch, stored with the bookmark next to the formatted
				// date text.
				long msecs = ldate.getTime();
				// Abbreviated weekday, date joined with dots, the resource text in quotes so the
				// formatter copies it literally, then 24-hour time.
				String defaultPattern = "E yyyy.MM.dd '"+getResources().getString(R.string.godzinaskrot)+"' HH:mm:ss";
				DateFormat dateFormat = new SimpleDateFormat(defaultPattern);
				String datka1 = dateFormat.format(kdate);
               final EditText nazwaEdit = new EditText(Result.this);	
               nazwaEdit.setText(oneskrot);
               nazwaEdit.setTextSize(20);
               nazwaEdit.setTextColor(Color.parseColor(kolorKM) );
               nazwaEdit.setBackgroundColor(Color.parseColor(kolorKB));
               dialogLayout.addView(nazwaEdit);
               final TextView customTitle1 = new TextView(Result.this);
               customTitle1.setBackgroundColor(Color.LTGRAY); 
               customTitle1.setTextColor(Color.rgb(225,137,26));
               customTitle1.setTextSize(16);
               customTitle1.setGravity(Gravity.CENTER);
               customTitle1.setText(""+"   "+datka1);
               dialogLayout.addView(customTitle1);
				alert.setView(dialogLayout);
								
				alert.setCancelable(false);
				alert.setPositiveButton(getResources().getString(R.string.TAK), new DialogInterface.OnClickListener() {
	        	public void onClick(DialogInterface dialog, int id) {
	        		String nazwa = nazwaEdit.getText().toString();
	        		// A bookmark is written only for a non-empty name; an empty one just shows a
	        		// notice.
	        		if(!"".equals(nazwa)){
					// Opens its own handler on the base context captured by the listener and
					// closes it right after the insert; the last argument is always empty here.
					DatabaseHandler bookmarkDb = new DatabaseHandler(context);
					bookmarkDb.insertBookmark(tabcontentid,msecs,datka1,nazwa,"");
					bookmarkDb.close();
					
					String toask = getResources().getString(R.string.ZAKLADKADODANA);					
					Toast toast = Toast.makeText(Result.this, toask, Toast.LENGTH_SHORT);
    				toast.show();
    				dialog.cancel(); }
	        		if("".equals(nazwa)) {
	        		String toask = getResources().getString(R.string.NAZWAZAKLADKIPUSTA);
	        		Toast toast = Toast.makeText(Result.this, toask, Toast.LENGTH_SHORT);
    				toast.show(); }
	        	  }
		        });
		              alert.setNegativeButton(getResources().getString(R.string.NIE), new DialogInterface.OnClickListener() {
			        	public void onClick(DialogInterface dialog, int id) {
		        		
							// Declining only shows a notice; nothing is written.
							String toask = getResources().getString(R.string.NIEDODANOZAKLADKI);
							Toast toast = Toast.makeText(Result.this, toask, Toast.LENGTH_SHORT);
		    				toast.show();
		        	
		    				dialog.cancel();
		        }
			});

	              AlertDialog dialogy = alert.create();
	              dialogy.show();
				    // The divider has no public R constant, so it is found by its framework
				    // resource name at runtime. Only Holo dialogs hold it.
				    int dividerId = dialogy.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
				    		View divider = dialogy.findViewById(dividerId);
				    		if (divider != null) divider.setBackgroundColor(Color.LTGRAY);
	              // The buttons exist only once the dialog has been shown, so they are fetched
	              // after show() to be recolored.
	              Button noButton = dialogy.getButton(DialogInterface.BUTTON_NEGATIVE);
	              Button yesButton = dialogy.getButton(DialogInterface.BUTTON_POSITIVE);
	              noButton.setTextColor(Color.WHITE);
	              noButton.setBackgroundColor(Color.rgb(249,13,13));
	              yesButton.setTextColor(Color.WHITE);
	              yesButton.setBackgroundColor(Color.rgb(26,116,23));
	        }});
		   }
	

	// MENU
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		    MenuInflater inflater = getMenuInflater();
		    // Menu items come from the wynik resource and are handled in onOptionsItemSelected.
		    inflater.inflate(R.menu.wynik, menu);
		    return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 
		// Help text shown only when the bookmarks item is picked.
		String zakladkiH = getResources().getString(R.string.menuZakladkiHELP);
		
		String toask = null;
		
		// Handle item selection - menu
		    switch (item.getItemId()) {
			case R.id.mtestament:
	        	toask = "Заповіт";
	        	Toast toast = Toast.makeText(this, toask, Toast.LENGTH_SHORT);
	        	toast.show();
	        	// Each navigation item passes the current size and colors on and calls finish(),
	        	// so this screen leaves the back stack.
	        	Intent zzz = new Intent(this,Testament.class);
	    		zzz.putExtra("sizik", przekazanysizik);
	    		zzz.putExtra("metryka", przekazanymetryka);
	            zzz.putExtra("powiekszenie", przekazanypowiekszenie);
	            zzz.putExtra("kolorKT", kolorKT );
	            zzz.putExtra("kolorKB", kolorKB );
	            zzz.putExtra("kolorKM", kolorKM );
	            startActivity(zzz); finish();
	            return true;
				
		    case R.id.msearch:
		    	toast = Toast.makeText(this, "Пошук", Toast.LENGTH_SHORT);
		    	toast.show();
		    	Intent lll = new Intent(this,Search.class);
		    	lll.putExtra("sizik", przekazanysizik);
		    	lll.putExtra("metryka", przekazanymetryka);
		        lll.putExtra("powiekszenie", przekazanypowiekszenie);
		        lll.putExtra("kolorKT", kolorKT );
		        lll.putExtra("kolorKB", kolorKB );
		        lll.putExtra("kolorKM", kolorKM );
		    	startActivity(lll); finish();
		    	return true;
		    case R.id.mbookmark:
		    	toast = Toast.makeText(this, "Закладки", Toast.LENGTH_SHORT);
	        	toast.show();
	        	// Unlike the other targets, the bookmarks screen is not given the size step.
	        	Intent aaa = new Intent(this,ListBookmarks.class);
	        	aaa.putExtra("metryka", przekazanymetryka);
	    		aaa.putExtra("powiekszenie", przekazanypowiekszenie);
	            aaa.putExtra("kolorKT",kolorKT);
	            aaa.putExtra("kolorKB",kolorKB);
	            aaa.putExtra("kolorKM",kolorKM);
	        	toast = Toast.makeText(getBaseContext(), zakladkiH,Toast.LENGTH_LONG);
	              	toast.show();
	              	startActivity(aaa); finish();
	              	return true;
	              	
	              	
	              	case R.id.mcolor:
	              		toast = Toast.makeText(this, "Налаштування", Toast.LENGTH_SHORT);
	              		toast.show();
	              		Intent niek = new Intent(this,ColorSettings.class);
	                	niek.putExtra("metryka", przekazanymetryka);
	                	niek.putExtra("powiekszenie", przekazanypowiekszenie);
			            niek.putExtra("kolorKT", kolorKT );
			            niek.putExtra("kolorKB", kolorKB );
			            niek.putExtra("kolorKM", kolorKM );
			            // The settings screen receives the current colors both as current and as
			            // old values; the flags start it in a new task and clear the existing one.
			            niek.putExtra("oldkolorKT", kolorKT );
				        niek.putExtra("oldkolorKB", kolorKB );
				        niek.putExtra("oldkolorKM", kolorKM );
			            niek.putExtra("poprzednik", "niekolor");
			            niek.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	                	startActivity(niek); finish();
	                	return true;
	          			
			case R.id.mplus:
				Toast.makeText(this, "     +  ", Toast.LENGTH_SHORT).show();
	        	
		    	// Checks run from 6 down so each step fires at most once: 5 becomes 6 only after
		    	// the 6 check has passed, while an upward order would carry 1 all the way to 6.
		    	if(przekazanysizik==6) {        	przekazanysizik=6; }
		    	if(przekazanysizik==5) {        	przekazanysizik=6; }
	        	if(przekazanysizik==4) {        	przekazanysizik=5; }
	        	if(przekazanysizik==3) {        	przekazanysizik=4; }
	        	if(przekazanysizik==2) {		    przekazanysizik=3; }
	        	if(przekazanysizik==1) {        	przekazanysizik=2; }
	        	Intent zzypos = new Intent(this,Result.class);
	        	zzypos.putExtra("sizik", przekazanysizik);
	        	zzypos.putExtra("id", przekazanyid);
	    		zzypos.putExtra("metryka", przekazanymetryka);
	            // 1.1111112 is about 1/0.9, so a plus after a minus brings the zoom back to about
	            // where it was, for example 1.0 * 0.9 * 1.1111112 ≈ 1.0.
	            zzypos.putExtra("powiekszenie", przekazanypowiekszenie*1.1111112f);
	            zzypos.putExtra("kolorKT", kolorKT );
			    zzypos.putExtra("kolorKB", kolorKB );
			    zzypos.putExtra("kolorKM", kolorKM );
	        	startActivity(zzypos);finish();
	            return true;
			case R.id.mminus: //Minus
			Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();
			// Checks run from 1 up so each step fires at most once; 1 stays 1, and values outside
			// 1 to 6 stay as they are.
			if(przekazanysizik==1) {            	przekazanysizik=1; }
			if(przekazanysizik==2) {            	przekazanysizik=1; }
			if(przekazanysizik==3) {            	przekazanysizik=2; }
			if(przekazanysizik==4) {            	przekazanysizik=3; }
			if(przekazanysizik==5) {            	przekazanysizik=4; }
			if(przekazanysizik==6) {            	przekazanysizik=5; }
			Intent zzypos1 = new Intent(getBaseContext(),Result.class);
			zzypos1.putExtra("sizik", przekazanysizik);
			zzypos1.putExtra("id", przekazanyid);
	    	zzypos1.putExtra("metryka", przekazanymetryka);
	        // Restarts this screen with the same verse id, the lower size step and the zoom scaled
	        // by 0.9.
	        zzypos1.putExtra("powiekszenie", przekazanypowiekszenie*0.9f); 
	        zzypos1.putExtra("kolorKT", kolorKT );
		    zzypos1.putExtra("kolorKB", kolorKB );
		    zzypos1.putExtra("kolorKM", kolorKM );
			startActivity(zzypos1); finish();
		    return true;
			case R.id.mabout:
		    	Toast.makeText(this, "БІБЛІЯ www", Toast.LENGTH_SHORT).show();
	      	  	// Opens the web page in an outside app; this screen is not finished, so back
	      	  	// returns to it.
	      	  	Intent aboutIntent =new Intent(Intent.ACTION_VIEW);
	      	  	aboutIntent.setData(Uri.parse("http://www.bible-app.example/ua/biblia.php/"));   
	      	  	startActivity(aboutIntent);
		    	return true;
		    default:
		        // Items not handled above go to the default ListActivity handling.
		        return super.onOptionsItemSelected(item);
		    }
	    }
	
	
}
