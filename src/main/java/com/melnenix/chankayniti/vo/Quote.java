package com.melnenix.chankayniti.vo;

/**
 * The VO class of a quote: id, short quote, quote string, read flag and bookmark flag.
 *
 */
public class Quote {
	/**
	 * Primary key.
	 */
	private int id;
	
	/**
	 * The short quote String.
	 */
	private String shortQuote;
	
	/**
	 * The quote String.
	 */
	private String quoteString;
	
	/**
	 * The bookmark flag.
	 */
	
	private String isBookmark;


	/**
	 * Read flag, stored as a String like isBookmark rather than as a boolean.
	 */
	private String isRead;
	

	/**
	 * Instantiates a new quote object.
	 */
	public Quote() {

	}

	/**
	 * The argument order is isRead before isBookmark, which differs from the field order above.
	 */
	public Quote(int id, String shortQuote, String quoteString, String isRead ,String isBookmark ) {
		this.id =id;
		this.shortQuote=shortQuote;
		this.quoteString = quoteString;
		this.isBookmark=isBookmark;
		this.isRead=isRead;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getShortQuote() {
		return shortQuote;
	}

	public void setShortQuote(String shortQuote) {
		this.shortQuote = shortQuote;
	}

	public String getQuoteString() {
		return quoteString;
	}

	public void setQuoteString(String quoteString) {
		this.quoteString = quoteString;
	}

	/**
	 * Returns the raw String flag despite the boolean-style name.
	 */
	public String isBookmark() {
		return isBookmark;
	}

	public void setBookmark(String isBookmark) {
		this.isBookmark = isBookmark;
	}
	
	public String getIsRead() {
		return isRead;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}
	
	

		
}
