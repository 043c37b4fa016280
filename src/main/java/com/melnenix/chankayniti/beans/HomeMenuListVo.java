package com.melnenix.chankayniti.beans;

/**
 * The Class HomeMenuListVo: one entry of the toolbar's popup menu.
 */
public class HomeMenuListVo {

	/**
	 * Holds a drawable resource id that HomeMenuListAdapter shows through setImageResource.
	 */
	private int menuIcon;
	private String menuName;

	public int getMenuIcon() {
		return menuIcon;
	}

	public void setMenuIcon(int menuIcon) {
		this.menuIcon = menuIcon;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
}
