/*
 * Shows a color picker: a 14-column grid of hex colors, titled by which of three slots (text,
 * background, mark) the caller wants to change. Display settings and the current and earlier
 * colors arrive as intent extras and are copied into fields. On a tap, the chosen hex replaces
 * only the requested slot, and the values go to ColorSettings before this screen finishes. The
 * click listener reads fpoprzednik, which onCreate sets once, to decide which slot to change.
 */
package elmetra.sqlite.biblia.ua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

public class Kolory extends Activity {
	
	/**
	 * Holds 168 entries, which fill 14 columns in 12 full rows. The index comments give each
	 * entry's position, and that position is what onItemClick receives.
	 */
	String[] gridColor = {
			//  0      1        2         3        4          5        6        7        8          9
			"#0089B6","#000000","#ffffff","#62bcfa","#fccdd3","#bbc4ef","#dbc3d0","#5e0231","#c7a693","#856046",

			//  10      11      12       13         14        15        16       17       18        19
			"#e6af4b","#e05038","#f2cbbc","#334431","#F95738","#EE964B","#F4D35E","#EBEBD3","#083D77","#e87461",

			//  20      21      22         23        24      25       26        27         28        29
			"#e0c879","#d5d887","#a1cf6b","#7ac74f","#1D3557","#457B9D","#A8DADC","#F1FAEE","#FFFFFF","#FFFFF0",

			//  30       31       32        33       34        35       36        37       38         39
			"#FFFFE0","#FFFF00","#FFFAFA","#FFFAF0","#FFFACD","#FFF8DC","#FFF5EE","#FFF0F5","#FFEFD5","#FFEBCD",

			//  40       41       42        43       44        45       46        47        48        49
			"#FFE4E1","#FFE4C4","#FFE4B5","#FFDEAD","#FFDAB9","#FFD700","#FFC0CB","#FFB6C1","#FFA500","#FFA07A",

			//  50        51       52       53        54        55        56      57       58         59
			"#FF8C00","#FF7F50","#FF69B4","#FF6347","#FF4500","#FF1493","#FF00FF","#FF00FF","#FF0000","#FDF5E6",

			//  60       61        62      63         64        65       66        67       68        69
			"#FAFAD2","#FAF0E6","#FAEBD7","#FA8072","#F8F8FF","#F5FFFA","#F5F5F5","#F5F5DC","#F5DEB3","#F4A460",

			//  70       71       72      73        74        75        76       77       78         79
			"#F0FFFF","#F0FFF0","#F0F8FF","#F0E68C","#F08080","#EEE8AA","#EE82EE","#E9967A","#E6E6FA","#E0FFFF",

			//  80       81       82      83         84       85       86        87       88         89
			"#DEB887","#DDA0DD","#DCDCDC","#DC143C","#DB7093","#DAA520","#DA70D6","#D8BFD8","#D3D3D3","#D2B48C",

			//  90       91       92       93       94       95          96    97        98         99
			"#D2691E","#CD853F","#CD5C5C","#C71585","#C0C0C0","#BDB76B","#BC8F8F","#BA55D3","#B8860B","#B22222",

			//  100      101       102     103         104      105      106      107       108       109
			"#B0E0E6","#B0C4DE","#AFEEEE","#ADFF2F","#ADD8E6","#A9A9A9","#A52A2A","#A0522D","#9ACD32","#9932CC",

			//  110      111      112       113      114        115      116      117      118        119
			"#98FB98","#9400D3","#9370DB","#90EE90","#8FBC8F","#8B4513","#8B008B","#8B0000","#8A2BE2","#87CEFA",

			//  120      121      122       123      124      125       126      127      128        129
			"#87CEEB","#808080","#808000","#800080","#800000","#7FFFD4","#7FFF00","#7CFC00","#7B68EE","#778899",

			//  130      131       132      133        134      135        136     137      138       139
			"#708090","#6B8E23","#6A5ACD","#696969","#66CDAA","#6495ED","#5F9EA0","#556B2F","#4B0082","#48D1CC",

			//  140      141       142      143       144       145       146      147       148       149
			"#483D8B","#4682B4","#4169E1","#40E0D0","#3CB371","#32CD32","#2F4F4F","#2E8B57","#228B22","#20B2AA",

			//  150      151       152     153        154       155       156      157       158       159
			"#1E90FF","#191970","#00FFFF","#00FFFF","#00FF7F","#00FF00","#00FA9A","#00CED1","#00BFFF","#008B8B",

			//  160      161       162      163       164      165        166      167
			"#008080","#008000","#006400","#0000FF","#0000CD","#00008B","#000080","#000000"
		};
	    
	/**
	 * Display scale. It multiplies the 14-unit base text size and is passed on unchanged.
	 */
	float przekazanypowiekszenie;
	float przekazanymetryka;	
	int przekazanysizik;
	
