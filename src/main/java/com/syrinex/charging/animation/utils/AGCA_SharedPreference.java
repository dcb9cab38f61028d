/*
 * Static helpers that read and write the app's default SharedPreferences. Every method looks up
 * that same store from the given Context, so a value written by one setter is read back by the
 * matching getter with the same key. The animation name uses the fixed key "ApplyAnimationName".
 * Lists of AGCA_ChargingDataItemModel are stored as one JSON string through Gson and rebuilt on
 * read. Setters write synchronously with commit() and, except setStringList, return whether the
 * write succeeded.
 */
package com.syrinex.charging.animation.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.syrinex.charging.animation.model.AGCA_ChargingDataItemModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public final class AGCA_SharedPreference {

    /**
     * The private constructor keeps the class a static holder that cannot be instantiated.
     */
    private AGCA_SharedPreference() {
    }

    public static String getApplyAnimationName(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (pref != null) {
            // An unset name comes back as the empty string, not null.
            return pref.getString("ApplyAnimationName", "");
        }
        return null;
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (pref != null) {
            return pref.getBoolean(key, defaultValue);
        } else {
            return defaultValue;
        }
    }

    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (pref != null) {
            return pref.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Returns whatever setStringList stored under the key, parsed through a TypeToken so that Gson
     * builds AGCA_ChargingDataItemModel elements rather than generic maps; a missing key yields a
     * fresh empty list that the caller can modify.
     */
    public static ArrayList<AGCA_ChargingDataItemModel> getStringList(Context context, String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (pref != null) {
            String json = pref.getString(key, null);
            if (json != null) {
                return new Gson().fromJson(json, new TypeToken<ArrayList<AGCA_ChargingDataItemModel>>() {
                }.getType());
            }
        }
        return new ArrayList<>();
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (pref != null) {
            return pref.getString(key, defaultValue);
        }
        // Without a preference store the result is null rather than defaultValue.
        return null;
    }

    public static boolean setApplyAnimationName(Context context, String value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (pref != null && !TextUtils.isEmpty("ApplyAnimationName")) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putString("ApplyAnimationName", value);
            // commit() writes to disk on the calling thread and returns false if the write failed.
            return edit.commit();
        }
        return false;
    }

    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putBoolean(key, value);
        return edit.commit();
    }

    public static boolean setIntegerPreference(Context context, String key, int value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (pref == null) {
            return false;
        }
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(key, value);
        return edit.commit();
    }

    public static void setStringList(Context context, String key, List<AGCA_ChargingDataItemModel> list) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty or null key skips the write entirely, so any earlier list under that key stays
        // in place.
        if (pref != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor edit = pref.edit();
            // The whole list becomes one JSON array string, which getStringList parses back.
            String stringList = new Gson().toJson(list);
            edit.putString(key, stringList);
            edit.commit();
        }
    }

    public static boolean setStringPreference(Context context, String key, String value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // This is the same empty-key guard as in setStringList, but here the caller learns of the
        // skip through a false return.
        if (pref != null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(key, value);
            return edit.commit();
        }
        return false;
    }
}
