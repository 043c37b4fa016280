/*
 * Plain holder for a bookmark's ID and status, both kept as strings; the no-argument constructor
 * leaves both null until the setters run.
 */
package com.melnenix.chankayniti.beans;

/**
 * The Class Bookmark.
 * 
 */

public class Bookmark {

	
	private String bookMark_ID;
	
	private String bookMarkStatus;


	public Bookmark() {
	}

	public Bookmark(String bookMarktID, String bookMarkStatus) {
		this.bookMark_ID = bookMarktID;
		this.bookMarkStatus = bookMarkStatus;
	}


	public String getBookMark_ID() {
		return bookMark_ID;
	}

	public void setBookMark_ID(String bookMarkID) {
		this.bookMark_ID = bookMarkID;
	}

	public String getBookMarkStatus() {
		return bookMarkStatus;
	}

	public void setBookMarkStatus(String bookMarkStatus) {
		this.bookMarkStatus = bookMarkStatus;
	}
	
	
}
