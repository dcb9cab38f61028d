/*
 * Runs the splash screen. It sets up the shared helpers held in static fields of
 * AGCA_PrivacyActivity, checks Play Billing for an active subscription, and fetches the remote app
 * configuration. It stores that configuration in prefConfig and counterConfig, then looks up store
 * prices for each subscription and moves on to the next screen. The call order is onCreate, then
 * caCheckPermissions, then caInitialize, which starts billing and calls the API. A good response
 * goes through caSetMainData, then caGetSubscriptionPrice and caSetAppData; a failed or unparsable
 * response goes to caNoResponse. The billingClient field is reassigned by both billing methods.
 */
package com.syrinex.charging.animation.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.banner.BannerModel;
import com.syrinex.charging.animation.databinding.ActivitySplashBinding;
import com.syrinex.charging.animation.model.AGCA_SubscriptionModel;
import com.syrinex.charging.animation.utils.AGCA_ApiManager;
import com.syrinex.charging.animation.utils.AGCA_CounterConfig;
import com.syrinex.charging.animation.utils.AGCA_PrefConfig;
import com.syrinex.charging.animation.utils.Const;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.common.collect.ImmutableList;
import com.lib.master.LibDialog;
import com.lib.master.ads.InterstitialAds;
import com.lib.master.ads.RewardAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("CustomSplashScreen")
public class AGCA_SplashActivity extends BaseActivity {
    /**
     * Filled by caCheckPermissions according to API level; it always holds exactly two entries,
     * and both indices 0 and 1 are checked.
     */
    public static String[] permissions;
    /**
     * Set from the response's "review_count" and also copied into counterConfig as the review
     * counter.
     */
    public static int reviewCount;
    private static final String TAG = "#####SplashActivity";
    /**
     * Must be inflated before caCheckPermissions runs, because that method loads the GIF into
     * binding.bgScreen.
     */
    ActivitySplashBinding binding;
    /**
     * Appended to for each banner in the response and never cleared here, so a second parse in the
     * same instance would add duplicates.
     */
    private List<BannerModel> bannerModels = new ArrayList<>();
    /**
     * This same list object is handed to counterConfig, so prices that caGetSubscriptionPrice
     * writes into its models later can be seen through counterConfig as well.
     */
    private List<AGCA_SubscriptionModel> subscriptionModels = new ArrayList<>();
    //Billing Start
    private BillingClient billingClient;

