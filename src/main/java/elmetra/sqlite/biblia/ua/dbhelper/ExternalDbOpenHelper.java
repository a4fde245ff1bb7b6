package elmetra.sqlite.biblia.ua.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Places the database named dbName, copied from the app's assets, into the databases directory. It
 * recopies the file when currentDbVersion is higher than the version_id stored in the dbVersion
 * table.
 */
public class ExternalDbOpenHelper extends SQLiteOpenHelper {
		 
	    /**
	     * Constructor Takes and keeps a reference of the passed context in order
	     * to access to the application assets and resources.
	     * 
	     * @param context
	     */
	    public ExternalDbOpenHelper(Context context, String dbName, int currentDbVersion) {
	        // SQLite's own version stays at 1. File versions are tracked only through the
	        // dbVersion table and currentDbVersion.
	        super(context, dbName, null, 1);
	        this.context = context;
	      
	      
			 // DB_NAME and DB_FULLPATH belong to this helper, so another helper for another file
			 // leaves them as they are.
			 DB_NAME = dbName;

	      	DB_FULLPATH = getDbPath(this.context, DB_NAME);
	        // deleteDb and getVersionId use this copy of the path, copyDataBase DB_FULLPATH.
	        pathToSaveDBFile = DB_FULLPATH;

	        
	        
	        try {
	             prepareDatabase(currentDbVersion);

	        } catch (IOException e) {
	         Log.e(TAG, e.getMessage());
	        }

	              
	    }
	    
	    public  SQLiteDatabase database ;
	     
	    // Database fully qualified path
	    public static String DB_PATH ;
	    public String DB_FULLPATH ;
	    public String DB_NAME ;

	    private String pathToSaveDBFile ;
	     
	    // Application context. Available via constructor argument
	    public final Context context;
	    
	    public String getDbPath(Context context, String dbFileName) {    
		
		return context.getDatabasePath(dbFileName).getAbsolutePath();
		 }    

		 public SQLiteDatabase getDb() 
		 {
			 return database;
		 }

	    /**
	     * Creates a empty database on the system and rewrites it with your own database.
	     * */
	    public void createDataBase() {
	        boolean dbExist = checkDataBase();
	    	 
	        if(!dbExist){
	            // Opening through the helper creates the databases directory and an empty file.
	            // copyDataBase then overwrites that file.
	            this.getReadableDatabase();
	            try {
	                copyDataBase();
	              
	            } catch (IOException e) {
	                Log.e(this.getClass().toString(),"Copying error");
	                // Error is unchecked, so a failed copy ends the caller unless it is caught.
	                throw new Error("Error copying database!");
	 
	            }
	        } else {
	            Log.i(this.getClass().toString(), "Database already exists");
	        }
	    }
	    // Check if the database exists to avoid re-copying the file each time you open the application.
	    // @return true if it exists, false if it doesn't
	    private boolean checkDataBase() {
	    	 
	        SQLiteDatabase checkDB = null;
	 
	        try{
	            String myPath = this.DB_FULLPATH;
	            // Any SQLException here, for a missing or unreadable file, is treated as "does not
	            // exist".
	            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
	        }catch(SQLException e){
	            Log.e(this.getClass().toString(),"Error while checking db");
	        }
	        //Android doesn't like resource leaks, everything should be closed
	        if(checkDB != null){
	            checkDB.close();
	        }
	 
	        return checkDB != null;
	    }
	  
		// Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
	    private void copyDataBase() throws IOException { 
	        // The asset must have exactly the same name as DB_NAME.
	        InputStream ourAssetsStream = context.getAssets().open(DB_NAME);
	        String outFileName = DB_FULLPATH;
    	    // FileOutputStream truncates any existing file at this path before writing.
    	    OutputStream ourSystemStream = new FileOutputStream(outFileName);
			byte[] ourBuffer = new byte[1024];
	    	int length;
	    	// read returns -1 at the end of the stream, which ends the loop.
	    	try {
	    	while ((length = ourAssetsStream.read(ourBuffer))>0){
	    		ourSystemStream.write(ourBuffer, 0, length);
	    	}
	    	} finally {
	    	ourSystemStream.close();
	        ourAssetsStream.close();
	    	}

	    }
	    
	    /**
	     * Opens the database.
	     * @throws SQLException
	     */
		  public SQLiteDatabase openDataBase() throws SQLException {	 
			      String myPath = DB_FULLPATH;
			  
			      // The connection is opened once and cached. Later calls return the same one
			      // until close().
			      if(this.database == null) { 
			    	// Open the database/create the database.
			    	    createDataBase();
			    	    database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
			    	    }
			    	    return database;
			    	  }
		 
		/**
		 * Closes the database
		 */
		@Override
		public synchronized void close() { 
	 
		        if(database != null)
		        	database.close();
		        // openDataBase opens a new connection after this.
		        database = null;
		 
		        super.close();
		 
		}
		

	    /**
	     * Example: stored version_id 1 and currentDbVersion 2 means the file is deleted and
	     * recopied. If the versions are equal or the stored one is higher, the file is kept as is.
	     * Replacing the file discards everything written to the old one.
	     */
	    public void prepareDatabase(int currentDbVersion) throws IOException {
	                   if(checkDataBaseFile()){         //database does exist
	                    Log.d(TAG, "Database exists.");
	             int oldDbVersion = getVersionId();
	             int newDbVersion = currentDbVersion;
	                    if(newDbVersion > oldDbVersion){         //update database
	                        Log.d(TAG, "Database version is higher than old.");
	                        deleteDb();
	                        
	                        try {
	                            copyDataBase();
	                        } catch (IOException e) {
	                            Log.e(TAG, e.getMessage());
	                        }
	                        
	                    }
	                } else {         //database does not exist and we can yet copy it
	                    try {
	                        copyDataBase();
	                    } catch (IOException e) {
	                        Log.e(TAG, e.getMessage());
	                    }
	                
	                }
	    }

	    /**
	     * This checks only that the file exists. An empty or damaged file still counts as present.
	     */
	    private boolean checkDataBaseFile() {
	        SQLiteDatabase checkDB = null;
	        try {
	            String myPath = pathToSaveDBFile;
	            File tryDb = new File(myPath);
	            boolean dbExists = tryDb.exists();
	            return dbExists;
	        } catch (SQLiteException e) {
	            
	            Log.d(TAG, e.getMessage());
	        }

	        return checkDB != null;
	    }

	    public void deleteDb() {
	        File file = new File(pathToSaveDBFile);
	        if (file.exists()) {
	            file.delete();
	            Log.d(TAG, "Database deleted.");
	        }
	    }

	    private int getVersionId() {
	        // This falls back to 1 when the dbVersion table is missing or the query fails. Such a
	        // file is replaced only when currentDbVersion is 2 or more.
	        int result = 1;
	        SQLiteDatabase db = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);
	        try {
	            Cursor c = db.rawQuery("SELECT version_id FROM dbVersion", null);
	            c.moveToFirst();
	            result = c.getInt(0);
	            c.close();
	        } catch (SQLiteException e) {
	            
	        }
	        db.close();

	        return result;
	    }
	    
	    
	    private static final String TAG = "ExternalDbOpenHelper";
	     
	    @Override
	    public void onCreate(SQLiteDatabase db) {
	    }
	 
	    @Override
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	       
	    }
	 
	}
