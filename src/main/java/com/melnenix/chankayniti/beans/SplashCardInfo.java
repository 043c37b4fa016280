/*
 * Carries one splash card between SplashCardDAO and its callers: a numeric id, an image name and
 * an image URL, each with a plain getter and setter.
 */
package com.melnenix.chankayniti.beans;

/**
 * The Class SplashCardInfo: one row of the splashcardinfo table.
 */
public class SplashCardInfo {

	private int splashCardID;
	private String imgName;
	private String imgUrl;

	public int getSplashCardID() {
		return splashCardID;
	}

	public void setSplashCardID(int splashCardID) {
		this.splashCardID = splashCardID;
	}

	public String getImgName() {
		return imgName;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