    /**
     * Set true only when the cache folder ".new_data" exists and is empty; nothing here resets it
     * to false.
     */
    public static boolean downloadAnimationJson = false;
    /**
     * Reused for whichever screen the splash navigates to next.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before caCheckPermissions is called below, because that method uses
        // binding.bgScreen.
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        caCheckPermissions();
        caInitialize();
    }

    /**
     * For each subscription model, this builds a fresh BillingClient, connects, queries
     * subscription purchases, and then, inside that callback, queries product details for the
     * model's subscription code. The trial flag is true when offer 0 has exactly two pricing
     * phases. The price ends up as the last phase of the last offer, because the loops overwrite
     * it. Example: offers [A: trial + 4.99, B: 4.99] trace to trialCheck true and the price of B's
     * only phase.
     */
    private void caGetSubscriptionPrice() {
        for (int i = 0; i < subscriptionModels.size(); i++) {
            // A final copy of the index, because the billing lambdas capture it.
            final int subListPosition = i;
            // The purchase-update listener is empty, so this client is used only for queries.
            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener((billingResult, list) -> {
            }).build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // On any non-OK setup code nothing is queried, and the model keeps the empty
                    // price and type set in caSetMainData.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        billingClient.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder()
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build(),
                                (billingResult1, list) -> {
                                    // Requests a single SUBS product whose id is this model's
                                    // subscription code.
                                    QueryProductDetailsParams queryProductDetailsParams =
                                            QueryProductDetailsParams.newBuilder()
                                                    .setProductList(
                                                            ImmutableList.of(
                                                                    QueryProductDetailsParams.Product.newBuilder()
                                                                            .setProductId(subscriptionModels.get(subListPosition).getSubscriptionCode())
                                                                            .setProductType(BillingClient.ProductType.SUBS)
                                                                            .build()))
                                                    .build();

                                    billingClient.queryProductDetailsAsync(
                                            queryProductDetailsParams,
                                            (billingResult12, list1) -> {
                                                // Process the result.
                                                if (BillingClient.ProductType.SUBS.equals(list1.get(0).getProductType())) {
                                                    // The offer list is nullable, and requireNonNull
                                                    // below throws a NullPointerException if the product
                                                    // has no offers.
                                                    @Nullable List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetailsList = list1.get(0).getSubscriptionOfferDetails();
                                                    for (int j = 0; j < Objects.requireNonNull(subscriptionOfferDetailsList).size(); j++) {
                                                        for (int i = 0; i < (subscriptionOfferDetailsList.get(j).getPricingPhases().getPricingPhaseList().size()); i++) {
                                                            // The trial test always looks at offer 0, whatever j
                                                            // is, so every pass writes the same flag.
                                                            if (subscriptionOfferDetailsList.get(0).getPricingPhases().getPricingPhaseList().size() == 2) {
                                                                subscriptionModels.get(subListPosition).setTrialCheck(true);
                                                            } else {
                                                                subscriptionModels.get(subListPosition).setTrialCheck(false);
                                                            }
                                                            // The model's type becomes the store product name,
                                                            // replacing the empty string it started with.
                                                            subscriptionModels.get(subListPosition).setSubscriptionType(list1.get(0).getName());
                                                            subscriptionModels.get(subListPosition).setPrice(subscriptionOfferDetailsList.get(j).getPricingPhases().getPricingPhaseList().get(i).getFormattedPrice());
                                                        }
                                                    }
                                                    // Republishes the shared list after each product
                                                    // answers; by then the list holds whatever prices
                                                    // have arrived so far.
                                                    AGCA_PrivacyActivity.counterConfig.setSubscriptionList(subscriptionModels);
                                                }
                                            }
                                    );
                                }
                        );
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // On disconnect the whole method runs again, which builds new clients for
                    // every subscription, not only the one that dropped.
                    caGetSubscriptionPrice();
                }
            });
        }
    }

    /**
     * The two config objects are created only if missing, while the ad helpers and API manager are
     * replaced on every call. The billing check starts before the API call, so the purchase flag
     * can be stored before caSetAppData decides whether to load ads.
     */
    private void caInitialize() {
        if (AGCA_PrivacyActivity.prefConfig == null) {
            AGCA_PrivacyActivity.prefConfig = new AGCA_PrefConfig(this);
        }
        if (AGCA_PrivacyActivity.counterConfig == null) {
            AGCA_PrivacyActivity.counterConfig = new AGCA_CounterConfig(this);
        }
        AGCA_PrivacyActivity.interstitialAds = new InterstitialAds();
        AGCA_PrivacyActivity.apiManager = new AGCA_ApiManager();
        AGCA_PrivacyActivity.rewardAds = new RewardAds();
        caStartConnection();
        caCheckPermissions();
        caCallMainAPI();
    }

    //Billing Api Start
    private void caIsPurchased(boolean bb) {
        // Stores the flag that caSetAppData reads to skip loading interstitials for subscribers.
        AGCA_PrivacyActivity.counterConfig.setPurchasing(bb);
    }

    /**
     * When an update is flagged, only the update dialog is shown and no navigation is scheduled.
     * Otherwise an interstitial is loaded if ads are enabled and the user is not purchasing. The
     * purchasing flag is whatever is stored when this runs, which may come before the asynchronous
     * check in caStartConnection has answered.
     */
    private void caSetAppData() {
        if (AGCA_PrivacyActivity.prefConfig.isAppUpdate()) {
            LibDialog libDialog = new LibDialog();
            libDialog.showUpdateDialog(this, true, AGCA_PrivacyActivity.prefConfig.getAppUpdateUrl(), AGCA_PrivacyActivity.prefConfig.getAppUpdateTitle(), AGCA_PrivacyActivity.prefConfig.getAppUpdateDescription(), AGCA_PrivacyActivity.prefConfig.getAppUpdateButton());
        } else {
            if (AGCA_PrivacyActivity.prefConfig.isAppAds() && !AGCA_PrivacyActivity.counterConfig.isPurchasing()) {
                // The load callbacks only log, so the splash does not wait for the ad.
                AGCA_PrivacyActivity.interstitialAds.loadInterstitialAds(this, AGCA_PrivacyActivity.prefConfig.getInterstitialAdsOne(), new InterstitialAds.LoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull String s) {
                        Log.e(TAG, "onAdLoaded: interstitialAds");
                    }

                    @Override
                    public void onAdFailed(@NonNull String s) {
                        Log.e(TAG, "onAdFailed: " + s);
                    }
                });
            }
            // Navigation runs 4000 ms after being scheduled, whether or not the ad has loaded.
            new Handler().postDelayed(() -> {
                // Boolean.TRUE.equals treats null as false. True goes to the main screen with
                // "SplashScreen"="open"; anything else goes to the permission screen with
                // "showBack"="no".
                if (Boolean.TRUE.equals(AGCA_PrivacyActivity.prefConfig.getFirst())) {
                    AGCA_PrivacyActivity.counterConfig.setFirstTimePurchasing(true);
                    intent = new Intent(this, AGCA_MainActivity.class);
                    intent.putExtra("SplashScreen", "open");
                } else {
                    intent = new Intent(this, AGCA_PermissionActivity.class);
                    intent.putExtra("showBack", "no");
                }
                // The no-animation flag and overridePendingTransition(0, 0) together suppress both
                // transition animations; finish removes the splash from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();

            }, 4000);
        }
    }


    /**
     * Parses the app data response. The objects "apps", "version" and "ads" and the arrays
     * "banner" and "subscription" are required, and a missing key or wrong type throws
     * JSONException. Settings written before the failing key are kept.
     */
    private void caSetMainData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject apps = jsonObject.getJSONObject("apps");
            JSONObject version = jsonObject.getJSONObject("version");
            JSONObject ads = jsonObject.getJSONObject("ads");
            JSONArray bannerArray = jsonObject.getJSONArray("banner");
            JSONArray subscriptionArray = jsonObject.getJSONArray("subscription");
            // Each banner needs all five fields, or the whole parse fails.
            for (int i = 0; i < bannerArray.length(); i++) {
                JSONObject banner = bannerArray.getJSONObject(i);
                int bannerId = banner.getInt("banner_id");
                String bannerTitle = banner.getString("banner_title");
                String bannerImage = banner.getString("banner_image");
                String bannerUrl = banner.getString("banner_url");
                String bannerStatus = banner.getString("banner_status");
                bannerModels.add(new BannerModel(bannerId, bannerTitle, bannerImage, bannerUrl, bannerStatus));
            }
            // Passes the collected banners to counterConfig along with this context.
            AGCA_PrivacyActivity.counterConfig.setBannerList(this, bannerModels);
            if (subscriptionArray != null) {
                for (int i = 0; i < subscriptionArray.length(); i++) {
                    JSONObject obj = subscriptionArray.getJSONObject(i);
                    int subscriptionId = obj.getInt("subscription_id");
                    String appId = obj.getString("app_id");
                    String subscriptionCode = obj.getString("subscription_code");
                    String subscriptionTitle = obj.getString("subscription_title_one");
                    String subscriptionTitleTwo = obj.getString("subscription_title_two");
                    String subscriptionTitleThree = obj.getString("subscription_title_three");
                    String subscriptionTitleFore = obj.getString("subscription_title_four");
                    String subscriptionPrimary = obj.getString("subscription_primary");
                    String subscriptionStatus = obj.getString("subscription_status");
                    // Price and type start empty and the trial flag starts false;
                    // caGetSubscriptionPrice fills them in from the store.
                    subscriptionModels.add(new AGCA_SubscriptionModel(subscriptionId, appId, subscriptionCode, subscriptionTitle, subscriptionTitleTwo, subscriptionTitleThree, subscriptionTitleFore, subscriptionPrimary, subscriptionStatus, "", "", false));
                }
            }
            AGCA_PrivacyActivity.counterConfig.setSubscriptionList(subscriptionModels);

            AGCA_PrivacyActivity.prefConfig.setAppPackage(apps.getString("app_package"));
            AGCA_PrivacyActivity.prefConfig.setAppEmail(apps.getString("app_email"));
            AGCA_PrivacyActivity.prefConfig.setAppStore(apps.getString("app_store"));
            AGCA_PrivacyActivity.prefConfig.setAppPrivacy(apps.getString("app_privacy"));
            AGCA_PrivacyActivity.prefConfig.setAppTerms(apps.getString("app_terms"));
            // Boolean.parseBoolean returns true only for "true" in any letter case; any other
            // string becomes false.
            AGCA_PrivacyActivity.prefConfig.isAppAds(Boolean.parseBoolean(version.getString("app_ads")));
            AGCA_PrivacyActivity.prefConfig.isAppOpen(Boolean.parseBoolean(version.getString("app_open")));
            AGCA_PrivacyActivity.prefConfig.setAppSubscription(Boolean.parseBoolean(version.getString("app_subscription")));
            AGCA_PrivacyActivity.prefConfig.isSplashAds(Boolean.parseBoolean(version.getString("splash_ads")));
            AGCA_PrivacyActivity.prefConfig.setScreenAds(Boolean.parseBoolean(version.getString("screen_ads")));
            AGCA_PrivacyActivity.prefConfig.setRewardAds(Boolean.parseBoolean(version.getString("is_rewarded")));
            AGCA_PrivacyActivity.prefConfig.setRewardAds(false);
            AGCA_PrivacyActivity.prefConfig.isActiveReview(Boolean.parseBoolean(version.getString("app_review")));
            AGCA_PrivacyActivity.prefConfig.isAppBanner(Boolean.parseBoolean(version.getString("app_banner")));
            reviewCount = version.getInt("review_count");
            AGCA_PrivacyActivity.counterConfig.setUniversalCounterOne(version.getInt("ads_count_one"));
            AGCA_PrivacyActivity.counterConfig.setUniversalCounterTwo(version.getInt("ads_count_two"));
            AGCA_PrivacyActivity.counterConfig.setUniversalCounterThree(version.getInt("ads_count_three"));
            AGCA_PrivacyActivity.counterConfig.setUniversalCounterFour(version.getInt("ads_count_four"));
            AGCA_PrivacyActivity.counterConfig.setReviewCounter(reviewCount);
            AGCA_PrivacyActivity.prefConfig.setBannerAdsOne(ads.getString("banner_ads_one"));
            AGCA_PrivacyActivity.prefConfig.setBannerAdsTwo(ads.getString("banner_ads_two"));
            AGCA_PrivacyActivity.prefConfig.setBannerAdsThree(ads.getString("banner_ads_three"));
            AGCA_PrivacyActivity.prefConfig.setBannerAdsFour(ads.getString("banner_ads_four"));
            AGCA_PrivacyActivity.prefConfig.setNativeAdsOne(ads.getString("native_ads_one"));
            AGCA_PrivacyActivity.prefConfig.setNativeAdsTwo(ads.getString("native_ads_two"));
            AGCA_PrivacyActivity.prefConfig.setNativeAdsThree(ads.getString("native_ads_three"));
            AGCA_PrivacyActivity.prefConfig.setNativeAdsFour(ads.getString("native_ads_four"));
            AGCA_PrivacyActivity.prefConfig.setInterstitialAdsOne(ads.getString("interstitial_ads_one"));
            AGCA_PrivacyActivity.prefConfig.setInterstitialAdsTwo(ads.getString("interstitial_ads_two"));
            AGCA_PrivacyActivity.prefConfig.setInterstitialAdsThree(ads.getString("interstitial_ads_three"));
            AGCA_PrivacyActivity.prefConfig.setInterstitialAdsFour(ads.getString("interstitial_ads_four"));
            AGCA_PrivacyActivity.prefConfig.setOpenAdsOne(ads.getString("open_ads_one"));
            AGCA_PrivacyActivity.prefConfig.setOpenAdsTwo(ads.getString("open_ads_one"));
            AGCA_PrivacyActivity.prefConfig.setRewardsAdsOne(ads.getString("rewards_ads_one"));
            AGCA_PrivacyActivity.prefConfig.setRewardsAdsTwo(ads.getString("rewards_ads_one"));
            reviewCount = version.getInt("review_count");
            AGCA_PrivacyActivity.counterConfig.setUniversalCounterOne(version.getInt("ads_count_one"));
            AGCA_PrivacyActivity.counterConfig.setUniversalCounterTwo(version.getInt("ads_count_two"));
            AGCA_PrivacyActivity.counterConfig.setUniversalCounterThree(version.getInt("ads_count_three"));
            AGCA_PrivacyActivity.counterConfig.setUniversalCounterFour(version.getInt("ads_count_four"));
            AGCA_PrivacyActivity.counterConfig.setReviewCounter(reviewCount);

            AGCA_PrivacyActivity.prefConfig.setAppPackage(apps.getString("app_package"));
            AGCA_PrivacyActivity.prefConfig.setAppEmail(apps.getString("app_email"));
            AGCA_PrivacyActivity.prefConfig.setAppStore(apps.getString("app_store"));
            AGCA_PrivacyActivity.prefConfig.setAppPrivacy(apps.getString("app_privacy"));
            AGCA_PrivacyActivity.prefConfig.setAppTerms(apps.getString("app_terms"));
            String appUpdateCheck = version.getString("app_update");
            // Unlike the parseBoolean flags above, this check is case-sensitive, so only the exact
            // string "true" marks an update.
            AGCA_PrivacyActivity.prefConfig.isAppUpdate(appUpdateCheck.equals("true"));
            AGCA_PrivacyActivity.prefConfig.setAppUpdateTitle(version.getString("update_title"));
            AGCA_PrivacyActivity.prefConfig.setAppUpdateDescription(version.getString("update_description"));
            AGCA_PrivacyActivity.prefConfig.setAppUpdateButton(version.getString("update_button"));
            AGCA_PrivacyActivity.prefConfig.setAppUpdateUrl(version.getString("update_url"));
            // The price lookup is asynchronous and does not hold up navigation; when there are no
            // subscriptions, the subscription feature is switched off instead.
            if (AGCA_PrivacyActivity.counterConfig.getSubscriptionList().size() > 0) {
                caGetSubscriptionPrice();
            } else {
                AGCA_PrivacyActivity.prefConfig.setAppSubscription(false);
            }
            // Called straight after the price queries start, so the 4-second navigation timer does
            // not wait for prices.
            caSetAppData();
        } catch (JSONException e) {
            // Any parse error is logged and turned into the retry dialog.
            Log.e(TAG, "ctSetMainData: " + e.getMessage());
            caNoResponse();
        }
    }

    //billing start region
    private void caStartConnection() {
        // The purchase-update listener is empty; this client is only used to check existing
        // subscriptions.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener((billingResult, list) -> {
        }).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.

                    billingClient.queryPurchasesAsync(
                            QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build(),
                            (billingResult1, list) -> {
                                // Response code 0 is BillingResponseCode.OK.
                                if (billingResult1.getResponseCode() == 0) {
                                    if (list.size() > 0) {
                                        // Only the first purchase in the list is checked. Each
                                        // outcome sends its own analytics event through
                                        // Const.caEventCall: error_1 means no purchase or not
                                        // purchased, error_2 means the query failed, and error_3
                                        // means setup failed.
                                        if (list.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                            Const.INSTANCE.caEventCall(AGCA_SplashActivity.this, "agca_splash_purchased_success_true", "AGCA_splash_purchased_success_true");
                                            caIsPurchased(true);
                                        } else {
                                            Const.INSTANCE.caEventCall(AGCA_SplashActivity.this, "agca_splash_purchased_error_1_false", "AGCA_splash_purchased_error_1_false");
                                            caIsPurchased(false);
                                        }
                                    } else {
                                        Const.INSTANCE.caEventCall(AGCA_SplashActivity.this, "agca_splash_purchased_error_1_false", "AGCA_splash_purchased_error_1_false");
                                        caIsPurchased(false);
                                    }
                                } else {
                                    Const.INSTANCE.caEventCall(AGCA_SplashActivity.this, "agca_splash_purchased_error_2_false", "AGCA_splash_purchased_error_2_false");
                                    caIsPurchased(false);
                                }
                            }
                    );
                } else {
                    Const.INSTANCE.caEventCall(AGCA_SplashActivity.this, "agca_splash_purchased_error_3_false", "AGCA_splash_purchased_error_3_false");
                    caIsPurchased(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Logs the disconnect, then recurses, which builds a new client and overwrites the
                // field.
                Const.INSTANCE.caEventCall(AGCA_SplashActivity.this, "agca_splash_service_disconnected", "AGCA_splash_service_disconnected");
                // Try to restart the connection.
                caStartConnection();
            }
        });
    }
    //billing end region

    //Main Api Start
    private void caCallMainAPI() {
        // An empty-string result is treated like a network failure; both lead to the retry dialog.
        AGCA_PrivacyActivity.apiManager.getAppData(this, new AGCA_ApiManager.ResponseHandler() {
            @Override
            public void response(String result) {
                if (!result.equals("")) {
                    caSetMainData(result);
                } else {
                    caNoResponse();
                }
            }

            @Override
            public void failure(VolleyError error) {
                Log.e(TAG, "failure: " + error.getMessage());
                caNoResponse();
            }
        });
    }

    /**
     * Called from onCreate and again from caInitialize, so the GIF load and the permission check
     * both run twice. It only records whether permissions are granted and does not request them.
     * On API 33 and above it uses media-video and notification permissions; below that it uses the
     * storage read and write pair.
     */
    protected void caCheckPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }

        Glide.with(this)
                .asGif()
                .load(R.raw.ic_gif)
                .into(binding.bgScreen);
        // prefConfig may still be null on the first call from onCreate, which runs before
        // caInitialize creates it.
        if (AGCA_PrivacyActivity.prefConfig == null) {
            AGCA_PrivacyActivity.prefConfig = new AGCA_PrefConfig(this);
        }
        // Both permissions must be granted; if either is denied, false is recorded.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            AGCA_PrivacyActivity.prefConfig.setCheckedPermission(true);
        } else {
            AGCA_PrivacyActivity.prefConfig.setCheckedPermission(false);
        }
        // The flag is set only when the folder exists and has no entries; a missing or non-empty
        // folder leaves it unchanged.
        if (new File(getCacheDir(), ".new_data").exists() && new File(getCacheDir(), ".new_data").listFiles().length == 0) {
            downloadAnimationJson = true;
        }

    }

    /**
     * Shows the retry dialog. Its button opens AGCA_PrivacyActivity and finishes this splash, so
     * the flow starts again from there.
     */
    public void caNoResponse() {
        LibDialog libDialog = new LibDialog();
        libDialog.showRetryDialog(this, AGCA_SplashActivity.this.getString(R.string.no_response_title), AGCA_SplashActivity.this.getString(R.string.no_response_description), AGCA_SplashActivity.this.getString(R.string.no_response_btn), () -> {
            intent = new Intent(AGCA_SplashActivity.this, AGCA_PrivacyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        });
    }

}
