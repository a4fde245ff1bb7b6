/*
 * Shows the chapter picker for one book. onCreate reads the display settings and the book id from
 * the launching Intent, loads the book's header row and its chapter list through DatabaseHandler,
 * and colours a header TextView and an 8-column grid with them. Tapping a cell starts Verse with
 * the book id, the chapter number and every display setting, then finishes this screen. The
 * options menu moves to the other screens, carrying the same extras, or restarts Chapter with a
 * larger or smaller text scale, because sizes are applied only in onCreate.
 */
package elmetra.sqlite.biblia.ua;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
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

public class Chapter extends Activity {
	
	/**
	 * kolor* and przekazanykolor* hold the same strings after onCreate. They go straight to
	 * Color.parseColor, so they must be colour strings it accepts, such as "#0089B6".
	 */
	String kolorKB,kolorKT, kolorKM, przekazanykolorKT, przekazanykolorKM, przekazanykolorKB;
    /**
     * powiekszenie multiplies every text size set here. metryka is never read in this class, only
     * forwarded to the next screen.
     */
    float przekazanymetryka, przekazanypowiekszenie;
	String oldkolorKB,oldkolorKT, oldkolorKM, przekazanyoldkolorKT, przekazanyoldkolorKM, przekazanyoldkolorKB;
    /**
     * Stays 0 when the Intent has no bookid extra.
     */
    int przekazanybookid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    setContentView(R.layout.chapter); 
	    
	    // Each extra is copied only when present, so a missing colour leaves its field null.
	    Intent iii = getIntent();
         if (iii.hasExtra("kolorKT")) {
	    	 przekazanykolorKT = iii.getExtras().getString("kolorKT");
	    	kolorKT=przekazanykolorKT;
	      }
		   if (iii.hasExtra("kolorKM")) {
		    	 przekazanykolorKM = iii.getExtras().getString("kolorKM");
		    	 kolorKM=przekazanykolorKM;
		      }
		   
		   if (iii.hasExtra("kolorKB")) {
		    	 przekazanykolorKB = iii.getExtras().getString("kolorKB");
		    	 kolorKB=przekazanykolorKB;
		      }
		if (iii.hasExtra("metryka")) {
	           przekazanymetryka = iii.getExtras().getFloat("metryka");
	      }
		 if (iii.hasExtra("powiekszenie")) {
	           przekazanypowiekszenie = iii.getExtras().getFloat("powiekszenie");
	      }
         if (iii.hasExtra("bookid")) {
	           przekazanybookid = iii.getExtras().getInt("bookid");
	        
	      }
    
GridLayout oneColorLayout = (GridLayout) findViewById(R.id.gridlayoutchapt);
    
// kolorKB is set only from the extra, so that extra must be present and parseable before this line
// runs.
oneColorLayout.setBackgroundColor(Color.parseColor(kolorKB));
	    
	    // Both queries run before close(), and the two lists are used only in memory afterwards.
	    final DatabaseHandler db = new DatabaseHandler(this);
	    final   List<Baza> bookNames = db.getBookNames(przekazanybookid);
	    final  List<Baza> chapters = db.getChapter(przekazanybookid);
		db.close();
	    // The header below reads element 0 of these arrays, so getBookNames must return at least
	    // one row for this book id.
	    final String[] BooknameTable = new String[bookNames.size()];
	    String[] testamentTable = new String[bookNames.size()];
	    String[] siglaTable = new String[bookNames.size()];

	    
	    int i=0;

	    for (Baza baza : bookNames) {

	    	testamentTable[i] = baza.getTestament();
	    	BooknameTable[i] = baza.getBookname();
	    	siglaTable[i] = baza.getSigla();
	    	i++;


	    }
	    
	    // chapterTable holds the same numbers as chapterNumbers, as strings for the adapter. Both
	    // keep the query order, so a grid position maps straight to a chapter number.
	    final String[] chapterTable = new String[chapters.size()];
	    int[] chapterNumbers = new int[chapters.size()]; 
	    i=0;

