/*
 * Acts as the launch step. It opens the bundled SQLite database through ExternalDbOpenHelper and
 * reads the screen density and the stored color settings. It then starts Testament with the
 * density, a scale of 1.0 and the first stored row's three colors, and finishes. After that it
 * makes sure the bookmarks table exists. Its menu opens search, a web page or Testament.
 */
package elmetra.sqlite.biblia.ua;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import elmetra.sqlite.biblia.ua.dbhelper.DatabaseHandler;
import elmetra.sqlite.biblia.ua.dbhelper.ExternalDbOpenHelper;
import elmetra.sqlite.biblia.ua.model.Kolor;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends  ListActivity {
	// путь к базе
    private static final String DB_NAME = "bibliaua.sqlite3";
      //номер версии
     private static int wersja_bazy_danych = 2;
    private ArrayList<String> books;
    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
				
	  super.onCreate(savedInstanceState);
		 Toast.makeText(MainActivity.this, getResources().getString(R.string.mainctivity_o_autorze), Toast.LENGTH_LONG).show();
	   
		ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME, wersja_bazy_danych);
	  	    // The helper is opened and closed straight away; only its open step is needed here.
	  	    dbOpenHelper.openDataBase();
	  	   dbOpenHelper.close();	
  	    
		//метрика
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics); 
		// Screen density factor from DisplayMetrics, 1.0 at 160 dpi, passed on as "metryka".
		float metryka = metrics.density;
		
        // считываем цветовые настройки
		
		DatabaseHandler db = new DatabaseHandler(this);
		//считываем настройки
        
        
        List<Kolor> kolorlista = db.getAllKolors();
        db.close();
	          
	          // Parallel arrays indexed by row; only index 0 is read below.
	          int[] kolor1 = new int[kolorlista.size()];
	          String[] kolor2 = new String[kolorlista.size()];
	          String[] kolor3 = new String[kolorlista.size()];
	          String[] kolor4 = new String[kolorlista.size()];
	          int k = 0;
	          for (Kolor cn : kolorlista) {
	         	  
	        	  kolor1[k] = cn.getIdKolor();
	        	  kolor2[k] = cn.getkolorKB();
	        	  kolor3[k] = cn.getkolorKM();
	        	  kolor4[k] = cn.getkolorKT();
	        	  k++;
	        	  
	          }
	          
	      		// The first stored row supplies the colors, so the color table must hold at least
	      		// one row here.
	      		String kolorKT = kolor4[0];
	      		String kolorKM = kolor3[0];
	      		String kolorKB = kolor2[0];
	      	   				
	      	   	
		    Intent i2 = new Intent(MainActivity.this,Testament.class);
			
	        i2.putExtra("metryka",metryka);
	        // Each launch starts at scale 1.0, and later screens change it through their menus.
	        i2.putExtra("powiekszenie",1.0f);
	        i2.putExtra("kolorKT",kolorKT);
			i2.putExtra("kolorKB",kolorKB);
			i2.putExtra("kolorKM",kolorKM);
			
			
			startActivity(i2);
			// finish() only ends the activity after onCreate returns, so the bookmarks table code
			// below still runs.
			finish();	
		
		
		
		DatabaseHandler db2 = new DatabaseHandler(this);
		db2.CreateBookmarksTable();
        db2.close();
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	String MainSEARCH = "Пошук";
    	
     	// Handle item selection
        switch (item.getItemId()) {
        case R.id.msearch:
        	Toast.makeText(MainActivity.this, MainSEARCH, Toast.LENGTH_SHORT).show();
 
    		 // Search is started here with no extras, then this activity finishes.
    		 startActivity(new Intent(MainActivity.this,Search.class));
             finish();		     	        	
        	
          return true;

        case R.id.mabout:
        	Toast.makeText(MainActivity.this, "БІБЛІЯ www", Toast.LENGTH_SHORT).show();
        	// Opens the page in whichever app handles ACTION_VIEW for that address.
        	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bible-app.example/ua/biblia.php/")));
            return true;
        case R.id.mtestament:
        	Toast.makeText(MainActivity.this, "Заповіт", Toast.LENGTH_SHORT).show();
  		     
   		        startActivity(new Intent(MainActivity.this,Testament.class));
                finish();	
          return true;
              }
              return super.onOptionsItemSelected(item);
    }
    
}
