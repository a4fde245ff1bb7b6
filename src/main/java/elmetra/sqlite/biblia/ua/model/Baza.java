/*
 * Holds one record's book, chapter, verse and remark values as a mutable bean. Callers fill it
 * through a constructor or the setters and read each value back through the matching getter, with
 * no checks or conversion in between.
 */
package elmetra.sqlite.biblia.ua.model;

public class Baza {

	/**
	 * These fields have package access, so other classes in this package can read or write them
	 * without the accessors.
	 */
	int bookid;
	String bookname;
	int chapter;
	String verse;
	String content;
	String remarksContent;
	String sigla;
	String testament;
	String remarksBook;
	int _id;

	public Baza(){
		
	}
	/**
	 * Fields not passed to a constructor keep their Java defaults: zero for the ints and null for
	 * the strings.
	 */
	public Baza(int id, int bookid, String bookname){
		this._id = id;
		this.bookid = bookid;
		this.bookname = bookname;
	}
	
	public Baza(int bookid, String bookname){
		this.bookid = bookid;
		this.bookname = bookname;
	}
	public void setId(int id) {
		this._id = id;
	}

	public void setBookid(int bookid) {
		this.bookid = bookid;
	}

	public void setBookname(String bookname) {
		this.bookname = bookname;
	}

	public void setChapter(int chapter) {
		this.chapter = chapter;
	}
	
	public void setVerse(String verse) {
		this.verse = verse;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setRemarksContent(String remarksContent) {
		this.remarksContent = remarksContent;
	}
	
	public void setSigla(String sigla) {
		this.sigla = sigla;
	}
	
	public void setTestament(String testament) {
		this.testament = testament;
	}
	
	public void setRemarksBook(String remarksBook) {
		this.remarksBook = remarksBook;
	}
	
	/**
	 * Returns the _id field set by setId or the three-argument constructor, and zero otherwise.
	 */
	public int getId() {
		return this._id;
	}
	
	public int getBookid() {
		return this.bookid;
	}
	public String getBookname() {
		return this.bookname;
	}
	public int getChapter() {
		return this.chapter;
	}
	public String getVerse() {
		return this.verse;
	}
	public String getContent() {
		return this.content;
	}
	public String getRemarksContent() {
		return this.remarksContent;
	}
	public String getSigla() {
		return this.sigla;
	}
	public String getTestament() {
		return this.testament;
	}
	public String getRemarksBook() {
		return this.remarksBook;
	}
}
