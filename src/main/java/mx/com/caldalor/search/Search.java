/*
 * A mutable set of search parameters with defaults of empty strings for the text fields, false for
 * f and -1 for every numeric field.
 */
package mx.com.caldalor.search;

public class Search {
	private String bdtype = "";
	private boolean f = false;
	private int hits = -1;
	private int tm = -1;
	private String q = "";
	private String loc = "";
	/**
	 * Nothing here checks that smin is at most smax, or that any numeric field is non-negative;
	 * the setters store whatever they are given.
	 */
	private int smin = -1;
	private int smax = -1;
	private int categoria = -1;
	private int fn = -1;
	
	public String getBdtype() {
		return bdtype;
	}
	public void setBdtype(String bdtype) {
		this.bdtype = bdtype;
	}
	
	public boolean isF() {
		return f;
	}
	public void setF(boolean f) {
		this.f = f;
	}
	
	public int getHits() {
		return hits;
	}
	public void setHits(int hits) {
		this.hits = hits;
	}
	
	public int getTm() {
		return tm;
	}
	public void setTm(int tm) {
		this.tm = tm;
	}
	
	public String getQ() {
		return q;
	}
	public void setQ(String q) {
		this.q = q;
	}
	
	public String getLoc() {
		return loc;
	}
	public void setLoc(String loc) {
		this.loc = loc;
	}
	
	public int getSmin() {
		return smin;
	}
	public void setSmin(int smin) {
		this.smin = smin;
	}
	
	public int getSmax() {
		return smax;
	}
	public void setSmax(int smax) {
		this.smax = smax;
	}
	
	public int getCategoria() {
		return categoria;
	}
	public void setCategoria(int categoria) {
		this.categoria = categoria;
	}
	
	public int getFn() {
		return fn;
	}
	public void setFn(int fn) {
		this.fn = fn;
	}
}
