/*
 * Stores one bookmark as a mutable bean: its own id, the id of the tabcontent entry it points to,
 * a time in seconds, a time log, a name and a remark. The full constructor or the setters fill
 * these values, and the getters read them back.
 */
package elmetra.sqlite.biblia.ua.model;

// Zakłaki do czytania
public class Bookmark {

	private int _id; // id bookmarks
	private int tabcontentid; // id zakładki tabcontent
	/**
	 * This is a boxed Long, so it stays null until set, and unboxing gettimeseconds on an unset
	 * bookmark throws NullPointerException.
	 */
	private Long timeseconds; // czas w sekundach
	private String timelog; // log czasu
	private String namebookmarks; // nazwa
	private String remarks; // notka


	public Bookmark(){
		// Konstruktor per default
	}

	public Bookmark(int id, int tabcontentid, Long timeseconds, String timelog, String namebookmarks, String remarks){
		// konstruktor do zapisu wszystkich pól
		this._id = id;
		this.tabcontentid = tabcontentid;
		this.timeseconds = timeseconds;
		this.timelog = timelog;
		this.namebookmarks = namebookmarks;
		this.remarks = remarks;
	}
	
	public void setId(int id) {
		this._id = id;
	}
	
	public void settabcontentid(int tabcontentid) {
		this.tabcontentid = tabcontentid;
	}
	public void settimeseconds(Long timeseconds){
		this.timeseconds = timeseconds;
	}
	
	/**
	 * Writes the timelog field that gettimelog returns.
	 */
	public void settimelogBookmarks(String timelog) {
		this.timelog = timelog;
	}

	public void setnamebookmarks(String namebookmarks) {
		this.namebookmarks = namebookmarks;
	}
	
	/**
	 * Writes remarks, which getRemarksBookmarks reads back.
	 */
	public void setRemarksBookmarks(String remarks) {
		this.remarks = remarks;
	}

	public int getId() {
		return this._id;
	}
	
	public int gettabcontentid() {
		return this.tabcontentid;
	}
	
	public Long gettimeseconds() {
		return this.timeseconds;
	}

	public String gettimelog() {
		return this.timelog;
	}
	
	public String getnamebookmarks() {
		return this.namebookmarks;
	}
	public String getRemarksBookmarks() {
		return this.remarks;
	}
}
