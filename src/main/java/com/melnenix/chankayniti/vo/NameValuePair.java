package com.melnenix.chankayniti.vo;

/**
 * An NameValuePair contains both name and value parts 
 * which could be used to connect or establish link between 
 * 2 values or could be set as POST data.
 */
public class NameValuePair {
	private String name = null;
	private String value = null;
	/**
	 * Marks whether the value is to be encoded before it is sent.
	 */
	private boolean shouldEncode = false; 
	public NameValuePair(String pName, String pValue){
		this.name = pName;
		this.value = pValue;
		// The two-argument form defaults to encoding the value.
		this.shouldEncode=true;
	}
	public NameValuePair(String pName, String pValue, boolean pShouldEncode){
		this.name = pName;
		this.value = pValue;
		this.shouldEncode=pShouldEncode;
	}
	/**
	 * @return {@link #name}
	 */
	public String getName(){
		return name;
	}
	
	/**
	 * @return {@link #value}
	 */
	public String getValue(){
		return value;
	}
	
	/**
	 * @return {@link #shouldEncode}
	 */
	public boolean shouldEncode(){
		return shouldEncode;
	}
}
