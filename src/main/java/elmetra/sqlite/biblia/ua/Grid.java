/*
 * Supplies a grid view with one cell per hex color string and paints each cell's background with
 * the string at its position. Kolory builds it from its color table and reads the chosen color
 * back from that same array by position.
 */
package elmetra.sqlite.biblia.ua;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class Grid extends BaseAdapter {
   private Context mContext;
   /**
    * Hex strings in the "#RRGGBB" form that Color.parseColor accepts; a string it cannot parse
    * makes getView throw IllegalArgumentException.
    */
   private final String[] gridcolor;

//Constructor to initialize values
public Grid(Context context, String[] gridcolor) {
         this.mContext = context;
         this.gridcolor = gridcolor;

                  }

          @Override
         public int getCount() {
                  
       // Number of times getView method call depends upon gridcolor.length
                  
       return gridcolor.length;
         }

         @Override
          public Object getItem(int position) {
                  // Cells expose no item object; Kolory looks the color up in its own array by the
                  // clicked position.
                  return null;
        }

         @Override
        public long getItemId(int position) {
               return 0;
          }

    	  @Override
         //Number of times getView method call depends upon gridcolor.length
      public View getView(int position, View convertView, ViewGroup parent) {
              
        	  View gridView;

        		  LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
					      (Context.LAYOUT_INFLATER_SERVICE);

          // A null convertView means no recycled cell is available, so a fresh one is inflated
          // from the item layout with no parent.
          if(convertView==null)
          {
        	  
             gridView = inflater.inflate(R.layout.item, null);
                
             
             gridView.setBackgroundColor(Color.parseColor(gridcolor[position]));
                  }
                  else
                  {
                    gridView = convertView;
                    // a recycled cell must show the color of its new position
                    gridView.setBackgroundColor(Color.parseColor(gridcolor[position]));
                  
                  }
                  return gridView;
          }

}
