package elmetra.sqlite.biblia.ua;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Same as TextViewAdapter, but with a 13 base size and an extra leading blank line. With powiekszenie
 * 1.0 the text is 13sp.
 */
public class TextViewAdapterek extends BaseAdapter {
private Context context;
private final String[] textViewValues;

private final float powiekszenie;
private final String kolorKT;
private final String kolorKB;

public TextViewAdapterek(Context context,float powiekszenie,String[] textViewValues,String kolorKT,String kolorKB) {
this.context = context;
this.textViewValues = textViewValues;

this.powiekszenie =powiekszenie;
this.kolorKT =kolorKT;
this.kolorKB =kolorKB;

}

public int getCount() {
return textViewValues.length;
}

/**
 * Returns null and 0, so click handlers must work from position alone.
 */
public Object getItem(int position) {
return null;
}

public long getItemId(int position) {
return 0;
}

public View getView(int position,View convertView,ViewGroup parent){
LayoutInflater inflater = (LayoutInflater) context
.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

// Text and colors are set when a new cell is inflated; a recycled one keeps its colors.
if (convertView == null) {

View gridView = inflater.inflate(R.layout.item, null);
// set value into textview
TextView textView = (TextView) gridView
.findViewById(R.id.grid_item_label);
textView.setTextSize(13*powiekszenie);

textView.setText("\n\n"+textViewValues[position]+"\n");
textView.setTextColor(Color.parseColor( kolorKB) );

textView.setBackgroundResource(R.drawable.fancy_button_selector);



StateListDrawable stateButton = (StateListDrawable) textView.getBackground();
// Children of the shared constant state are recolored, so every view drawn from
// fancy_button_selector takes the latest kolorKT and kolorKB. The selector must hold at least two
// GradientDrawable items.
DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) stateButton.getConstantState();
Drawable[] drawableItems = dcs.getChildren();
 
  GradientDrawable textfill = (GradientDrawable) drawableItems[0];
  GradientDrawable textfillpressed = (GradientDrawable) drawableItems[1];
  textfill.setColor(Color.parseColor(kolorKT)); // Цвет прямоугольника
  textfillpressed.setColor(Color.parseColor(kolorKT)); // Цвет прямоугольника

  textfill.setStroke(5,        Color.parseColor(kolorKB) );
  textfillpressed.setStroke(5, Color.parseColor(kolorKB) );
 


return gridView;
}

else {
// a recycled cell must show the text of its new position
((TextView) convertView.findViewById(R.id.grid_item_label)).setText("\n\n"+textViewValues[position]+"\n");
return convertView;
}
}
}