	    for (Baza baza0 : chapters) {

	    	chapterNumbers[i] = baza0.getChapter();
	    	chapterTable[i] =Integer.toString(chapterNumbers[i]);

	    	i++;

	    }

	    
	    // Only on API levels above 34 is the extra top line filled in. On other levels textview0
	    // keeps whatever the layout gives it.
	    if (Build.VERSION.SDK_INT > 34){   
	         
	         TextView textView00 = (TextView)findViewById(R.id.textview0);

	         // Size scales with powiekszenie: 1.0 gives 20, and 1.21 gives about 24.2.
	         textView00.setTextSize(przekazanypowiekszenie*20F);

	         textView00.setText("\n AMDG \n");
	         textView00.setGravity(Gravity.CENTER_HORIZONTAL);
	         textView00.setBackgroundColor(Color.parseColor(kolorKT));
	         // setBackgroundResource replaces the plain colour set just before it, so the visible
	         // fill comes from the gradient recolouring below.
	         textView00.setBackgroundResource(R.drawable.fancy_text_selector);

	         textView00.setTextColor(Color.parseColor(kolorKB));
	         
	         // The cast depends on fancy_text_selector being a selector whose first two children
	         // are GradientDrawables. Any other resource throws ClassCastException here.
	         StateListDrawable background00 = (StateListDrawable) textView00.getBackground();
			    
		     // recolour the state drawables of the selector background
		     final DrawableContainer.DrawableContainerState drawableContainerState00 = (DrawableContainer.DrawableContainerState) background00.getConstantState();
		     final Drawable[] drawableItems00 = drawableContainerState00.getChildren();

		     // normal state
		     GradientDrawable gradientNormal00 = (GradientDrawable) drawableItems00[0];
		     // selected state
		     GradientDrawable gradientSelected00 = (GradientDrawable) drawableItems00[1];

		     gradientNormal00.setColor(Color.parseColor(kolorKT)); 
		     gradientSelected00.setColor(Color.parseColor(kolorKT));
		     // Draws a 5-pixel kolorKB border around the kolorKT fill, the same colour as the
		     // text.
		     gradientNormal00.setStroke(5, Color.parseColor(kolorKB));
		     gradientSelected00.setStroke(5, Color.parseColor(kolorKB));
	         
	         }
	    	 
	         // This header is built on every API level. It repeats the styling steps above with a
	         // base size of 12.
	         TextView textView00 = (TextView)findViewById(R.id.textview);
	         textView00.setTextSize(przekazanypowiekszenie*12F);

	         // Testament, book name and sigla come from the first row returned for this book.
	         textView00.setText("\n  " +testamentTable[0] +":   "+ BooknameTable[0] 
	         		+" \n  ("+siglaTable[0]+")   \u0412\u0438\u0431\u0435\u0440\u0438 p\u043e\u0437\u0434\u0456\u043b: \n");
	         textView00.setBackgroundColor(Color.parseColor(kolorKT));
	         textView00.setBackgroundResource(R.drawable.fancy_text_selector);

	         textView00.setTextColor(Color.parseColor(kolorKB));
	         
	         StateListDrawable background00 = (StateListDrawable) textView00.getBackground();
			    
		     // recolour the state drawables of the selector background
		     final DrawableContainer.DrawableContainerState drawableContainerState00 = (DrawableContainer.DrawableContainerState) background00.getConstantState();
		     final Drawable[] drawableItems00 = drawableContainerState00.getChildren();

		     // normal state
		     GradientDrawable gradientNormal00 = (GradientDrawable) drawableItems00[0];
		     // selected state
		     GradientDrawable gradientSelected00 = (GradientDrawable) drawableItems00[1];

		     gradientNormal00.setColor(Color.parseColor(kolorKT)); 
		     gradientSelected00.setColor(Color.parseColor(kolorKT));
		     gradientNormal00.setStroke(5, Color.parseColor(kolorKB));
		     gradientSelected00.setStroke(5, Color.parseColor(kolorKB));
	
	    

