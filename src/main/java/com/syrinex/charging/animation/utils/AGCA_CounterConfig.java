/*
 * Typed getters and setters over one private preferences file. Each setter writes a single key
 * through apply, which updates the in-memory values at once and saves to disk in the background.
 * Reads return a fixed default when a key is absent. Lists are stored whole as one JSON string via
 * Gson and rebuilt with a TypeToken.
 */
package com.syrinex.charging.animation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrinex.charging.animation.banner.BannerModel;
import com.syrinex.charging.animation.model.AGCA_SubscriptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Counters and per-session config in a preferences file of their own, so clearPreferences leaves
 * AGCA_PrefConfig and AGCA_SharedPreference untouched.
 */
public class AGCA_CounterConfig {

    private final SharedPreferences pref;

    public AGCA_CounterConfig(Context context) {
        // The same file name is used on every construction, so all instances share one store; the
        // context is only needed here.
        pref = context.getSharedPreferences("agca_counter_config", Context.MODE_PRIVATE);
    }

    public void clearPreferences() {
        // Removes every key in this file, after which each getter returns its default; for
        // example, getReviewCounter gives 0.
        pref.edit().clear().apply();
    }

    public boolean isPurchasing() {
        return pref.getBoolean("purchasing", false);
    }

    public void setPurchasing(boolean value) {
        pref.edit().putBoolean("purchasing", value).apply();
    }

    public void setFirstTimePurchasing(boolean value) {
        pref.edit().putBoolean("first_time_purchasing", value).apply();
    }

    public int getReviewCounter() {
        return pref.getInt("review_counter", 0);
    }

    public void setReviewCounter(int value) {
        pref.edit().putInt("review_counter", value).apply();
    }

    public void setUniversalCounterOne(int value) {
        pref.edit().putInt("universal_counter_one", value).apply();
    }

    public void setUniversalCounterTwo(int value) {
        pref.edit().putInt("universal_counter_two", value).apply();
    }

    public void setUniversalCounterThree(int value) {
        pref.edit().putInt("universal_counter_three", value).apply();
    }

    public void setUniversalCounterFour(int value) {
        pref.edit().putInt("universal_counter_four", value).apply();
    }

    /**
     * Returns the stored list, or a new empty list when none is stored.
     */
    public ArrayList<AGCA_SubscriptionModel> getSubscriptionList() {
        String json = pref.getString("subscription_list", null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // AGCA_SubscriptionModel objects rather than generic maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<AGCA_SubscriptionModel>>() {
        }.getType());
    }

    public void setSubscriptionList(List<AGCA_SubscriptionModel> list) {
        // Replaces the stored list entirely; there is no append, so callers pass the full list
        // each time.
        pref.edit().putString("subscription_list", new Gson().toJson(list)).apply();
    }

    public void setBannerList(Context context, List<BannerModel> list) {
        pref.edit().putString("banner_list", new Gson().toJson(list)).apply();
    }
}
