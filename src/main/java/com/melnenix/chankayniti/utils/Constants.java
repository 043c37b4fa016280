/*
 * String constants: a folder name, a home screen title, two key strings for bookmark and Hindi
 * flags, and the text labels of two menus grouped in nested classes.
 */
package com.melnenix.chankayniti.utils;

public class Constants {

    public static final String FOLDER_NAME = "chanakyaniti";

    public static final String Home_QUOTE_SCREEN = "Chanakya Nitishastra";


    /**
     * These two are plain key strings; the values they are paired with are set elsewhere.
     */
    public static final String IS_BOOKMARK_SCREEN = "isBookmark";
    public static final String IS_IN_HINDI = "isInHindi";

    /**
     * Final nested class holding only constants, so it acts as a namespace for the drawer menu
     * labels.
     */
    public static final class DrawerMenuItem {


        public static final String HOME = "Home Screen";
        public static final String FAVORITE_QUOTE = "Favorite Quotes";
        public static final String ALL_QUOTES = "All Quotes";
        public static final String DAILY_QUOTES = "Daily Quotes";
        public static final String QUOTES_WITH_IMAGES = "Quote with Images";
        public static final String ALL_ENGLISH_QUOTES = "All English Quotes";
        public static final String ALL_HINDI_QUOTES = "All Hindi Quotes";
        public static final String RATE_ME = "Rate Me";
        public static final String SHARE_ME = "Share Me";
        public static final String ABOUT = "About App";
        public static final String FACEBOOK = "Facebook";
        public static final String GOOGLE_PLUS = "Google Plus";

    }
    /**
     * Same pattern as DrawerMenuItem, for the two entries of a separate menu.
     */
    public static final class LoginUserMenuItem{

        public static final String SETTING = "Settings";
        public static final String MORE_FREE_APPS = "More Free Apps";

    }
}
