/*
 * Lets the user choose the three display colours. It starts from the colours passed in, or from
 * built-in defaults, and remembers a set of old colours for cancelling. Each of the three swatch
 * buttons sends both sets to Kolory, tagged with which colour to change, and closes this screen.
 * The confirm button saves the colours through DatabaseHandler only if all three differ and the
 * background colour is not pure red; the cancel button returns to Testament with the old set and
 * writes nothing.
 */
package elmetra.sqlite.biblia.ua;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import elmetra.sqlite.biblia.ua.dbhelper.DatabaseHandler;

public class ColorSettings extends Activity {
	
	
	 /**
	  * kolor* hold the colours being edited. oldkolor* hold the colours to restore if the user
	  * cancels.
	  */
	 String kolorKB,kolorKT, kolorKM, przekazanykolorKT, przekazanykolorKM, przekazanykolorKB;
	  String oldkolorKB,oldkolorKT, oldkolorKM, przekazanyoldkolorKT, przekazanyoldkolorKM, przekazanyoldkolorKB;
	    float przekazanymetryka, przekazanypowiekszenie;
    int przekazanyid, przekazanysizik;
	
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
	setContentView(R.layout.koloryustawienia); 

	Intent iii = getIntent();
	
     if (iii.hasExtra("powiekszenie")) {
           przekazanypowiekszenie = iii.getExtras().getFloat("powiekszenie");
      }
	if (iii.hasExtra("metryka")) {
           przekazanymetryka = iii.getExtras().getFloat("metryka");
      }
	 if (iii.hasExtra("sizik")) {
           przekazanysizik = iii.getExtras().getInt("sizik");
      }
	 if (iii.hasExtra("id")) {
         przekazanyid = iii.getExtras().getInt("id");
    }
	 // These defaults apply only when the matching extra is missing. The old* colours get no
	 // defaults and stay null if not passed.
	 kolorKT="#0089B6";
	 kolorKM="#000000";
	 kolorKB="#ffffff";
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
	 
	   if (iii.hasExtra("oldkolorKT")) {
		    	 przekazanyoldkolorKT = iii.getExtras().getString("oldkolorKT");
		    	oldkolorKT=przekazanyoldkolorKT;
		      }
			   if (iii.hasExtra("oldkolorKM")) {
			    	 przekazanyoldkolorKM = iii.getExtras().getString("oldkolorKM");
			    	 oldkolorKM=przekazanyoldkolorKM;	    	   
			     }
			   
			   if (iii.hasExtra("oldkolorKB")) {
			    	 przekazanyoldkolorKB = iii.getExtras().getString("oldkolorKB");
			    	 oldkolorKB=przekazanyoldkolorKB;
			      }
	
	  Button button = (Button) findViewById(R.id.buttonKT);         		
      // The text colour equals the background colour, so the button shows as a solid swatch of the
      // current colour.
      button.setTextColor(Color.parseColor(kolorKT));
     	  button.setBackgroundColor(Color.parseColor(kolorKT));
     	
      button.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
        	  String index3 = getResources().getString(R.string.wyborkolorupodstawowego);
        	  Toast.makeText(getBaseContext(), index3, Toast.LENGTH_SHORT).show();

