/*
 * Holds one navigation drawer row: the icon resource id and display name that CustomDrawerAdapter
 * reads, plus a category id and type set by whoever builds the row.
 */
package com.melnenix.chankayniti.beans;

/**
 * The Class DrawerItem: one row of the navigation drawer.
 */
public class DrawerItem {

	private int categoryId;
	/**
	 * A drawable resource id, passed straight to ImageView.setImageResource by the adapter.
	 */
	private int categoryImageDrawable;
	private String categoryName;
	private int categoryType;

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getCategoryImageDrawable() {
		return categoryImageDrawable;
	}

	public void setCategoryImageDrawable(int categoryImageDrawable) {
		this.categoryImageDrawable = categoryImageDrawable;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCategoryType(int categoryType) {
		this.categoryType = categoryType;
	}
}
