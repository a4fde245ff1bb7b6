/*
 * Builds a selection screen: it reads colors and a zoom factor from the launching Intent, loads
 * testament names from the database into a two-column grid, and adds a second grid with two fixed
 * choices. Tapping a grid cell or picking a menu item starts another activity and forwards the
 * same extras (metryka, powiekszenie, kolorKT, kolorKB, kolorKM), so these settings travel through
 * every screen this one opens. The zoom menu items relaunch this same activity with a scaled
 * powiekszenie and finish the current one. Every label and grid cell gets its fill and border
 * colors by recoloring the children of a selector drawable.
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
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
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

public class Testament extends Activity  implements View.OnClickListener {

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.testament);

Intent i=getIntent();
// Hard-coded defaults, used only when the matching extra is absent from the Intent.
kolorKT= "#0089B6";
kolorKM= "#000000";
kolorKB= "#ffffff";


// Each color extra overrides its default independently, so a caller may pass any subset of the
// three.
if(   i.hasExtra(  "kolorKT" ) ) {
przekazanykolorKT = i.getExtras().getString("kolorKT");
kolorKT=przekazanykolorKT;}
if(   i.hasExtra(  "kolorKM" ) ) {
przekazanykolorKM = i.getExtras().getString("kolorKM");
kolorKM=przekazanykolorKM;}
if(   i.hasExtra(  "kolorKB" ) ) {
przekazanykolorKB = i.getExtras().getString("kolorKB");
kolorKB=przekazanykolorKB;}

// If an extra is missing, its field keeps the float default 0, so every text size computed as a
// base times powiekszenie becomes 0.
if(   i.hasExtra(  "metryka" ) )
  przekazanymetryka = i.getExtras().getFloat("metryka");
if(   i.hasExtra(  "powiekszenie" ) )
  przekazanypowiekszenie = i.getExtras().getFloat("powiekszenie");

// These strings are read once here, and the grid listener below compares cell values against these
// same objects.
String levelaSlowaklucza =getResources().getString(R.string.levelaSlowaklucza);
String levelaZakladki =getResources().getString(R.string.levelaZakladki);
String  menubookmarksHELP=getResources().getString(R.string.menuZakladkiHELP);
GridLayout myLayout = (GridLayout) findViewById(R.id.gridlayouttest);
myLayout.setBackgroundColor(Color.parseColor(kolorKB));

// The database is opened, read and closed before any view is filled, so the list is fully in
// memory afterwards.
DatabaseHandler db = new DatabaseHandler(this);
List <Baza> lista=db.getTestament();
db.close();

// The array has exactly one slot per list entry and is filled in list order, which is the order
// the grid shows.
String tabTestament[]= new String[ lista.size() ];


int liczb=0;
for (Baza objekt : lista) {

tabTestament[liczb]=objekt.getTestament();
liczb++;
}

// The header label is styled only when the platform API level is above 34; on lower levels it
// keeps its layout defaults.
if (android.os.Build.VERSION.SDK_INT > 34) {
TextView textView0 = (TextView) findViewById(R.id.textview0);
textView0.setTextSize(20*przekazanypowiekszenie);
textView0.setText("\n AMDG \n");
textView0.setGravity(Gravity.CENTER_HORIZONTAL);
textView0.setBackgroundColor(Color.parseColor(kolorKT));
// The selector resource replaces the plain background color set just above, so the visible fill
// comes from recoloring the selector's children below.
textView0.setBackgroundResource(R.drawable.fancy_text_selector);
textView0.setTextColor(Color.parseColor(kolorKB));

// The casts require the selector to be a StateListDrawable whose first two children are
// GradientDrawables; both get the same fill and a 5-pixel kolorKB border, so the pressed and
// normal states look alike.
StateListDrawable stateButton = (StateListDrawable) textView0.getBackground();
DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) stateButton.getConstantState();
Drawable[] drawableItems = dcs.getChildren();
 
  GradientDrawable textfill = (GradientDrawable) drawableItems[0];
  GradientDrawable textfillpressed = (GradientDrawable) drawableItems[1];
  textfill.setColor(Color.parseColor(kolorKT)); // Цвет прямоугольника
  textfillpressed.setColor(Color.parseColor(kolorKT)); // Цвет прямоугольника

  textfill.setStroke(5,        Color.parseColor(kolorKB) );
  textfillpressed.setStroke(5, Color.parseColor(kolorKB) );
 
 

}


 TextView textView = (TextView) findViewById(R.id.textview);
 // Base size 12 is scaled by the zoom: with powiekszenie 1.5 the text is 18sp.
 textView.setTextSize(12*przekazanypowiekszenie);

textView.setText("\n \u0412\u0438\u0431\u0435\u0440\u0438 \u0437\u0430\u043f\u043e\u0432\u0456\u0442: \n");
textView.setBackgroundColor(Color.parseColor(kolorKT));
textView.setBackgroundResource(R.drawable.fancy_text_selector);
textView.setTextColor(Color.parseColor(kolorKB));

{
StateListDrawable stateButton = (StateListDrawable) textView.getBackground();
DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) stateButton.getConstantState();
Drawable[] drawableItems = dcs.getChildren();
 
  GradientDrawable textfill = (GradientDrawable) drawableItems[0];
  GradientDrawable textfillpressed = (GradientDrawable) drawableItems[1];
  textfill.setColor(Color.parseColor(kolorKT)); // Цвет прямоугольника
  textfillpressed.setColor(Color.parseColor(kolorKT)); // Цвет прямоугольника

  textfill.setStroke(5,        Color.parseColor(kolorKB) );
  textfillpressed.setStroke(5, Color.parseColor(kolorKB) );
}

/// przekazanie parametrow do innego  activity
GridView gridview = (GridView) findViewById(R.id.gridview);

// With two columns, names fill rows left to right, so entry 0 and entry 1 share the first row.
gridview.setNumColumns(2);
gridview.setScrollbarFadingEnabled(false);
gridview.setAdapter(new TextViewAdapter(this,przekazanypowiekszenie,tabTestament,kolorKT,kolorKB));


//ustawia reakcję na kliknięcie konkretnego elementu
gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
{

// Book receives the tapped testament name plus every display setting, so it opens with the same
// zoom and colors.
Intent i = new Intent(getBaseContext(), Book.class);
// Position indexes tabTestament directly, which relies on the adapter showing the same array in the
// same order.
i.putExtra("testament", tabTestament[position]);
i.putExtra("metryka", przekazanymetryka);
i.putExtra("powiekszenie", przekazanypowiekszenie);
i.putExtra("kolorKT",kolorKT );
i.putExtra("kolorKB", kolorKB);
i.putExtra("kolorKM", kolorKM);

startActivity(i); } });




TextView textView2 = (TextView) findViewById(R.id.textview2);
textView2.setTextSize(12*przekazanypowiekszenie);

textView2.setText(   getResources().getString(R.string.WYBIERZWYSZUKIWANIE) );
textView2.setGravity(Gravity.CENTER_HORIZONTAL);

textView2.setTextColor(Color.parseColor(kolorKB));
textView2.setBackgroundColor(Color.parseColor(kolorKT));
textView2.setBackgroundResource(R.drawable.fancy_text_selector);

{
StateListDrawable stateButton = (StateListDrawable) textView2.getBackground();
DrawableContainer.DrawableContainerState dcs = (DrawableContainer.DrawableContainerState) stateButton.getConstantState();
Drawable[] drawableItems = dcs.getChildren();
 
  GradientDrawable textfill = (GradientDrawable) drawableItems[0];
  GradientDrawable textfillpressed = (GradientDrawable) drawableItems[1];
  textfill.setColor(Color.parseColor(kolorKT)); // Цвет прямоугольника
  textfillpressed.setColor(Color.parseColor(kolorKT)); // Цвет прямоугольника

  textfill.setStroke(5,        Color.parseColor(kolorKB) );
  textfillpressed.setStroke(5, Color.parseColor(kolorKB) );
}



// The array is final so the anonymous listener can read it; its order fixes the cells: position 0
// is levelaSlowaklucza and position 1 is levelaZakladki.
final String values2[] ={levelaSlowaklucza,levelaZakladki}; {

GridView gridview2 = (GridView) findViewById(R.id.gridview2);
gridview2.setNumColumns(2);
gridview2.setAdapter(new TextViewAdapterek(this,przekazanypowiekszenie,values2,kolorKT,kolorKB));

gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
// This is a reference comparison, and it matches because values2 holds the very String objects
// loaded from resources above.
if(values2[position]==levelaSlowaklucza){
Intent i = new Intent(getBaseContext(), Search.class);
i.putExtra("metryka", przekazanymetryka);
i.putExtra("powiekszenie", przekazanypowiekszenie);
i.putExtra("kolorKT",kolorKT);
i.putExtra("kolorKB", kolorKB);
i.putExtra("kolorKM", kolorKM);
startActivity(i); }

if(values2[position]==levelaZakladki){
Intent i = new Intent(getBaseContext(), ListBookmarks.class);
i.putExtra("metryka", przekazanymetryka);
i.putExtra("powiekszenie", przekazanypowiekszenie);
i.putExtra("kolorKT",kolorKT);
i.putExtra("kolorKB", kolorKB);
i.putExtra("kolorKM", kolorKM);
 
// The help toast is shown before ListBookmarks starts, so it stays visible over the new screen.
Toast toast = Toast.makeText(getBaseContext(), menubookmarksHELP ,Toast.LENGTH_LONG);
toast.show(); 
startActivity(i);
}
 
}});
 
}



}

@Override
public void onClick(View v) {
}






@Override
public boolean onCreateOptionsMenu(Menu menu) {
getMenuInflater().inflate(R.menu.main, menu);
return true;
}




@Override
public boolean onOptionsItemSelected(MenuItem item) {
// The help text is read on every menu selection but is used only by the bookmark case.
String  menubookmarksHELP=getResources().getString(R.string.menuZakladkiHELP );

switch (item.getItemId())
{
    case R.id.mplus:

Toast toastp = Toast.makeText(this, "     +  " ,Toast.LENGTH_SHORT);
toastp.show();

//odswiezenie watku w ktorym się znajdujemy
Intent mplus = new Intent(this, Testament.class);
mplus.putExtra("metryka", przekazanymetryka);
// The factor 1 + 0.1/0.9 equals 1/0.9, about 1.111, so it is the exact inverse of the minus step:
// 1.0 * 1.111 * 0.9 gives 1.0 again.
mplus.putExtra("powiekszenie", przekazanypowiekszenie*(float)(1+0.1/0.9));
mplus.putExtra("kolorKT",kolorKT);
mplus.putExtra("kolorKB", kolorKB);
mplus.putExtra("kolorKM", kolorKM);

startActivity(mplus);
// Finishing after relaunching keeps one copy of this screen on the back stack for each zoom
// change.
finish();

return true;


    case R.id.mminus:
Toast toastm = Toast.makeText(this, "     -  " ,Toast.LENGTH_SHORT);
toastm.show();
Intent mminus = new Intent(this, Testament.class);
mminus.putExtra("metryka", przekazanymetryka);
// Each minus step scales the text by 0.9: 12sp becomes 10.8sp.
mminus.putExtra("powiekszenie",przekazanypowiekszenie*0.9F);
mminus.putExtra("kolorKT",kolorKT);
mminus.putExtra("kolorKB", kolorKB);
mminus.putExtra("kolorKM", kolorKM);
startActivity(mminus);
finish();

return true;
 
    
case R.id.msearch:
Toast toastms = Toast.makeText(this, "\u041f\u043e\u0448\u0443\u043a" ,Toast.LENGTH_SHORT);
toastms.show();
Intent msearch = new Intent(this, Search.class);
msearch.putExtra("metryka", przekazanymetryka);
msearch.putExtra("powiekszenie", przekazanypowiekszenie );
msearch.putExtra("kolorKT",kolorKT);
msearch.putExtra("kolorKB", kolorKB);
msearch.putExtra("kolorKM", kolorKM);
// Unlike the other navigation cases, search does not finish this activity, so Back returns here.
startActivity(msearch);



return true;

    case R.id.mbookmark:
Toast toastb = Toast.makeText(this, "\u0417\u0430\u043a\u043b\u0430\u0434\u043a\u0438" ,Toast.LENGTH_SHORT);
toastb.show();
Intent mbookmark = new Intent(this, ListBookmarks.class);
mbookmark.putExtra("metryka", przekazanymetryka);
mbookmark.putExtra("powiekszenie", przekazanypowiekszenie);
mbookmark.putExtra("kolorKT",kolorKT);
mbookmark.putExtra("kolorKB", kolorKB);
mbookmark.putExtra("kolorKM", kolorKM);
Toast toasthelp = Toast.makeText(getBaseContext(), menubookmarksHELP ,Toast.LENGTH_LONG);
toasthelp.show(); 

startActivity(mbookmark);

finish();
return true;


    case R.id.mcolor:
Toast toastc = Toast.makeText(this, "\u041d\u0430\u043b\u0430\u0448\u0442\u0443\u0432\u0430\u043d\u043d\u044f" ,Toast.LENGTH_SHORT);
toastc.show();
Intent mcolorIntent = new Intent(this, ColorSettings.class);
mcolorIntent.putExtra("metryka", przekazanymetryka);
mcolorIntent.putExtra("powiekszenie", przekazanypowiekszenie);
mcolorIntent.putExtra("kolorKT",   kolorKT);
mcolorIntent.putExtra("kolorKB",   kolorKB);
mcolorIntent.putExtra("kolorKM",   kolorKM);

// The current colors are sent twice, once as the values to edit and once under the old* keys, so
// ColorSettings has both the starting and the edited colors.
mcolorIntent.putExtra("oldkolorKT",    kolorKT);
mcolorIntent.putExtra("oldkolorKB",    kolorKB);
mcolorIntent.putExtra("oldkolorKM",    kolorKM);
mcolorIntent.putExtra("poprzednik" ,     "niekolor");
// These flags clear the existing task before ColorSettings starts, so no earlier screen stays
// behind it.
mcolorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

startActivity(mcolorIntent);

finish();
return true;



   case R.id.mtestament:
Toast toast = Toast.makeText(this, "\u0417\u0430\u043f\u043e\u0432\u0456\u0442" ,Toast.LENGTH_SHORT);
toast.show();
// Relaunches this same screen with unchanged settings and finishes the current one, which rebuilds
// both grids from the database.
Intent mtestament = new Intent(this, Testament.class);
mtestament.putExtra("metryka", przekazanymetryka);
mtestament.putExtra("powiekszenie", przekazanypowiekszenie);
mtestament.putExtra("kolorKT",kolorKT );
mtestament.putExtra("kolorKB", kolorKB);
mtestament.putExtra("kolorKM", kolorKM);
startActivity(mtestament);
finish();
return true;

case R.id.mabout:
Toast toasta = Toast.makeText(this, "\u0411\u0406\u0411\u041b\u0406\u042f www" ,Toast.LENGTH_SHORT);
toasta.show();

Intent intentinternetowy =new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bible-site.example/ua/biblia.php/"));
startActivity(intentinternetowy);


return true;


  default:
      // Items this switch does not handle go to the framework default.
      return super.onOptionsItemSelected(item);
  }
}

/**
 * Stored only so it can be forwarded to the next activity; nothing on this screen reads it
 * otherwise.
 */
float przekazanymetryka;
/**
 * The zoom multiplier applied to every text size set here and passed to both grid adapters.
 */
float przekazanypowiekszenie;
String kolorKT;
String kolorKM;
String kolorKB;

String oldkolorKT;
String oldkolorKM;
String oldkolorKB;

String przekazanyoldkolorKT;
String przekazanyoldkolorKM;
String przekazanyoldkolorKB;

/**
 * Holds the raw extra before it is copied into kolorKT; after onCreate the two are equal whenever
 * the extra was present.
 */
String przekazanykolorKT;
String przekazanykolorKM;
String przekazanykolorKB;

}
