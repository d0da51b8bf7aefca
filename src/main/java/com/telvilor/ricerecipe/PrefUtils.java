package com.telvilor.ricerecipe;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefUtils {

    // true once SQLiteHelper has copied the database from the assets
    public static boolean loadDatabaseCopied(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(Constants.sStoreBoolean, false);
    }

    // true once the user has rated
    public static boolean loadBoolean(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("flag_rate", false);
    }

    // true once the user has put the rating off
    public static boolean loadBooleanLater(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("flag_rate_later", false);
    }

    public static void saveBoolean(String key, boolean value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