        	  	// Kolory gets both colour sets plus "poprzednik", which names the colour to
        	  	// change: "text" from this button, "mark" from the KM button, and "background"
        	  	// from the KB button.
        	  	Intent ik = new Intent(getBaseContext(), Kolory.class);
        	  	ik.putExtra("metryka", przekazanymetryka); 
                ik.putExtra("powiekszenie", przekazanypowiekszenie);
                ik.putExtra("kolorKT", kolorKT); 
    	        ik.putExtra("kolorKB", kolorKB); 
    	        ik.putExtra("kolorKM", kolorKM);
    	        ik.putExtra("oldkolorKT", oldkolorKT); 
    	        ik.putExtra("oldkolorKB", oldkolorKB); 
    	        ik.putExtra("oldkolorKM", oldkolorKM);
                ik.putExtra("poprzednik", "text");
    	        startActivity(ik);
    	        // This screen keeps no state across the trip to Kolory; values survive only as
    	        // extras.
    	        finish();
          }
       });
      
      Button button2 = (Button) findViewById(R.id.ButtonKM);         		
      button2.setTextColor(Color.parseColor(kolorKM));
     	  button2.setBackgroundColor(Color.parseColor(kolorKM));
     	
      button2.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
        	  String index3 = getResources().getString(R.string.wyborkolorutekstu);

        	  	Toast.makeText(getBaseContext(), index3, Toast.LENGTH_SHORT).show();
        	  	Intent ik3 = new Intent(getBaseContext(), Kolory.class);
        	  	ik3.putExtra("metryka", przekazanymetryka); 
                ik3.putExtra("powiekszenie", przekazanypowiekszenie);
                ik3.putExtra("kolorKT", kolorKT); 
    	        ik3.putExtra("kolorKB", kolorKB); 
    	        ik3.putExtra("kolorKM", kolorKM);
    	        ik3.putExtra("oldkolorKT", oldkolorKT); 
    	        ik3.putExtra("oldkolorKB", oldkolorKB); 
    	        ik3.putExtra("oldkolorKM", oldkolorKM);
                // Same hand-off as the first button, tagged "mark" for kolorKM.
                ik3.putExtra("poprzednik", "mark");
    	        startActivity(ik3);
    	        finish();
    	        
          }
       });
      
 	  
      Button button3 = (Button) findViewById(R.id.buttonKB);
      button3.setTextColor(Color.parseColor(kolorKB));
     	  button3.setBackgroundColor(Color.parseColor(kolorKB));
     	
      button3.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
        	  String index3 = getResources().getString(R.string.wyborkolorudodatkowego);

        	  	Toast.makeText(getBaseContext(), index3, Toast.LENGTH_SHORT).show();
        	  	Intent ik3 = new Intent(getBaseContext(), Kolory.class);
        	  	ik3.putExtra("metryka", przekazanymetryka); 
                ik3.putExtra("powiekszenie", przekazanypowiekszenie);
                ik3.putExtra("kolorKT", kolorKT); 
    	        ik3.putExtra("kolorKB", kolorKB); 
    	        ik3.putExtra("kolorKM", kolorKM);
    	        ik3.putExtra("oldkolorKT", oldkolorKT); 
    	        ik3.putExtra("oldkolorKB", oldkolorKB); 
    	        ik3.putExtra("oldkolorKM", oldkolorKM);
                // Same hand-off again, tagged "background" for kolorKB.
                ik3.putExtra("poprzednik", "background");
    	        startActivity(ik3);
    	        finish();
          }
       });
      
      	 Button button4 = (Button) findViewById(R.id.buttonYES);
      	  button4.setTextColor(Color.WHITE);
       	  // Uses a fixed green that does not depend on the chosen colours.
       	  button4.setBackgroundColor(Color.rgb(26, 116, 23)); 
      button4.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
          	 	 // Compares parsed ints, so "#ffffff" and "#FFFFFF" count as equal. The save needs
          	 	 // all three colours distinct and kolorKB not exactly #FF0000.
          	 	 if(Color.parseColor(kolorKT)!=Color.parseColor(kolorKB)
         		  &&Color.parseColor(kolorKT)!=Color.parseColor(kolorKM)
         		 &&Color.parseColor(kolorKB)!=Color.parseColor(kolorKM)
         		 &&Color.parseColor(kolorKB)!=Color.parseColor("#FF0000")	
         		){
          		 
         // The database is opened only once the check above passes, and it is closed before
         // leaving.
         final DatabaseHandler db = new DatabaseHandler(getBaseContext());
    		
         	 // Stores the three colours through updateColor, passing 1 as its first argument.
         	 db.updateColor(1,kolorKT,kolorKB,kolorKM);
              	    	  
         	db.close();
         	
         	String index3 = getResources().getString(R.string.uaktualnionokolory);

        	Toast.makeText(getBaseContext(), index3, Toast.LENGTH_SHORT).show();
         	// Testament receives the new colours as extras, as well as reading them from the
         	// database.
         	Intent ie = new Intent(getBaseContext(), Testament.class);
            ie.putExtra("metryka", przekazanymetryka); 
            ie.putExtra("powiekszenie", przekazanypowiekszenie);
            ie.putExtra("kolorKT", kolorKT); 
            ie.putExtra("kolorKB", kolorKB); 
            ie.putExtra("kolorKM", kolorKM);
            startActivity(ie);
            finish();          	 
         
          	 }
          	 // These error checks run separately from the save block. A choice that breaks both
          	 // rules shows both toasts, for example kolorKT equal to kolorKB with kolorKB set to
          	 // #FF0000.
          	 if(Color.parseColor(kolorKT)==Color.parseColor(kolorKB)
          	 ||Color.parseColor(kolorKT)==Color.parseColor(kolorKM)
          	 ||Color.parseColor(kolorKB)==Color.parseColor(kolorKM)){
          		 String index3 = getResources().getString(R.string.kolorymuszasieroznic);

      	Toast.makeText(getBaseContext(), index3, Toast.LENGTH_SHORT).show();
          	 } 
          	 
          	// Pure red is rejected only for the background colour.
          	if(Color.parseColor(kolorKB)==Color.parseColor("#FF0000")){
         		 String index3 = getResources().getString(R.string.wybierzinnykolor);

     	Toast.makeText(getBaseContext(), index3, Toast.LENGTH_SHORT).show();
         	 }
         	 		
          }
       });
      	Button button5 = (Button) findViewById(R.id.buttonNO);
      	  button5.setTextColor(Color.WHITE);
       	  // Uses a fixed red that does not depend on the chosen colours.
       	  button5.setBackgroundColor(Color.rgb(249, 13, 13)); 
      	button5.setOnClickListener(new View.OnClickListener() {
              public void onClick(View v) {
            	  String index3 = getResources().getString(R.string.nieuaktualnionokolory);

          	Toast.makeText(getBaseContext(), index3, Toast.LENGTH_SHORT).show();
             	Intent ie = new Intent(getBaseContext(), Testament.class);
                ie.putExtra("metryka", przekazanymetryka); 
                ie.putExtra("powiekszenie", przekazanypowiekszenie);
                // Sends back the old colours, which Chapter's settings item set to the colours in
                // use on entry. Nothing is written to the database on this path.
                ie.putExtra("kolorKT", oldkolorKT); 
                ie.putExtra("kolorKB", oldkolorKB); 
                ie.putExtra("kolorKM", oldkolorKM);
                startActivity(ie);
                finish();
              }
           });
      
	}

}
