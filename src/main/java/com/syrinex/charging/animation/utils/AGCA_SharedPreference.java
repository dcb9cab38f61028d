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

/**
 * Static helpers over the default shared preferences file. Every method reads or writes the same
 * store, so keys must be unique across the app.
 */
public final class AGCA_SharedPreference {

    /**
     * Not instantiable; use the static methods.
     */
    private AGCA_SharedPreference() {
    }

    /**
     * Returns an empty string when no animation name has been saved yet, and null only if no
     * preferences object is available.
     */
    public static String getApplyAnimationName(Context context) {
        SharedPreferences mPref1 = PreferenceManager.getDefaultSharedPreferences(context);
        if (mPref1 != null) {
            return mPref1.getString("ApplyAnimationName", "");
        }
        return null;
    }

    public static boolean getBooleanPreference(Context context, String str, boolean flag) {
        SharedPreferences mPref2 = PreferenceManager.getDefaultSharedPreferences(context);
        if (mPref2 != null) {
            return mPref2.getBoolean(str, flag);
        } else {
            return flag;
        }
    }

    public static int getIntegerPreference(Context context, String str, int i) {
        SharedPreferences mPref3 = PreferenceManager.getDefaultSharedPreferences(context);
        if (mPref3 != null) {
            return mPref3.getInt(str, i);
        }
        return i;
    }

    /**
     * The list is stored as one JSON string under the key. A missing key yields a new empty list,
     * and text that is not valid JSON for the list type makes Gson throw.
     */
    public static ArrayList<AGCA_ChargingDataItemModel> getStringList(Context context, String str) {
        SharedPreferences mPref4 = PreferenceManager.getDefaultSharedPreferences(context);
        if (mPref4 != null) {
            String json = mPref4.getString(str, null);
            if (json != null) {
                return new Gson().fromJson(json, new TypeToken<ArrayList<AGCA_ChargingDataItemModel>>() {
                }.getType());
            }
        }
        return new ArrayList<>();
    }

    public static String getStringPreference(Context context, String str, String str3) {
        SharedPreferences mPref5 = PreferenceManager.getDefaultSharedPreferences(context);
        if (mPref5 != null) {
            return mPref5.getString(str, str3);
        }
        return null;
    }

    /**
     * commit() writes synchronously and returns whether the value reached persistent storage.
     */
    public static boolean setApplyAnimationName(Context context, String value) {
        SharedPreferences mPref6 = PreferenceManager.getDefaultSharedPreferences(context);
        if (mPref6 != null && !TextUtils.isEmpty("ApplyAnimationName")) {
            SharedPreferences.Editor edit = mPref6.edit();
            edit.putString("ApplyAnimationName", value);
            return edit.commit();
        }
        return false;
    }

    public static boolean setBooleanPreference(Context context, String str, boolean z) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putBoolean(str, z);
        return edit.commit();
    }

    public static boolean setIntegerPreference(Context context, String str, int i) {
        SharedPreferences mPref7 = PreferenceManager.getDefaultSharedPreferences(context);
        if (mPref7 == null) {
            return false;
        }
        SharedPreferences.Editor edit = mPref7.edit();
        edit.putInt(str, i);
        return edit.commit();
    }

    /**
     * A null or empty key is ignored and nothing is written. Otherwise the list replaces whatever
     * was stored under the key.
     */
    public static void setStringList(Context context, String str, List<AGCA_ChargingDataItemModel> list) {
        SharedPreferences mPref8 = PreferenceManager.getDefaultSharedPreferences(context);
        if (mPref8 != null && !TextUtils.isEmpty(str)) {
            SharedPreferences.Editor edit = mPref8.edit();
            String stringList = new Gson().toJson(list);
            edit.putString(str, stringList);
            edit.commit();
        }
    }

    /**
     * A null or empty key writes nothing and returns false.
     */
    public static boolean setStringPreference(Context context, String str, String str3) {
        SharedPreferences mPref9 = PreferenceManager.getDefaultSharedPreferences(context);
        if (mPref9 != null && !TextUtils.isEmpty(str)) {
            SharedPreferences.Editor edit = mPref9.edit();
            edit.putString(str, str3);
            return edit.commit();
        }
        return false;
    }
}
