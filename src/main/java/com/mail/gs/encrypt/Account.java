/*
 * Reads account settings from the app's default shared preferences: the mail store URI and the
 * chosen message sort order.
 */
package com.mail.gs.encrypt;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Account {
    public enum SortType {
        SORT_DATE, SORT_ARRIVAL, SORT_SUBJECT, SORT_SENDER, SORT_UNREAD, SORT_FLAGGED, SORT_ATTACHMENT
    }

    private final SharedPreferences mPrefs;

    public Account(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getStoreUri() {
        return mPrefs.getString("storeUri", null);
    }

    public SortType getSortType() {
        // An unset value falls back to SORT_DATE, but a stored string that names no constant makes
        // valueOf throw IllegalArgumentException.
        return SortType.valueOf(mPrefs.getString("sortType", "SORT_DATE"));
    }
}