        GridView gridView = (GridView) findViewById(R.id.gridview);
       
        // Eight fixed columns: a book with 50 chapters fills 6 full rows and 2 cells of a seventh.
        gridView.setNumColumns(8);
        
        // The adapter receives the scale and both colours so the cells match the header's look.
        gridView.setAdapter(new TextViewAdapter(this,przekazanypowiekszenie, chapterTable, kolorKT, kolorKB)); 

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View v,
              int position, long id) {
        
	            // Verse gets the book and chapter plus every display setting, because each screen
	            // rebuilds its look only from its extras.
	            Intent oi = new Intent(getBaseContext(), Verse.class);

	            oi.putExtra("bookid", przekazanybookid);

	            // position indexes chapterTable, which is in the same order as chapterNumbers, so
	            // this is the chapter shown in the tapped cell.
	            oi.putExtra("chapterid", chapterNumbers[position]);

			oi.putExtra("metryka", przekazanymetryka);

		  oi.putExtra("powiekszenie", przekazanypowiekszenie);

			oi.putExtra("kolorKT", przekazanykolorKT);

				oi.putExtra("kolorKB", przekazanykolorKB);

					oi.putExtra("kolorKM", przekazanykolorKM);
	          
	            startActivity(oi);
	            // Closing right after the launch leaves only Verse running; nothing here survives
	            // except what went into the extras.
	            finish();
	      
           }
       });
  
    }
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    // Returning true makes the menu inflated from R.menu.wynik visible.
	    inflater.inflate(R.menu.wynik, menu);
	    return true;
	}
	
	
	

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
Resources res = getResources();
       
		
// Loaded on every selection, though only the bookmark branch shows it.
String menubookmarksHELP = res.getString(R.string.menuZakladkiHELP);
		
        // Handle item selection
        switch (item.getItemId()) {
      
        case R.id.mtestament:
        	Toast.makeText(Chapter.this,  "\u0417\u0430\u043f\u043e\u0432\u0456\u0442",Toast.LENGTH_SHORT).show();
            // Each navigating branch copies metryka, powiekszenie and the three colours into the
            // next screen and then finishes this one.
            Intent ig = new Intent(this, Testament.class);
            ig.putExtra("metryka", przekazanymetryka);
            ig.putExtra("powiekszenie", przekazanypowiekszenie);
			ig.putExtra("kolorKT", przekazanykolorKT); 
			ig.putExtra("kolorKB", przekazanykolorKB); 
			ig.putExtra("kolorKM", przekazanykolorKM);
            startActivity(ig);
            finish();
            return true;
       
        case R.id.mcolor:
        	Toast.makeText(Chapter.this,  "\u041d\u0430\u043b\u0430\u0448\u0442\u0443\u0432\u0430\u043d\u043d\u044f",Toast.LENGTH_SHORT).show();
        	Intent ii8 = new Intent(this, ColorSettings.class); 
        	ii8.putExtra("metryka", przekazanymetryka);
        	ii8.putExtra("powiekszenie", przekazanypowiekszenie); 
	    	// ColorSettings receives the current colours twice, as kolor* and as oldkolor*, so its
	    	// cancel button can send back exactly the colours in use on entry.
	    	ii8.putExtra("kolorKT", kolorKT); 
	    	ii8.putExtra("kolorKB", kolorKB); 
	    	ii8.putExtra("kolorKM", kolorKM);
	    	ii8.putExtra("oldkolorKT", kolorKT);
	    	ii8.putExtra("oldkolorKB", kolorKB); 
	    	ii8.putExtra("oldkolorKM", kolorKM); 
            ii8.putExtra("poprzednik", "niekolor");
            // NEW_TASK together with CLEAR_TASK starts ColorSettings in a fresh task with the
            // earlier activities cleared.
            ii8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); 
	    	startActivity(ii8);
	   	Chapter.this.finish();
            
            return true;
            
        case R.id.mbookmark:
        	Toast.makeText(Chapter.this,  "\u0417\u0430\u043a\u043b\u0430\u0434\u043a\u0438",Toast.LENGTH_SHORT).show();
        	 Intent iii = new Intent(this, ListBookmarks.class);
        	 
        iii.putExtra("metryka", przekazanymetryka);
 		iii.putExtra("powiekszenie", przekazanypowiekszenie);
 		iii.putExtra("kolorKT", przekazanykolorKT); 
 		iii.putExtra("kolorKB", przekazanykolorKB); 
 		iii.putExtra("kolorKM", przekazanykolorKM);
            // This long help toast shows in addition to the short toast above.
            Toast.makeText(getBaseContext(), menubookmarksHELP, Toast.LENGTH_LONG).show();

            startActivity(iii);
            finish();
            
            return true;
       
        case R.id.mabout:
        	Toast.makeText(Chapter.this,  "\u0411\u0406\u0411\u041b\u0406\u042f www",Toast.LENGTH_SHORT).show();
        	// Opens a web page with ACTION_VIEW. There is no finish() here, so this screen stays
        	// underneath.
        	startActivity(new Intent(Intent.ACTION_VIEW,
	    		    Uri.parse("http://www.scripture-app.example/ua/biblia.php/")));
	    	return true;	 
            
        case R.id.msearch:
        	Toast.makeText(Chapter.this,  "\u041f\u043e\u0448\u0443\u043a",Toast.LENGTH_SHORT).show();
        	 Intent if2 = new Intent(this, Search.class); 
	    	if2.putExtra("metryka", przekazanymetryka); 
	    	if2.putExtra("powiekszenie", przekazanypowiekszenie);
	    	if2.putExtra("kolorKT", przekazanykolorKT); 
	    	if2.putExtra("kolorKB", przekazanykolorKB); 
	    	if2.putExtra("kolorKM", przekazanykolorKM);
	    	startActivity(if2);
	    	finish();
    	return true;	
    	
    	 case R.id.mplus:
    		 Toast.makeText(Chapter.this,  "     +  ",Toast.LENGTH_SHORT).show();
    		 // Restarts this same screen so the new scale takes effect, since sizes are set only
    		 // in onCreate.
    		 Intent ii6 = new Intent(this, Chapter.class);    		 
	            
		        ii6.putExtra("metryka", przekazanymetryka); 
		        // 1.1111112 is close to 1/0.9, so a plus followed by a minus returns near the
		        // start: 1.0 becomes 1.1111112, then 1.00000008.
		        ii6.putExtra("powiekszenie", przekazanypowiekszenie*1.1111112F);
		        // Forwarding the book id makes the restarted screen list the same book's chapters.
		        ii6.putExtra("bookid", przekazanybookid);

		        ii6.putExtra("kolorKT", kolorKT); 
		        ii6.putExtra("kolorKB", kolorKB); 
		        ii6.putExtra("kolorKM", kolorKM);		        
		    
		        startActivity(ii6);
		        finish();
 	      return true;
 	      
    	 case R.id.mminus:
    		 Toast.makeText(Chapter.this,  "     -  ",Toast.LENGTH_SHORT).show();
    		 Intent ii7 = new Intent(this, Chapter.class); 
 	            
 		        ii7.putExtra("metryka", przekazanymetryka);  
 		        // Each step shrinks the scale by 10%: 1.0 becomes 0.9, then 0.81.
 		        ii7.putExtra("powiekszenie", przekazanypowiekszenie*0.9F);  
 		        ii7.putExtra("bookid", przekazanybookid);

    		        ii7.putExtra("kolorKT", kolorKT); 
    		        ii7.putExtra("kolorKB", kolorKB); 
    		        ii7.putExtra("kolorKM", kolorKM);
 		      
     		        startActivity(ii7);
     		        finish();
     	      return true;
            
        default:
           // Any other item falls through to Activity's default handling.
           return super.onOptionsItemSelected(item);
        }
    }
	
	
}