	GridView gridView;
	/**
	 * Raw slot name from the intent, null when absent. It is forwarded as is to ColorSettings.
	 */
	String przekazanypoprzednik;
	/**
	 * Slot name with an absent extra turned into an empty string. The click listener compares
	 * against this field.
	 */
	String fpoprzednik;
	int przekazanyid;
	int gggpozycja;
	String przekazanykolorKT,oldkolorKT,kolorKT;
	String przekazanykolorKB,oldkolorKB,kolorKB;
	String przekazanykolorKM,oldkolorKM,kolorKM;
	/**
	 * Colors in effect before editing began. This screen only copies them through to
	 * ColorSettings.
	 */
	String przekazanyoldkolorKT,przekazanyoldkolorKB,przekazanyoldkolorKM;

// Otwieranie tego okna


@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.kolory); 
    
     
    // Each extra is read only if present. Missing ones leave the fields at Java defaults: 0 for
    // numbers and null for strings.
    Intent k = getIntent(); 
    // sprawdzenie czy są przesłane dane
    if (k.hasExtra("powiekszenie")) {

    	przekazanypowiekszenie = k.getExtras().getFloat("powiekszenie");
	}
    
    if (k.hasExtra("metryka")) {
    	przekazanymetryka = k.getExtras().getFloat("metryka");
	} 
    
    if (k.hasExtra("sizik")) {
    	przekazanysizik = k.getExtras().getInt("sizik");
	}

    if (k.hasExtra("id")) {
    	przekazanyid = k.getExtras().getInt("id");
	}
    if (k.hasExtra("kolorKT")) {
    	przekazanykolorKT = k.getExtras().getString("kolorKT");
    	kolorKT = przekazanykolorKT;
	}
   
    if (k.hasExtra("kolorKM")) {
    	przekazanykolorKM = k.getExtras().getString("kolorKM");
    	kolorKM = przekazanykolorKM;
	}
  
    if (k.hasExtra("kolorKB")) {
    	przekazanykolorKB = k.getExtras().getString("kolorKB");
    	kolorKB = przekazanykolorKB;
	}
   
    if (k.hasExtra("oldkolorKT")) {
    	przekazanyoldkolorKT = k.getExtras().getString("oldkolorKT");
    	oldkolorKT = przekazanyoldkolorKT;
	}
    if (k.hasExtra("oldkolorKM")) {
    	przekazanyoldkolorKM = k.getExtras().getString("oldkolorKM");
    	oldkolorKM = przekazanyoldkolorKM;
	}
    if (k.hasExtra("oldkolorKB")) {
    	przekazanyoldkolorKB = k.getExtras().getString("oldkolorKB");
    	oldkolorKB = przekazanyoldkolorKB;
	} 
	 String poprzednik;
	 if (k.hasExtra("poprzednik")) { // "text","background","mark"
    	przekazanypoprzednik = k.getExtras().getString("poprzednik");
    	poprzednik = przekazanypoprzednik;
	 } else {
	    poprzednik = "";
	 }
    
    fpoprzednik = poprzednik;
    
    String tytul ="";
    // At most one title matches. Any other value, including the empty default, leaves the title
    // empty.
    if("text".equals(poprzednik))
    	tytul = getResources().getString(R.string.tytulPODSTAWOWY);
    if("background".equals(poprzednik))
    	tytul = getResources().getString(R.string.tytulDODATKOWY);
    if("mark".equals(poprzednik))
    	tytul = getResources().getString(R.string.tytulTEKSTU);

	TextView tv = (TextView) findViewById(R.id.textview);
	// A scale of 1.0 gives size 14 and 0.9 gives 12.6. A missing powiekszenie extra leaves the
	// scale at 0.
	tv.setTextSize(14*przekazanypowiekszenie);
	tv.setText(getResources().getString(R.string.WYBIERZKOLOR)+" "+tytul+":          \n");
	tv.setGravity(Gravity.CENTER_HORIZONTAL);
	
	
     
	Grid grid = new Grid(this, gridColor);
	
	gridView = (GridView) findViewById(R.id.gridview);
    
    // 14 columns over the 168 colors give 12 rows with no partial row.
    gridView.setNumColumns(14);

	gridView.setAdapter(grid);
   gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Display the selected color
        String kolortym = getResources().getString(R.string.KODWYBRANEGOKOLORU);
        // The position indexes gridColor directly, in the same order Grid paints the cells. For
        // example, position 0 yields "#0089B6".
        String kolor1 = gridColor[position];
	    kolortym = kolortym+kolor1;
        Toast.makeText(Kolory.this, kolortym, Toast.LENGTH_SHORT).show();
        
	    // Scale, density and all three old and current colors go to ColorSettings. The sizik and
	    // id extras are not forwarded.
	    Intent i = new Intent(getBaseContext(),ColorSettings.class);
			
		i.putExtra("metryka",przekazanymetryka);
		i.putExtra("powiekszenie",przekazanypowiekszenie);
		i.putExtra("oldkolorKT",oldkolorKT);
		i.putExtra("oldkolorKB",oldkolorKB);
		i.putExtra("oldkolorKM",oldkolorKM);
		// Only the slot named by fpoprzednik takes the new color. For example, with "mark" kolorKM
		// becomes the tapped hex, while kolorKT and kolorKB keep their received values. A name
		// matching none of the three changes nothing.
		if("text".equals(fpoprzednik))
		kolorKT = gridColor[position];
		
		if("mark".equals(fpoprzednik))
			kolorKM = gridColor[position];

		if("background".equals(fpoprzednik))
			kolorKB = gridColor[position];

		i.putExtra("kolorKT",kolorKT);
		i.putExtra("kolorKB",kolorKB);
		i.putExtra("kolorKM",kolorKM);
		
		
		i.putExtra("poprzednik",przekazanypoprzednik);
		
		startActivity(i);
		// Finishing removes the picker from the back stack, so Back does not return to it after a
		// choice.
		finish();
		
	}
});

}

}
