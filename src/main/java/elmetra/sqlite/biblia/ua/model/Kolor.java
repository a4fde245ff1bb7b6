/*
 * Holds an id and three colour strings in a mutable bean, storing and returning each value exactly
 * as given with no parsing.
 */
package elmetra.sqlite.biblia.ua.model;

public class Kolor {

	private int _id;
	private String kolorKT;
	private String kolorKB;
	private String kolorKM;
	
	public Kolor(){
		
	}
	public Kolor(int _id, String kolorKT, String kolorKB, String kolorKM){
		this._id = _id;
		this.kolorKT = kolorKT;
		this.kolorKB = kolorKB;
		this.kolorKM = kolorKM;
	}

	public void setId(int id) {
		this._id = id;
	}

	/**
	 * Returns the id written by setId or the four-argument constructor, and zero when neither ran.
	 */
	public int getIdKolor() {
		return this._id;
	}

	public void setkolorKT (String kolorKT) {
		this.kolorKT = kolorKT;
	}

	public String getkolorKT (){
		return this.kolorKT;
	}

	public void setkolorKB(String kolorKB) {
		this.kolorKB = kolorKB;
	}

	public String getkolorKB() {
		return this.kolorKB;
	}

	public void setkolorKM(String kolorKM) {
		this.kolorKM = kolorKM;
	}

	public String getkolorKM() {
		return this.kolorKM;
	}
}
