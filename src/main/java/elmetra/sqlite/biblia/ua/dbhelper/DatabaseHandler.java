/*
 * Reads verse text and book data from an existing SQLite file, and keeps rows of its Bookmarks and
 * Colors tables. The constructor turns DB_NAME into an absolute path, stores it in the static
 * DB_FULLPATH and opens a read-write connection, kept in database and returned by getDb. Every
 * other query method instead takes the helper's own connection through getWritableDatabase or
 * getReadableDatabase, runs one statement, copies each cursor row into a new Baza, Bookmark or
 * Kolor, then closes the cursor and that connection. onCreate and onUpgrade do nothing, so
 * Tabcontent, Books and Colors must already be in the file; CreateBookmarksTable adds Bookmarks
 * when it is absent.
 */
package elmetra.sqlite.biblia.ua.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import elmetra.sqlite.biblia.ua.model.Baza;
import elmetra.sqlite.biblia.ua.model.Bookmark;
import elmetra.sqlite.biblia.ua.model.Kolor;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends SQLiteOpenHelper so the query methods can share the helper's connection, which is opened
 * on demand, while the constructor opens a second, separate connection to the same file.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
		 /**
		  * Set once by the constructor. This connection is separate from the one
		  * getWritableDatabase hands out, so the query methods closing theirs leaves this one
		  * open.
		  */
		 public  SQLiteDatabase database;
		 public final Context context;
		 /**
		  * Returns the constructor's connection as it is. close() does not clear the field, so
		  * after close() this still returns the same, now closed, object.
		  */
		 public SQLiteDatabase getDb() 
			 {
				 return database;
			 }
		 
	    // All Static variables
	    private static final String B_ID = "_id";																		   
	    /**
	     * Several id constants share the column name _id, each for a different table. The joined
	     * queries tell them apart with the t. and b. aliases.
	     */
	    private static final String K_ID = "_id";
		public static String DB_PATH ;
		/**
		 * Static, so every DatabaseHandler shares one value and the latest constructor call sets
		 * it for all of them. openDataBase reads it.
		 */
		public static String DB_FULLPATH ;
	    public static final String DB_NAME = "bibliaua.sqlite3";
		/**
		 * Tabcontent rows carry bookid, chapter, verse, content and remarks. The joined queries
		 * link Tabcontent.bookid to Books._id.
		 */
		private static final String TABLE_NAME = "Tabcontent";
	    private static final String TABLE_NAME2 = "Books";
	    private static final String TABLE_Bookmarks = "Bookmarks";
	    private static final String TABLE_Colors = "Colors";
	    private static final String TABCONTENT_BOOKID = "bookid";
	    private static final String TABCONTENT_CHAPTER = "chapter";
	    private static final String TABCONTENT_VERSE = "verse";
	    private static final String TABCONTENT_CONTENT = "content";
	    private static final String B_TABCONTENTID = "tabcontentid";
	    private static final String B_TIMESECONDS = "timeseconds";
	    private static final String B_TIMELOG = "timelog";
	    private static final String B_NAMEBOOKMARKS = "namebookmarks";
	    private static final String B_REMARKS = "remarks";
	    private static final String K_KT = "kolorKT";
	    private static final String K_KB = "kolorKB";
	    private static final String K_KM = "kolorKM";
	    private static final String TABCONTENT_ID = "_id";
	    private static final String TABCONTENT_REMARKS = "remarks";
	    private static final String BOOKS_BOOKID = "_id";
	    private static final String BOOKS_BOOKNAME = "bookname";
	    private static final String BOOKS_TESTAMENT = "testament";
	    private static final String BOOKS_SIGLA = "sigla";
	    private static final String BOOKS_REMARKS = "remarks";
	 
	    /**
	     * Constructor Takes and keeps a reference of the passed context in order
	     * to access to the application assets and resources.
	     * 
	     * @param context
	     */
	    public DatabaseHandler(Context context) {
	        // Passes schema version 1 and no cursor factory. The helper's own connection to the
	        // same file opens later, on the first getWritableDatabase or getReadableDatabase call.
	        super(context, DB_NAME, null,1);
	        this.context = context;
	                 
	    	// This must be set before openDataBase runs, because that method reads the static
	    	// path. DB_NAME resolves to the file bibliaua.sqlite3 inside the app's database
	    	// directory.
	    	DB_FULLPATH = getDbPath(this.context, DB_NAME);

	    	
	    	// OPEN_READWRITE does not create the file, so constructing a handler throws
	    	// SQLException when no database file exists at the path yet. close() closes it.
	    	database = openDataBase();
	    }
	    
	    /**
	     * Context.getDatabasePath gives a path inside the app's private database directory. The
	     * path is returned whether or not the file exists.
	     */
	    public String getDbPath(Context context, String dbFileName) {    
			
			return context.getDatabasePath(dbFileName).getAbsolutePath();
			 }  
	    	 
	
	 
	
		  /**
		   * Each call opens a new connection and closes no earlier one. The constructor stores the
		   * result in database.
		   */
		  public SQLiteDatabase openDataBase() throws SQLException {	 
			      String myPath = DB_FULLPATH;	 
				  return SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
			 
			}
		 
		@Override
		public synchronized void close() { 
	 
		        if(database != null)
		        	database.close();
		 
		        // Runs after the constructor's connection is closed and closes the connection
		        // shared by the query methods. A later query method opens it again.
		        super.close();
		 
		}
		  
		// Updating a row of Colors
	    public void updateColor(int id, String kt, String kb, String km) {
	 	   SQLiteDatabase db = this.getWritableDatabase();
		   // Only the three kolor columns are written. The row is chosen by id: id 2 gives the
		   // clause _id=2. If no row has that id, nothing changes and no error is raised.
		   ContentValues values = new ContentValues();
		   values.put(K_KT, kt); 
		   values.put(K_KB, kb); 
		   values.put(K_KM, km); 
	       // updating row
		   db.update(TABLE_Colors, values, K_ID + "=" + id,null); 
		   db.close();
	   	}
	    
	    /**
	     * Returns every Colors row in ascending _id order, or an empty list when the table has no
	     * rows.
	     */
	    public List<Kolor> getAllKolors() {
	       List<Kolor> kolorList = new ArrayList<Kolor>();
	       SQLiteDatabase db = this.getWritableDatabase();
	       // Query select for list of Colors 
	       String selectQuery = "SELECT DISTINCT " + K_ID + ", " + K_KT + ", " + K_KB + ", " + K_KM  
	         							+ " FROM " + TABLE_Colors + " ORDER BY " + K_ID + " ASC" + ";" ; 
	       Cursor cursor = db.rawQuery(selectQuery, null);
	          // moveToFirst returns false on an empty result, which skips the loop. Otherwise the
	          // do-while handles the current row before moving on, so the first row is not
	          // skipped. Every list method below uses this pattern.
	          if (cursor.moveToFirst()) { 
	        	  do { 
	        		  Kolor kolor = new Kolor();
	        		  // The id is read as text and parsed. A NULL in this column makes getString
	        		  // return null, and parseInt then throws NumberFormatException.
	        		  kolor.setId(Integer.parseInt(cursor.getString(0)));//id colors
	        		  kolor.setkolorKT(cursor.getString(1));
	        		  kolor.setkolorKB(cursor.getString(2));
	        		  kolor.setkolorKM(cursor.getString(3));
	        		 
	        		  kolorList.add(kolor);
				     } 
	        	  while (cursor.moveToNext());
	        	  }
	          cursor.close(); // Dont forget to close your cursor !!
	          db.close(); // Dont forget to close your database!!
	          return kolorList;
	        }
	       
	    //Creating table Bookmarks
	    public void CreateBookmarksTable() {
	    	// IF NOT EXISTS lets repeated calls keep an existing Bookmarks table and its rows.
	    	// AUTOINCREMENT stops SQLite from reusing the _id of a deleted bookmark.
	    	String Query1 = "CREATE TABLE if not exists "+ TABLE_Bookmarks + " " 
	    			+ "("+ B_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
	    			+ B_TABCONTENTID + " NUMERIC," + B_TIMESECONDS + " NUMERIC,"
	    			+ B_TIMELOG + " TEXT," + B_NAMEBOOKMARKS + " TEXT, " + B_REMARKS + " TEXT"
	    			+ ");";
	        // getReadableDatabase returns a writable connection whenever the file can be opened
	        // for writing, and CREATE TABLE needs one.
	        SQLiteDatabase db = this.getReadableDatabase();
	        db.execSQL(Query1);
	        db.close();
	     }
	    
	    // Getting all information Bookmarks list
	    public List<Bookmark> getAllBookmarks() {
	        List<Bookmark> bookmarkList = new ArrayList<Bookmark>();
	        SQLiteDatabase db = this.getWritableDatabase();
	        // Query select for list of Bookmarks, newest first
	        String selectQuery = "SELECT DISTINCT " + B_ID + ", " + B_TABCONTENTID + ", " 
	        + B_TIMESECONDS + ", " + B_TIMELOG  + ", " + B_NAMEBOOKMARKS  + ", " + B_REMARKS  
	         + " FROM " + TABLE_Bookmarks + " ORDER BY " + B_TIMESECONDS + " DESC" + ";" ;       
	        // Newest first: rows with timeseconds 1700 and 1800 come back as 1800, then 1700. Rows
	        // with equal timeseconds have no set order among themselves.
	        Cursor cursor = db.rawQuery(selectQuery, null);
	           if (cursor.moveToFirst()) { 
	         	  do { 
	         		  Bookmark bookmark = new Bookmark();
	         		  bookmark.setId(Integer.parseInt(cursor.getString(0)));//id bookmarks
	         		  // Columns 1 and 2 are parsed from text. A bookmark whose tabcontentid or
	         		  // timeseconds is NULL makes parseInt or parseLong throw
	         		  // NumberFormatException, and the whole call fails.
	         		  bookmark.settabcontentid(Integer.parseInt(cursor.getString(1)));
	         		  bookmark.settimeseconds(Long.parseLong(cursor.getString(2)));
	         		  bookmark.settimelogBookmarks(cursor.getString(3));
	         		  bookmark.setnamebookmarks(cursor.getString(4));
	         		  bookmark.setRemarksBookmarks(cursor.getString(5));
	        		  
	         		  bookmarkList.add(bookmark);
	 			     } 
	         	  while (cursor.moveToNext());
	         	  }
	           cursor.close(); // Dont forget to close your cursor !!
	           db.close(); // Dont forget to close your database!!
	           return bookmarkList;
	         }
	    // Insert Bookmarks
	    public void insertBookmark(int tabcontentid, Long timeseconds, String timelog, String namebookmarks, String remarks) {
	    	SQLiteDatabase db = this.getWritableDatabase();
	    	ContentValues values = new ContentValues();
	    	// _id is left out so that SQLite assigns it. db.insert returns the new row id, or -1
	    	// on error; this method discards that value, so callers see neither.
	    	values.put(B_TABCONTENTID, tabcontentid); 
	    	values.put(B_TIMESECONDS, timeseconds); 
	    	values.put(B_TIMELOG, timelog); 
	    	values.put(B_NAMEBOOKMARKS, namebookmarks); 
	    	values.put(B_REMARKS, remarks); 
	    	//Inserting Row
	        db.insert(TABLE_Bookmarks, null, values);
	        db.close(); // Closing database connection
	    }
	    
	    // Update Bookmarks
	    public void updateBookmark(int b_id, Long timeseconds, String timelog, String namebookmarks, String remarks) {
	 	   SQLiteDatabase db = this.getWritableDatabase();
		   ContentValues values = new ContentValues();
		   // tabcontentid is not among the values. An update therefore keeps the bookmark on the
		   // same Tabcontent row and changes only its time, timelog, name and remarks.
		   values.put(B_TIMESECONDS, timeseconds); 
		   values.put(B_TIMELOG, timelog); 
		   values.put(B_NAMEBOOKMARKS, namebookmarks); 
		   values.put(B_REMARKS, remarks); 
	       // updating row
		   db.update(TABLE_Bookmarks, values, B_ID + "=" + b_id,null); 
		   db.close();
	   }
	    
	    //Delete Bookmarks
	    public void deleteBookmark(int b_id) {
		    SQLiteDatabase db = this.getWritableDatabase();
		    // _id is the table's primary key, so at most one row is removed. An unknown id deletes
		    // nothing and raises no error.
		    db.delete(TABLE_Bookmarks, B_ID + "=" + b_id, null);
		    db.close();
	 		 }
		   
		// Getting Testament 
		    public List<Baza> getTestament() {
		        List<Baza> bazaList = new ArrayList<Baza>();
		        SQLiteDatabase db = this.getWritableDatabase();
		        // Query select for list of Testaments 
		        String selectQuery = "SELECT DISTINCT " + BOOKS_TESTAMENT  
		         							+ " FROM " + TABLE_NAME2 + " ORDER BY " + BOOKS_TESTAMENT + " DESC";
		        // Each distinct testament value becomes one Baza with only testament set. The
		        // values are listed in descending order.
		        Cursor cursor = db.rawQuery(selectQuery, null);
		           if (cursor.moveToFirst()) { 
		        	   do { 
		        		   Baza base = new Baza();
		        		   base.setTestament(cursor.getString(0));
		        		  
		 			      bazaList.add(base);
		 			   } 
		               while (cursor.moveToNext());
		        	   }
		           cursor.close(); // Dont forget to close your cursor !!
		           db.close(); // Dont forget to close your database!!
		           return bazaList;
		         }
		         
		 // Getting  Sigla Books
		    public List<Baza> getBookSigla(String testament) {
		        List<Baza> bazaList = new ArrayList<Baza>();
		        // The testament is bound as a parameter, not written into the SQL. Books come back
		        // in ascending _id order, with only bookid and sigla set.
		        String selectQuery = "SELECT DISTINCT " + BOOKS_BOOKID + ", " + BOOKS_SIGLA  
		        								+ " FROM " + TABLE_NAME2 + " WHERE " + BOOKS_TESTAMENT + "=?" 
		        								+ " ORDER BY " + BOOKS_BOOKID +" ASC";
		        SQLiteDatabase db = this.getWritableDatabase();
		        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(testament) });
		           if (cursor.moveToFirst()) { 
		        	   do { 
		        		   Baza base = new Baza();
		        		   base.setBookid(cursor.getInt(0));//bookid
		        		   base.setSigla(cursor.getString(1));
		    			   bazaList.add(base);
		    		  		} 
		                while (cursor.moveToNext());
		        	   		}
		            cursor.close(); // Dont forget to close your cursor !!
		            db.close(); // Dont forget to close your database!!
		            return bazaList;
		         }
		    
		// Getting Book Name in the table-Books
		    public List<Baza> getBookNames(int bookid) {
		        List<Baza> bazaList = new ArrayList<Baza>();
		       // bookid is written into the SQL as a quoted literal: 5 gives _id='5'. The list is
		       // empty when no Books row matches.
		       String selectQuery = "SELECT DISTINCT " + BOOKS_BOOKID + ", " + BOOKS_TESTAMENT + ", " 
								+ BOOKS_BOOKNAME + ", " + BOOKS_SIGLA + " FROM " + TABLE_NAME2 + " WHERE " + BOOKS_BOOKID + "='" 
								+ bookid + "'" + " ORDER BY " + BOOKS_BOOKID +" ASC";
		       SQLiteDatabase db = this.getWritableDatabase();
		       Cursor cursor = db.rawQuery(selectQuery, null);
		           if (cursor.moveToFirst()) { 
		        	   do { 
		        		   Baza base = new Baza();
		 				   base.setBookid(cursor.getInt(0));//bookid
		 				   base.setTestament(cursor.getString(1));
		 				   base.setBookname(cursor.getString(2));
		 				   base.setSigla(cursor.getString(3));
		    			   bazaList.add(base);
		    		   	} 
		               	while (cursor.moveToNext());
		               }
		            cursor.close(); // Dont forget to close your cursor !!
		            db.close(); // Dont forget to close your database!!
		            return bazaList;
		        }
		
		// Getting chapters
		    public List<Baza> getChapter(int B_id) {
		        List<Baza> bazaList = new ArrayList<Baza>(); 
		         // DISTINCT over bookid and chapter turns the rows of a book into one entry per
		         // chapter. A book with rows in chapters 1, 1 and 2 gives two Baza, for chapters 1
		         // and 2.
		         String Query = "SELECT DISTINCT " + TABCONTENT_BOOKID + ", " + TABCONTENT_CHAPTER  
		        								+ " FROM " + TABLE_NAME + " WHERE " + TABCONTENT_BOOKID + "='" 
		        								+ B_id + "'" + " ORDER BY " + TABCONTENT_CHAPTER +" ASC";
		        SQLiteDatabase db = this.getWritableDatabase();
		        Cursor cursor = db.rawQuery(Query, null);
		           if (cursor.moveToFirst()) { 
		        	   do { 
		        		   Baza base = new Baza();
		        		   base.setBookid(cursor.getInt(0));//bookid
		        		   base.setChapter(cursor.getInt(1));//CHAPTER
		    			   bazaList.add(base);
		    		  		} 
		                while (cursor.moveToNext());
		        	   		}
		            cursor.close(); // Dont forget to close your cursor !!
		            db.close(); // Dont forget to close your database!!
		            return bazaList;
		         }
		   
		// Getting Verse VAR
		    public List<Baza> getVerse(int bookid, int chapter) {
		        List<Baza> bazaList = new ArrayList<Baza>(); 
		         // Gives one Baza per distinct verse value in the chosen book and chapter. verse
		         // is kept as a String, and getIdforBookchapterverse later matches it as text.
		         String Query = "SELECT DISTINCT " + TABCONTENT_BOOKID + ", " + TABCONTENT_CHAPTER + ", " + TABCONTENT_VERSE  
		        								+ " FROM " + TABLE_NAME + " WHERE " + TABCONTENT_BOOKID + "='" 
		        								+ bookid + "'" + " AND " + TABCONTENT_CHAPTER + "='" +chapter+ "'" 
		        								+ " ORDER BY " + TABCONTENT_BOOKID +" ASC";
		        SQLiteDatabase db = this.getWritableDatabase();
		        Cursor cursor = db.rawQuery(Query, null);
		           if (cursor.moveToFirst()) { 
		        	   do { 
		        		   Baza base = new Baza();
		        		   base.setBookid(cursor.getInt(0));//bookid
		        		   base.setChapter(cursor.getInt(1));//Chapter
		        		   base.setVerse(cursor.getString(2));
		    			   bazaList.add(base);
		    		  		} 
		                while (cursor.moveToNext());
		        	   		}
		            cursor.close(); // Dont forget to close your cursor !!
		            db.close(); // Dont forget to close your database!!
		            return bazaList;
		         }
		    
		// Getting the Tabcontent id for book, chapter and verse
		    public List<Baza> getIdforBookchapterverse(int bookid, int chapter, String verse) {
		    	 
		        List<Baza> bazaList = new ArrayList<Baza>();

		        // Finds Tabcontent _id values for a book, chapter and verse. bookid and chapter
		        // are written in as quoted literals, while verse is bound: (3, 4, "7") matches
		        // bookid='3' AND chapter='4' AND verse='7'. Each match yields a Baza with only id
		        // set, and no match yields an empty list.
		        SQLiteDatabase db = this.getReadableDatabase();
		        String selectGetBookIdQuery = "SELECT DISTINCT "+ TABCONTENT_ID +" FROM " + TABLE_NAME + " where " + TABCONTENT_BOOKID + "='" + bookid + "' "
		        					+ "AND " + TABCONTENT_CHAPTER + "='" + chapter + "' AND " + TABCONTENT_VERSE + "=?";
		 
		        // A null verse is turned into the text "null" by String.valueOf, not into SQL NULL.
		        Cursor cursor = db.rawQuery(selectGetBookIdQuery, new String[] { String.valueOf(verse) });
		        	if (cursor.moveToFirst()) { 
		        		do { 
		        			Baza any = new Baza();
		        			any.setId(Integer.parseInt(cursor.getString(0)));//Id
		        			bazaList.add(any);
		    			 }  
		        		while (cursor.moveToNext());
		        		}
		        cursor.close(); // Dont forget to close your cursor !!
		        db.close(); // Dont forget to close your database!!
		        return bazaList;
		        }
		    
		 // Getting All Books
		    public List<Baza> getAllBooks() {
		        List<Baza> bookList = new ArrayList<Baza>();
		        // Inner join: a Tabcontent row whose bookid has no Books row is left out. There is
		        // no ORDER BY, so rows come in whatever order SQLite produces.
		        SQLiteDatabase db = this.getWritableDatabase();
		        // Query select for all verses together with their books
		        String selectQuery = "SELECT t." + TABCONTENT_ID + ", t." + TABCONTENT_BOOKID + ", b." + BOOKS_BOOKNAME + ", t."+ TABCONTENT_CHAPTER + ", t." 
		         							+ TABCONTENT_VERSE + ", t." + TABCONTENT_CONTENT + ", t." 
		         							+ TABCONTENT_REMARKS + ", b." + BOOKS_SIGLA + ", b." + BOOKS_TESTAMENT 
		         							+ " FROM " + TABLE_NAME + " t, " + TABLE_NAME2 + " b WHERE t." 
		         							+ TABCONTENT_BOOKID + "=b."+ BOOKS_BOOKID;       
		        Cursor cursor = db.rawQuery(selectQuery, null);
		           if (cursor.moveToFirst()) { 
		         	  do { 
		         		  Baza book = new Baza();
		         		  // Indexes 0 to 8 follow the column order of the SELECT. Adding or moving
		         		  // a selected column means changing every index below, and the same holds
		         		  // in getAllBooksTestament and getAllSearchContentBooks.
		         		  book.setId(Integer.parseInt(cursor.getString(0)));//id
		         		  book.setBookid(Integer.parseInt(cursor.getString(1)));
		        		   book.setBookname(cursor.getString(2));
		        		   book.setChapter(Integer.parseInt(cursor.getString(3)));
		    			   book.setVerse(cursor.getString(4));
		        		   book.setContent(cursor.getString(5));
		        		   book.setRemarksContent(cursor.getString(6));
		        		   book.setSigla(cursor.getString(7));
		        		   book.setTestament(cursor.getString(8));
		        		  
		         		  bookList.add(book);
		 			     } 
		         	  while (cursor.moveToNext());
		         	  }
		           cursor.close(); // Dont forget to close your cursor !!
		           db.close(); // Dont forget to close your database!!
		           return bookList;
		         }
		 
		   // Getting AllBooksTestament
		    public List<Baza> getAllBooksTestament(String testament, int firstId, int lastId) {
		        List<Baza> bazaList = new ArrayList<Baza>();
		        // Both bounds are inclusive and written in as numbers. firstId 10 and lastId 20
		        // return the testament's rows with _id 10 to 20 in ascending order. A firstId
		        // greater than lastId returns an empty list.
		        String selectQuery = "SELECT t." + TABCONTENT_ID + ", t." + TABCONTENT_BOOKID + ", b." + BOOKS_BOOKNAME + ", t."+ TABCONTENT_CHAPTER + ", t."
		         								+ TABCONTENT_VERSE + ", t." + TABCONTENT_CONTENT + ", t." 
		         								+ TABCONTENT_REMARKS + ", b." + BOOKS_SIGLA + ", b." + BOOKS_TESTAMENT 
		         								+ " FROM " + TABLE_NAME + " t, " + TABLE_NAME2 +" b WHERE t." 
		         								+ TABCONTENT_BOOKID + "=b." + BOOKS_BOOKID + " AND b."
		         								+ BOOKS_TESTAMENT + " =?"
		         								+ " AND " + firstId+"<= t."+ TABCONTENT_ID + "  AND  t." + TABCONTENT_ID + " <="+ lastId
		         								+" ORDER BY  t." + TABCONTENT_ID + " ASC"+";" ;
		        SQLiteDatabase db = this.getWritableDatabase();
		        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(testament) });
		           if (cursor.moveToFirst()) { 
		        	   do { 
		        		   Baza book = new Baza();
		        		   book.setId(Integer.parseInt(cursor.getString(0)));//id
		        		   book.setBookid(Integer.parseInt(cursor.getString(1)));
		        		   book.setBookname(cursor.getString(2));
		        		   book.setChapter(Integer.parseInt(cursor.getString(3)));
		            	   book.setVerse(cursor.getString(4));
		        		   book.setContent(cursor.getString(5));
		        		   book.setRemarksContent(cursor.getString(6));
		        		   book.setSigla(cursor.getString(7));
		        		   book.setTestament(cursor.getString(8));
		        		  
		        		   bazaList.add(book);
		 			     } 
		        		 while (cursor.moveToNext());
	        	  	  }
		           cursor.close(); // Dont forget to close your cursor !!
		           db.close(); // Dont forget to close your database!!
		           return bazaList;
		         }
		   
		    //Search Books content
		    public List<Baza> getAllSearchContentBooks(String text) {
		        List<Baza> bazaList = new ArrayList<Baza>();
		        SQLiteDatabase db = this.getReadableDatabase();
		        // SQLite's LIKE ignores case by default only for ASCII letters. Other letters in
		        // text must match the stored case exactly.
		        String selectQuery = "SELECT t." + TABCONTENT_ID + ", t." + TABCONTENT_BOOKID + ", b." + BOOKS_BOOKNAME + ", t."+ TABCONTENT_CHAPTER + ", t." 
		        							+ TABCONTENT_VERSE + ", t." + TABCONTENT_CONTENT + ", t." 
		        							+ TABCONTENT_REMARKS + ", b." + BOOKS_SIGLA + ", b." + BOOKS_TESTAMENT + " FROM " 
		        							+ TABLE_NAME + " t, " + TABLE_NAME2 
		        							+ " b WHERE t." + TABCONTENT_BOOKID + "=b." + BOOKS_BOOKID 
		        							+ " AND t." + TABCONTENT_CONTENT + " like ?";
		        
		        // Any % or _ in text acts as a wildcard. An empty text matches every verse with
		        // non-null content, and a null text searches for the text "null".
		        Cursor cursor = db.rawQuery(selectQuery, new String[] { "%" + text + "%" });
		           if (cursor.moveToFirst()) { 
		        	   do { 
		        		   Baza any = new Baza();
		        		   any.setId(Integer.parseInt(cursor.getString(0)));//Id
		        		   any.setBookid(Integer.parseInt(cursor.getString(1)));
		        		   any.setBookname(cursor.getString(2));
		        		   any.setChapter(Integer.parseInt(cursor.getString(3)));
		        		   any.setVerse(cursor.getString(4));
		        		   any.setContent(cursor.getString(5));
		        		   any.setRemarksContent(cursor.getString(6));
		        		   any.setSigla(cursor.getString(7));
		        		   any.setTestament(cursor.getString(8));
		        		  
		        		   bazaList.add(any);
		        		} 
		               while (cursor.moveToNext());
		               } 
		       cursor.close(); // Dont forget to close your cursor !!
		       db.close(); // Dont forget to close your database!!
			 
		       return bazaList;
		       }
		   
	        /**
	         * Empty, so the helper never creates tables. The schema comes only from the existing
	         * file, plus the Bookmarks table from CreateBookmarksTable.
	         */
	        @Override
	        public void onCreate(SQLiteDatabase db) {
	           
	        }
	 
	        /**
	         * Empty, and the version passed to the helper stays 1, so the helper never migrates
	         * the file.
	         */
	        @Override
	        public void onUpgrade(SQLiteDatabase db,int old, int newVersion) {
	        
	        }
	 
				}
