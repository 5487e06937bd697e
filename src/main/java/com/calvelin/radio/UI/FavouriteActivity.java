package com.calvelin.radio.UI;

/**
 * Home of the flag that asks the web view clients to drop the back history once, after the next
 * page has finished loading.
 */
public class FavouriteActivity {

    /**
     * Set true to drop history once; the client then resets it to false.
     */
    public static boolean clearHistory;
}
