/*
 * Feeds a bookmark list in which each row shows a bookmark name and a time log, both read by
 * position from parallel arrays. Tapping a row opens the bookmarked content, and its buttons open
 * an edit screen or a delete screen. The constructor stores the arrays, the font step esizik, the
 * scale and three colour strings; getView uses them to style each row and build the intents. Each
 * launch goes through dcontext with FLAG_ACTIVITY_NEW_TASK and then finishes context, which is
 * cast to ListBookmarks. getCount uses the length of ViewValuesId, so every array that getView
 * reads needs at least that many entries.
 */
package elmetra.sqlite.biblia.ua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class BookmarkAdapterek extends BaseAdapter {

	 //------------------------------------------------- 
	 
     private Context context;
     /**
      * Context that starts the next activities. The other context is used for inflating,
      * resources, toasts and finishing the list.
      */
     private Context dcontext;
     /**
      * Bookmark id per row. Its length is the row count, and the edit and delete screens receive
      * the id.
      */
     private final int[] ViewValuesId;
     private final String[] ViewValuesnamebookmarks;
     private final String[] ViewValuestimelog;
     
     /**
      * Id of the bookmarked content per row, sent to Result as "id" when the name or time is
      * tapped.
      */
     private final int[] ViewValuestabcontentid;
     private final Long[] ViewValuestimeseconds;
     
     /**
      * Same value as esizik; it reaches Result under the key "sizik".
      */
     private int przekazanysizik;
     /**
      * Boxed copies of the float constructor arguments; the listeners put these Float objects into
      * the intents.
      */
     private Float przekazanymetryka;
     private Float przekazanypowiekszenie;

     private final String kolorKM;
     private final String kolorKT;
     private final String kolorKB;
     
     
     private  int esizik;
     /**
      * Holds the same scale as przekazanypowiekszenie and is used only for text sizing.
      */
     private  Float mpowiekszenie;
     
    
     //=================================================
     public BookmarkAdapterek  (float metryka, float powiekszenie, int esizik,  
    		       Context context, Context dcontext,  int[] ViewValuesId, int[] ViewValuestabcontentid , Long[] ViewValuestimeseconds, 
  			       String[] ViewValuestimelog, String[] ViewValuesnamebookmarks, String  kolorKT, String  kolorKB, String  kolorKM
         ) {
    	 
            this.context = context;
            this.dcontext = dcontext;
            this.przekazanymetryka = metryka;
            this.przekazanypowiekszenie = powiekszenie;
            this.esizik=esizik;
            
            this.ViewValuesId=ViewValuesId;
            this.ViewValuestabcontentid=ViewValuestabcontentid;
            this.ViewValuestimeseconds=ViewValuestimeseconds;
            this.ViewValuestimelog=ViewValuestimelog;
            this.ViewValuesnamebookmarks=ViewValuesnamebookmarks;

            this.przekazanysizik = esizik;//размер текста
            // Must stay after przekazanypowiekszenie is assigned. Otherwise mpowiekszenie would
            // copy null, and unboxing it in getView would throw.
            this.mpowiekszenie = przekazanypowiekszenie;
            
            this.kolorKT = kolorKT;
            this.kolorKB = kolorKB;
            this.kolorKM = kolorKM;
            
            
    }
     

     /**
      * Returns true as soon as any single character is a digit, so "a1" counts. An empty string
      * gives false, and a null argument throws.
      */
     public static boolean hasDigit(String str)
     {
         char[] chars = str.toCharArray();
         for (char c : chars) {
             if(Character.isDigit(c)) {
                 return true;
             }
         }
         return false;
     }


     //-------------------------------------------------------------------------------------------------------
         public View getView(final int position, View convertView, ViewGroup parent) {    	 
            
        	
        	 // Both branches inflate a new row from lsitembookmark; a recycled view passed in is
        	 // replaced, not refilled.
        	 if (convertView == null) {
                 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                 convertView = inflater.inflate(R.layout.lsitembookmark, null);
                 
                 // position indexes every parallel array directly, with no bounds check beyond
                 // getCount.
                 String namebookmarks = ViewValuesnamebookmarks[position];
                 String timelog = ViewValuestimelog[position];

                 final TextView namebookmark_label = (TextView) convertView.findViewById(R.id.namebookmark_label);
                 // KM colours the name text and KB the row background, and both strings must be
                 // parseable by Color.parseColor.
                 namebookmark_label.setTextColor(Color.parseColor(kolorKM));
                 LinearLayout grid_layout_label = (LinearLayout) convertView.findViewById(R.id.grid_layout_label);
                 grid_layout_label.setBackgroundColor(Color.parseColor(kolorKB));

                 // The esizik checks below pick a base size of 12 to 22 in steps of 2 and multiply
                 // it by the scale. Any esizik outside 1 to 6 leaves the layout's size.
                 final TextView timelog_label = (TextView) convertView.findViewById(R.id.timelog_label);
 			    
                 //------------------------------------------------- 
                 if(esizik==6){namebookmark_label.setTextSize(22 *  mpowiekszenie);}
                 if(esizik==5){namebookmark_label.setTextSize(20 *  mpowiekszenie);}
                 if(esizik==4){namebookmark_label.setTextSize(18 *  mpowiekszenie);}
                 if(esizik==3){namebookmark_label.setTextSize(16 *  mpowiekszenie);}	  	  
                 if(esizik==2){namebookmark_label.setTextSize(14 *  mpowiekszenie);}
                 if(esizik==1){namebookmark_label.setTextSize(12 *  mpowiekszenie);}
                 //------------------------------------------------- 
                 
                 namebookmark_label.setText(Html.fromHtml(namebookmarks));
                 // The name is parsed as HTML, so markup stored in it renders. The time log is
                 // wrapped in a red font tag before parsing.
                 timelog_label.setText(Html.fromHtml("<font color=\"red\">" + timelog + "</font>"));
                 
         } else {
        	 
                 // Builds the same row as the other branch and also attaches the four click
                 // handlers to it.
                 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                 convertView = inflater.inflate(R.layout.lsitembookmark, null);
                 LinearLayout grid_layout_label = (LinearLayout) convertView.findViewById(R.id.grid_layout_label);
                 grid_layout_label.setBackgroundColor(Color.parseColor(kolorKB));
                 
                 //---------------------------------
                 String namebookmarks = ViewValuesnamebookmarks[position];
                 String timelog = ViewValuestimelog[position];

                 final TextView namebookmark_label = (TextView) convertView.findViewById(R.id.namebookmark_label);
                 namebookmark_label.setTextColor(Color.parseColor(kolorKM));
                 
                 final TextView timelog_label = (TextView) convertView.findViewById(R.id.timelog_label);
                 // Per-row edit and delete buttons, each wired below to its own screen.
                 ImageButton button_modif = (ImageButton) convertView.findViewById(R.id.button_modif);
                 
                 ImageButton button_del = (ImageButton) convertView.findViewById(R.id.button_del);
                 
                                  
                 //------------------------------------------------- 
                 if(esizik==6){namebookmark_label.setTextSize(22 *  mpowiekszenie);}
                 if(esizik==5){namebookmark_label.setTextSize(20 *  mpowiekszenie);}
                 if(esizik==4){namebookmark_label.setTextSize(18 *  mpowiekszenie);}
                 if(esizik==3){namebookmark_label.setTextSize(16 *  mpowiekszenie);}	  	  
                 if(esizik==2){namebookmark_label.setTextSize(14 *  mpowiekszenie);}
                 if(esizik==1){namebookmark_label.setTextSize(12 *  mpowiekszenie);}
                 //------------------------------------------------- 
                                  
                 namebookmark_label.setText(Html.fromHtml(namebookmarks));
                 timelog_label.setText(Html.fromHtml("<font color=\"red\">" + timelog + "</font>"));
                 
                 
                 // Tapping the name opens Result for this row's content id and passes along the
                 // font step, the scale and the colours.
                 namebookmark_label.setOnClickListener(new View.OnClickListener() {
                         public void onClick(View v) {
                        		// A short toast with the tekstkatechizmu string shows before the
                        		// switch.
                        		Resources mres = context.getResources(); 
                              	String mbtname =mres.getString(R.string.tekstkatechizmu);
                                 Toast.makeText(context, mbtname, Toast.LENGTH_SHORT).show();
                                      // After the launch the list is finished through a cast of
                                      // context, so context must be a ListBookmarks or the cast
                                      // throws.
                                      Intent  intent = new Intent(dcontext, Result.class);
                                      // Starting an activity from a non-Activity Context requires
                                      // this flag; with it, dcontext can be any Context.
                                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
                                      //--------------------------------------------------------
                                      intent.putExtra("id",  ViewValuestabcontentid[position]);
                                      intent.putExtra("sizik", przekazanysizik);
                                      //--------------------------------------------------------
            				          intent.putExtra("metryka",  przekazanymetryka);
            				          intent.putExtra("powiekszenie",  przekazanypowiekszenie);

                                      intent.putExtra("kolorKT", kolorKT);
                                      intent.putExtra("kolorKB", kolorKB);
                                      intent.putExtra("kolorKM", kolorKM);
                                      //
                                      dcontext.startActivity(intent);
                                      ((ListBookmarks) context).finish();	

                           } 		
                 });
                 //-------------------
                 timelog_label.setOnClickListener(new View.OnClickListener() {
                         // Tapping the time log does the same as tapping the name: same toast,
                         // same Result intent, same finish.
                         public void onClick(View v) {
                        		Resources mres = context.getResources(); 
                              	String mbtname =mres.getString(R.string.tekstkatechizmu);
                                 Toast.makeText(context, mbtname, Toast.LENGTH_SHORT).show();
                                      Intent  intent = new Intent(dcontext, Result.class);
                                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
                                      //--------------------------------------------------------
                                      intent.putExtra("id",  ViewValuestabcontentid[position]);
                                      intent.putExtra("sizik", przekazanysizik);
                                      //--------------------------------------------------------
            				          intent.putExtra("metryka",  przekazanymetryka);
            				          intent.putExtra("powiekszenie",  przekazanypowiekszenie);

                                      intent.putExtra("kolorKT", kolorKT);
                                      intent.putExtra("kolorKB", kolorKB);
                                      intent.putExtra("kolorKM", kolorKM);
                                      //
                                      dcontext.startActivity(intent);
                                      ((ListBookmarks) context).finish();	

                           } 		
                 });
                 
                 
                 //---------Закладка
                 
                 button_modif.setOnClickListener(new View.OnClickListener() {
                         public void onClick(View v) {
                                      // Edit sends the bookmark's id, name and time log for this
                                      // position, but not the content id that Result receives.
                                      Intent  intent = new Intent(dcontext, ModifBookmark.class);
                                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
                                      
                                      intent.putExtra("metryka",  przekazanymetryka);
                                      intent.putExtra("powiekszenie",  przekazanypowiekszenie);
                                      //--------------------------------------------------------
                                      intent.putExtra("ViewValuesId",  ViewValuesId[position]);
                                      intent.putExtra("ViewValuesnamebookmarks",  ViewValuesnamebookmarks[position]);
                                      intent.putExtra("ViewValuestimelog",  ViewValuestimelog[position]);
                                      //--------------------------------------------------------
                                      
                                      intent.putExtra("kolorKT", kolorKT);
                                      intent.putExtra("kolorKB", kolorKB);
                                      intent.putExtra("kolorKM", kolorKM);
                                      //

                                           dcontext.startActivity(intent);
                                                              	 
                                           ((ListBookmarks) context).finish();	

                         } 
                 });

                 
                 //---------Del закладка
                 
                 button_del.setOnClickListener(new View.OnClickListener() {
                         public void onClick(View v) {
                                      // Delete sends the same bookmark id, name, time log, scale
                                      // and colours as edit, but targets DelBookmark.
                                      Intent  intent = new Intent(dcontext, DelBookmark.class);
                                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
                                      
                                      intent.putExtra("metryka",  przekazanymetryka);
                                      intent.putExtra("powiekszenie",  przekazanypowiekszenie);
                                      //--------------------------------------------------------
                                      intent.putExtra("ViewValuesId",  ViewValuesId[position]);
                                      intent.putExtra("ViewValuesnamebookmarks",  ViewValuesnamebookmarks[position]);
                                      intent.putExtra("ViewValuestimelog",  ViewValuestimelog[position]);
                                      
                                      intent.putExtra("kolorKT", kolorKT);
                                      intent.putExtra("kolorKB", kolorKB);
                                      intent.putExtra("kolorKM", kolorKM);
                                      //

                                           dcontext.startActivity(intent);
                                                              	 
                                           ((ListBookmarks) context).finish();	

                         } 
                 });
                 //-----------------------------------------------------------------
                 
        	 }

         
         // The returned row is the view inflated in the branch above.
         return convertView;    	 
         
         }
            
      /**
       * No item object is exposed; row data is read from the arrays by position instead.
       */
      public Object getItem(int position) {
               
              return null;     
      }
         
      /**
       * Every row reports id 0, so the id argument in list callbacks does not tell rows apart.
       */
      public long getItemId(int position) {
              return 0;
      }
         
      /**
       * The row count follows ViewValuesId alone, so a shorter name, time-log or content-id array
       * makes getView throw ArrayIndexOutOfBoundsException.
       */
      public int getCount() {
              return ViewValuesId.length;
      }
         
}
