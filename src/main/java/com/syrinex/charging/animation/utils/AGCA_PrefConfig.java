/*
 * Every setter goes through one of three private helpers that write a single key with apply, so
 * writes are queued to disk while reads see them at once. Getters return fixed defaults when a key
 * is absent: false for flags, an empty string for links, codes and update texts, "Default" for the
 * theme, and 3 and 0 for the two list positions. Several keys have a setter but no getter in this
 * class, and some setters reuse the getter's is name as an overload.
 */
package com.syrinex.charging.animation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's lasting settings, in a preferences file of their own. Every instance reads and writes
 * the same file, so a value set through one instance is seen by all others.
 */
public class AGCA_PrefConfig {

    private final SharedPreferences pref;

    public AGCA_PrefConfig(Context context) {
        pref = context.getSharedPreferences("agca_pref_config", Context.MODE_PRIVATE);
    }

    /**
     * A new editor per call, so each value is its own apply; a group of settings set one after
     * another is not written as one unit.
     */
    private void putString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    private void putInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    // Consent, first run, permission and review flags
    public Boolean getCheckedIn() { return pref.getBoolean("checked_in", false); }
    public void setCheckedIn(boolean value) { putBoolean("checked_in", value); }

    /**
     * Reads false on a fresh install until setFirst(true) is called. The Boolean getters box the
     * primitive read, so they never return null.
     */
    public Boolean getFirst() { return pref.getBoolean("first", false); }
    public void setFirst(boolean value) { putBoolean("first", value); }

    public Boolean getCheckedPermission() { return pref.getBoolean("checked_permission", false); }
    public void setCheckedPermission(boolean value) { putBoolean("checked_permission", value); }

    public Boolean getReviewed() { return pref.getBoolean("reviewed", false); }
    public void setReviewed(boolean value) { putBoolean("reviewed", value); }

    // Settings screen
    public String getThemeMode() { return pref.getString("theme_mode", "Default"); }
    /**
     * Any string is accepted and stored as is; "Default" is returned until one is written.
     */
    public void setThemeMode(String value) { putString("theme_mode", value); }

    /**
     * Stores a list position rather than a duration; with nothing stored, position 3 is returned.
     */
    public int getPlayDurationPosition() { return pref.getInt("play_duration", 3); }
    public void setPlayDurationPosition(int value) { putInt("play_duration", value); }

    /**
     * Position 0 by default, meaning the first entry.
     */
    public int getClosingMethodPosition() { return pref.getInt("closing_method", 0); }
    public void setClosingMethodPosition(int value) { putInt("closing_method", value); }

    // App links from the config
    public String getAppPackage() { return pref.getString("app_package", ""); }
    /**
     * An empty string is the default, so a stored empty value cannot be told apart from one never
     * set.
     */
    public void setAppPackage(String value) { putString("app_package", value); }

    public String getAppEmail() { return pref.getString("app_email", ""); }
    public void setAppEmail(String value) { putString("app_email", value); }

    public String getAppStore() { return pref.getString("app_store", ""); }
    public void setAppStore(String value) { putString("app_store", value); }

    public String getAppPrivacy() { return pref.getString("app_privacy", ""); }
    public void setAppPrivacy(String value) { putString("app_privacy", value); }

    public String getAppTerms() { return pref.getString("app_terms", ""); }
    public void setAppTerms(String value) { putString("app_terms", value); }

    // Feature switches from the config; the setters keep the callers' is* names
    public boolean isAppAds() { return pref.getBoolean("app_ads", false); }
    /**
     * Overloads isAppAds: the no-argument form reads and this form writes the same "app_ads" key.
     */
    public void isAppAds(boolean value) { putBoolean("app_ads", value); }

    /**
     * Writes "app_open"; no reader of this key appears in this class.
     */
    public void isAppOpen(boolean value) { putBoolean("app_open", value); }

    public Boolean getAppSubscription() { return pref.getBoolean("app_subscription", false); }
    /**
     * getAppSubscription reads false until this setter stores true.
     */
    public void setAppSubscription(boolean value) { putBoolean("app_subscription", value); }

    public void isSplashAds(boolean value) { putBoolean("splash_ads", value); }

    public void setScreenAds(boolean value) { putBoolean("screen_ads", value); }

    public boolean getRewardAds() { return pref.getBoolean("reward_ads", false); }
    public void setRewardAds(boolean value) { putBoolean("reward_ads", value); }

    public boolean isActiveReview() { return pref.getBoolean("app_review", false); }
    /**
     * The key is "app_review", not one derived from the method name, so code reading the file
     * directly must use that key.
     */
    public void isActiveReview(boolean value) { putBoolean("app_review", value); }

    public void isAppBanner(boolean value) { putBoolean("app_banner", value); }

    // Update dialog
    public boolean isAppUpdate() { return pref.getBoolean("app_update", false); }
    /**
     * isAppUpdate reads false and the four update texts read empty until the config writes them.
     */
    public void isAppUpdate(boolean value) { putBoolean("app_update", value); }

    public String getAppUpdateTitle() { return pref.getString("update_title", ""); }
    public void setAppUpdateTitle(String value) { putString("update_title", value); }

    public String getAppUpdateDescription() { return pref.getString("update_description", ""); }
    public void setAppUpdateDescription(String value) { putString("update_description", value); }

    public String getAppUpdateButton() { return pref.getString("update_button", ""); }
    public void setAppUpdateButton(String value) { putString("update_button", value); }

    public String getAppUpdateUrl() { return pref.getString("update_url", ""); }
    public void setAppUpdateUrl(String value) { putString("update_url", value); }

    // Ad unit codes
    public void setBannerAdsOne(String value) { putString("banner_ads_one", value); }

    public void setBannerAdsTwo(String value) { putString("banner_ads_two", value); }

    public void setBannerAdsThree(String value) { putString("banner_ads_three", value); }

    public void setBannerAdsFour(String value) { putString("banner_ads_four", value); }

    /**
     * Returns an empty string when no code has been stored.
     */
    public String getNativeAdsOne() { return pref.getString("native_ads_one", ""); }
    public void setNativeAdsOne(String value) { putString("native_ads_one", value); }

    public void setNativeAdsTwo(String value) { putString("native_ads_two", value); }

    public void setNativeAdsThree(String value) { putString("native_ads_three", value); }

    public void setNativeAdsFour(String value) { putString("native_ads_four", value); }

    public String getInterstitialAdsOne() { return pref.getString("interstitial_ads_one", ""); }
    public void setInterstitialAdsOne(String value) { putString("interstitial_ads_one", value); }

    public void setInterstitialAdsTwo(String value) { putString("interstitial_ads_two", value); }

    public void setInterstitialAdsThree(String value) { putString("interstitial_ads_three", value); }

    public void setInterstitialAdsFour(String value) { putString("interstitial_ads_four", value); }

    public void setOpenAdsOne(String value) { putString("open_ads_one", value); }

    public void setOpenAdsTwo(String value) { putString("open_ads_two", value); }

    public String getRewardsAdsOne() { return pref.getString("rewards_ads_one", ""); }
    public void setRewardsAdsOne(String value) { putString("rewards_ads_one", value); }

    public void setRewardsAdsTwo(String value) { putString("rewards_ads_two", value); }
}
