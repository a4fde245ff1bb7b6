/*
 * Lists the saved bookmarks in the received colors and scale, and offers a menu that opens other
 * screens or reopens this one at a changed scale. onCreate reads the display extras, loads every
 * bookmark through DatabaseHandler, splits them into parallel arrays indexed by list position and
 * hands those arrays to BookmarkAdapterek. Each menu action builds a new intent carrying density,
 * scale and the three colors, so these values travel from screen to screen rather than being
 * stored here.
 */
package elmetra.sqlite.biblia.ua;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import elmetra.sqlite.biblia.ua.dbhelper.DatabaseHandler;
import elmetra.sqlite.biblia.ua.model.Bookmark;

import java.util.List;

public class ListBookmarks extends ListActivity {

	Dialog listDialog;
	private ListView listView;
	/**
	 * Scale factor. The minus and plus menu items reopen this screen with it multiplied by 0.9 or
	 * by about 1/0.9.
	 */
	float przekazanypowiekszenie;
	float przekazanymetryka;
	String przekazanykolorKT;
	String kolorKT;
	String przekazanykolorKB;
	String kolorKB;
	String przekazanykolorKM;
	String kolorKM;
	/**
	 * gggpozycja is set to the received id minus one. With no id extra, id stays 0 and gggpozycja
	 * becomes -1.
	 */
	int przekazanysizik,przekazanyid,gggpozycja;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);


		setContentView(R.layout.listbookm); 
		
		
		przekazanysizik = 0;
		listView = getListView();
		
		Intent izin = getIntent(); 
		
				// sprawdzenie czy są przesłane dane
				    if (izin.hasExtra("powiekszenie")) {
				    	przekazanypowiekszenie = izin.getExtras().getFloat("powiekszenie");
					}
				    
				    if (izin.hasExtra("metryka")) {
				    	przekazanymetryka = izin.getExtras().getFloat("metryka");
					} 
				    
				    if (izin.hasExtra("sizik")) {
				    	przekazanysizik = izin.getExtras().getInt("sizik");
					}
				    	
				    if (izin.hasExtra("kolorKT")) {
				    	przekazanykolorKT = izin.getExtras().getString("kolorKT");
				    	kolorKT = przekazanykolorKT;
					}
				  
				    if (izin.hasExtra("kolorKM")) {
				    	przekazanykolorKM = izin.getExtras().getString("kolorKM");
				    	kolorKM = przekazanykolorKM;
					}
				  
				    if (izin.hasExtra("kolorKB")) {
				    	przekazanykolorKB = izin.getExtras().getString("kolorKB");
				    	kolorKB = przekazanykolorKB;
					}
				    LinearLayout r = (LinearLayout) findViewById(R.id.linearlayoutlb);
					// The background comes from kolorKB, so this line must run after that extra is
					// read. Color.parseColor needs a parseable hex string here.
					r.setBackgroundColor(Color.parseColor(kolorKB));
				    
				    if (izin.hasExtra("id")) {

				    	przekazanyid = izin.getExtras().getInt("id");
					}
				    
				    gggpozycja = przekazanyid-1;
	// A sizik of zero means the extra was absent or 0. In that case 4 is used instead before it is
	// passed to the adapter.
	if(przekazanysizik==0) 	
		przekazanysizik=4;
  //список закладок 	
 
    DatabaseHandler db = new DatabaseHandler(this);
    
     
    // Reading all bookmarks
    List<Bookmark> bookmarkslist = db.getAllBookmarks();
    // The handler is closed once the list is read. The loop below uses only the returned objects.
    db.close();

    // All arrays share the list's size and the index k, so entry k of each array belongs to the
    // same bookmark. An empty list gives empty arrays and an empty list view.
    String[] bookmarks = new String[bookmarkslist.size()];
  
    int[] book1 = new int[bookmarkslist.size()];
    int[] book2 = new int[bookmarkslist.size()];
    Long[] book3 = new Long[bookmarkslist.size()];
    String[] book4 = new String[bookmarkslist.size()];
    String[] book5 = new String[bookmarkslist.size()];
    String[] bookinfo = new String[bookmarkslist.size()];
     
    // looping through list of bookmarks
    int k = 0;
    for (Bookmark bm : bookmarkslist) {    
      // Name and time log, separated by a blank line.
      String inff = bm.getnamebookmarks()+"\n\n"+bm.gettimelog();
      book1[k] = bm.getId();
      book2[k] = bm.gettabcontentid();
      book3[k] = bm.gettimeseconds();
      book4[k] = bm.gettimelog();
      book5[k] = bm.getnamebookmarks();
      bookinfo[k] = inff;
      k++;
    }
     
    Context context = getBaseContext();
    	
    	// The adapter receives scale, density, sizik, the parallel bookmark arrays and the three
    	// colors.
    	setListAdapter(new BookmarkAdapterek(przekazanymetryka , przekazanypowiekszenie,przekazanysizik,this, context,book1, book2, book3,book4,book5, kolorKT, kolorKB, kolorKM));
		
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels and are not scaled by density.
        lp.setMargins(20, 0, 20, 0);
        listView.setLayoutParams(lp);
	  
	}  
	
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.zakladki, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// These labels are read from resources and shown as a toast when their item is chosen.
    	String MainSEARCH = getResources().getString(R.string.menuSzukaj);
    	
    	String MainBookmarks = getResources().getString(R.string.menuZakladki);
    	String MainSettings = getResources().getString(R.string.menuUstawienia);
    	String MainAbout = getResources().getString(R.string.menuwww);
    	
    	String adreswww = getResources().getString(R.string.adreswww);
    	// Handle item selection
        switch (item.getItemId()) {
            case R.id.msearch:
                Toast.makeText(this, MainSEARCH, Toast.LENGTH_SHORT).show();
   		         			
   		        	Intent i = new Intent(this,Search.class);
					
					i.putExtra("metryka",przekazanymetryka);
   		        	i.putExtra("powiekszenie",przekazanypowiekszenie);
   		        	
   		        	i.putExtra("kolorKT",kolorKT);
					i.putExtra("kolorKB",kolorKB);
  		        	i.putExtra("kolorKM",kolorKM);
					
					startActivity(i);
                return true;
            case R.id.mbookmark:
            	Toast.makeText(this, MainBookmarks, Toast.LENGTH_SHORT).show();
            	
            	Intent lb2 = new Intent(this,ListBookmarks.class);
            	
            	lb2.putExtra("metryka",przekazanymetryka);
		        lb2.putExtra("powiekszenie",przekazanypowiekszenie);
		        
		        
				lb2.putExtra("kolorKT",kolorKT);
				lb2.putExtra("kolorKB",kolorKB);
				lb2.putExtra("kolorKM",kolorKM);
				
		             
				// Reopens this same screen, which reloads the bookmarks from the database, then
				// finishes the current instance.
				startActivity(lb2);
				finish();
              
            	
				return true;
            case R.id.mabout:
            	Toast.makeText(this, MainAbout, Toast.LENGTH_SHORT).show();
  		     
            	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adreswww)));
                return true;
            case R.id.mcolor:
            	Toast.makeText(this, MainSettings, Toast.LENGTH_SHORT).show();
   		     
   		        Intent ie = new Intent(this,ColorSettings.class);
  		        	
   		        ie.putExtra("metryka",przekazanymetryka);
		        ie.putExtra("powiekszenie",przekazanypowiekszenie);
		        ie.putExtra("kolorKT",kolorKT);
				ie.putExtra("kolorKB",kolorKB);
				ie.putExtra("kolorKM",kolorKM);
				// запоминарем значения для возврата
					ie.putExtra("oldkolorKT",kolorKT);
				 	ie.putExtra("oldkolorKB",kolorKB);
			   		ie.putExtra("oldkolorKM",kolorKM);
					// "niekolor" matches none of the three slot names that Kolory checks.
					ie.putExtra("poprzednik","niekolor");
					// NEW_TASK together with CLEAR_TASK discards the existing task, so
					// ColorSettings starts as the root of a fresh task.
					ie.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    				startActivity(ie);
    				finish();
			    return true;
            case R.id.mminus:
            	Toast.makeText(this, "     -  ", Toast.LENGTH_SHORT).show();
   		     
   		     Intent iz = new Intent(this,ListBookmarks.class);
  		        	
   		     iz.putExtra("metryka",przekazanymetryka);
   		     // The scale shrinks by 10 percent, for example from 1.0 to 0.9.
   		     iz.putExtra("powiekszenie",przekazanypowiekszenie*0.9f);
   		     
   		     iz.putExtra("kolorKT",kolorKT);
				iz.putExtra("kolorKB",kolorKB);
		        iz.putExtra("kolorKM",kolorKM);
  		        startActivity(iz);
    				finish();
			     return true;
            case R.id.mplus:
            	Toast.makeText(this, "     +  ", Toast.LENGTH_SHORT).show();
   		     
   		     Intent ia = new Intent(this,ListBookmarks.class);
  		        	
   		     ia.putExtra("metryka",przekazanymetryka);
		        // 1.111111111 is about 1/0.9, so minus followed by plus returns close to the
		        // start: 1.0 × 0.9 × 1.111111111 ≈ 1.0.
		        ia.putExtra("powiekszenie",przekazanypowiekszenie*1.111111111f);
		        ia.putExtra("kolorKT",kolorKT);
				ia.putExtra("kolorKB",kolorKB);
		        ia.putExtra("kolorKM",kolorKM);
   				startActivity(ia);
    				finish();
			     return true;
            case R.id.mtestament:
            	Toast.makeText(this, "Заповіт", Toast.LENGTH_SHORT).show();
   		     
   		     Intent it = new Intent(this,Testament.class);
  		        	
   		     it.putExtra("metryka",przekazanymetryka);
		        it.putExtra("powiekszenie",przekazanypowiekszenie);
		        it.putExtra("kolorKT",kolorKT);
				it.putExtra("kolorKB",kolorKB);
		        it.putExtra("kolorKM",kolorKM);
   				startActivity(it);
    				finish();
			     return true;
			     
			     
			     // Unhandled items go to the framework's default handling.
			     default:
			            return super.onOptionsItemSelected(item);
		    
		    }
    
    }
        
	}
