/*
 * Shows a subscription paywall and runs the Google Play Billing purchase and restore flows for it.
 * onCreate builds a BillingClient, passes the store country code to Const.INSTANCE.caEventCall,
 * loads the plan list from the counterConfig held statically on AGCA_PrivacyActivity, asks Play
 * for any missing prices and prepares a restore dialog, then wires the buttons. Continue connects,
 * queries the first plan's product details and launches the purchase; the result returns through
 * onPurchasesUpdated, which acknowledges new purchases. Restore queries owned subscriptions and
 * accepts only ones already acknowledged. Either success stores true through
 * counterConfig.setPurchasing, opens AGCA_PrivacyActivity and finishes this screen.
 */
package com.syrinex.charging.animation.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.databinding.ActivityPremiumBinding;
import com.syrinex.charging.animation.model.AGCA_SubscriptionModel;
import com.syrinex.charging.animation.utils.AGCA_CounterConfig;
import com.syrinex.charging.animation.utils.AGCA_PrefConfig;
import com.syrinex.charging.animation.utils.BaseViewAnimator;
import com.syrinex.charging.animation.utils.Const;
import com.syrinex.charging.animation.utils.TadaAnimator;
import com.syrinex.charging.animation.utils.YoYo;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bumptech.glide.Glide;
import com.google.common.collect.ImmutableList;
import com.lib.master.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AGCA_PremiumActivity extends BaseActivity implements PurchasesUpdatedListener {

    /**
     * View binding inflated in onCreate; every UI update below goes through it, so it must be set
     * before caInitializeBillingClient runs.
     */
    ActivityPremiumBinding binding;
    /**
     * Client used for every Play call; it is built in caInitializeBillingClient and rebuilt on
     * each pass of caGetSubscriptionPrice, so later calls use whichever instance was stored last.
     */
    private BillingClient billingClient;
    /**
     * Built but not shown by caShowRestoreDialog; it is shown by the restore button and closed
     * only through caShowRestoreDialogDismiss.
     */
    private Dialog restoreDialog;
    /**
     * Plan whose subscription code caQueryProductDetails buys; set to entry 0 of the configured
     * list when that list is not empty.
     */
    private AGCA_SubscriptionModel MCSM;
    /**
     * Plan list shared with counterConfig; prices and names fetched from Play are written into it
     * and stored back with setSubscriptionList.
     */
    ArrayList<AGCA_SubscriptionModel> APSMList = new ArrayList<>();

    /**
     * Loads the plan list, starts a price fetch for each entry whose subscription type is empty,
     * picks the first plan for purchase and fills the feature texts.
     */
    private void caCheckSubscriptionPrice() {
        APSMList = AGCA_PrivacyActivity.counterConfig.getSubscriptionList();
        int count = 0;
        if (APSMList != null) {
            count = APSMList.size();
        }
        // An entry with an empty type starts a full caGetSubscriptionPrice pass over every entry,
        // so two such entries start two passes.
        if (count > 0) {
            for (int i = 0; i < APSMList.size(); i++) {
                if (APSMList.get(i).getSubscriptionType().equals("")) {
                    caGetSubscriptionPrice();
                }
            }
            ArrayList<AGCA_SubscriptionModel> subscriptionList = AGCA_PrivacyActivity.counterConfig.getSubscriptionList();
            Objects.requireNonNull(subscriptionList);
            // Entry 0 becomes the purchase target, so the plan order in counterConfig decides what
            // Continue buys.
            MCSM = subscriptionList.get(0);
        }
        // Called even when the list is empty; caSetAdapter reads entry 0, so it needs at least one
        // plan.
        caSetAdapter();

    }

    /**
     * Connects the client and, once setup reports OK, queries the chosen plan and launches the
     * purchase flow.
     */
    private void caConnectToGooglePlay() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_billing_setup_finished", "agca_billing_setup_finished");
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    caQueryProductDetails();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_billing_setup_disconnected", "agca_billing_setup_disconnected");
                // On disconnect this reconnects at once by calling itself, so every drop starts a
                // fresh connection attempt with the same listener.
                caConnectToGooglePlay();
            }
        });

    }

    /**
     * For each plan, builds a new client, connects it and queries that plan's subscription
     * details, then writes the product name and formatted price back into the list.
     */
    private void caGetSubscriptionPrice() {
        for (int i = 0; i < APSMList.size(); i++) {
            // Copied into a final local so the asynchronous callbacks below still read the plan
            // index of this pass.
            int finalI = i;
            billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
            billingClient.startConnection(new BillingClientStateListener() {

                @SuppressLint("SetTextI18n")
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        // Queries one subscription product, identified by the plan's subscription
                        // code.
                        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(APSMList.get(finalI).getSubscriptionCode()).setProductType(BillingClient.ProductType.SUBS).build())).build();

                        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult1, list) -> {
                            if (billingResult1.getResponseCode() == BillingResponseCode.OK) {
                                if (!list.isEmpty()) {
                                    // Only SUBS products are read; any other type returns at the
                                    // else branch without a toast or event.
                                    if (BillingClient.ProductType.SUBS.equals(list.get(0).getProductType())) {
                                        List<ProductDetails.SubscriptionOfferDetails> SubscriptionOfferDetailsList = list.get(0).getSubscriptionOfferDetails();
                                        if (!SubscriptionOfferDetailsList.isEmpty()) {

                                            for (int i = 0; i < SubscriptionOfferDetailsList.size(); i++) {
                                                // Each pricing phase of each offer overwrites the
                                                // price, so the last one wins; with two phases, say
                                                // a free trial then a weekly charge, j=0 writes the
                                                // trial price and j=1 replaces it with the weekly
                                                // one.
                                                for (int j = 0; j < SubscriptionOfferDetailsList.get(i).getPricingPhases().getPricingPhaseList().size(); j++) {
                                                    APSMList.get(finalI).setSubscriptionType(list.get(0).getName());
                                                    APSMList.get(finalI).setPrice(SubscriptionOfferDetailsList.get(i).getPricingPhases().getPricingPhaseList().get(j).getFormattedPrice());
                                                }
                                            }
                                            // Stores the updated names and prices back into
                                            // counterConfig so other screens read the fetched
                                            // values.
                                            AGCA_PrivacyActivity.counterConfig.setSubscriptionList(APSMList);
                                            // Only entry 0 decides the button text: a trial plan
                                            // gets the free trial label and a refreshed tag line,
                                            // any other plan gets the continue label and a fixed
                                            // tag line.
                                            if (APSMList.get(0).isTrialCheck()) {
                                                binding.btnContinue.setText(R.string.btn_start_free_premium);
                                                caSetAdapter();
                                            } else {
                                                binding.btnContinue.setText(getString(R.string.btn_continue_premium));
                                                binding.txtTagLine.setText("Unlock all animations without Ads.");
                                            }
                                        } else {
                                            // An empty offer list is treated as a failure; the
                                            // list is only reloaded here when it is null or empty.
                                            if (APSMList == null || APSMList.size() == 0) {
                                                APSMList = AGCA_PrivacyActivity.counterConfig.getSubscriptionList();
                                            }
                                            Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_error_no_subscription_plans", "agca_error_no_subscription_plans");
                                            Toast.makeText(getApplicationContext(), R.string.purchasing_try_again_toast, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        return;
                                    }
                                } else {
                                    Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_error_no_product_details", "agca_error_no_product_details");
                                    Toast.makeText(getApplicationContext(), R.string.purchasing_try_again_toast, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_error_no_product_details_query_fails", "agca_error_no_product_details_query_fails");
                                Toast.makeText(getApplicationContext(), R.string.purchasing_try_again_toast, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect restarts the whole pass for every plan, each with a fresh
                    // client.
                    caGetSubscriptionPrice();
                    Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_billing_service_disconnected", "agca_billing_service_disconnected");
                }
            });
        }
    }

    /**
     * Prepares shared config, the billing client and the screen; it must run before
     * caInitializeListener, whose listeners use billingClient and prefConfig.
     */
    private void caInitializeBillingClient() {
        // The static configs may be null when this screen is opened first, so they are created
        // here before anything reads them.
        if (AGCA_PrivacyActivity.prefConfig == null) {
            AGCA_PrivacyActivity.prefConfig = new AGCA_PrefConfig(this);
        }
        if (AGCA_PrivacyActivity.counterConfig == null) {
            AGCA_PrivacyActivity.counterConfig = new AGCA_CounterConfig(this);
        }
        // Sets this activity as the PurchasesUpdatedListener, so purchase results arrive in
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        binding.privacyText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.termText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Called after the client is built because it starts the first connection on that client.
        caUserCountryCode();
        caCheckSubscriptionPrice();
        // Only builds the dialog; the restore button shows it.
        caShowRestoreDialog();
    }

    /**
     * Wires the buttons, background animation, close countdown and button attention animation.
     */
    private void caInitializeListener() {
        // Each click opens a new connection; the purchase starts from its setup callback, not from
        // the click itself.
        binding.btnContinue.setOnClickListener(v -> caConnectToGooglePlay());

        binding.btnTxtRestore.setOnClickListener(v -> {
            // The dialog is shown before the query so it covers the wait; every outcome path
            // closes it through caShowRestoreDialogDismiss.
            if (restoreDialog != null)
                restoreDialog.show();
            caRestorePurchase();
        });
        Glide.with(this).asGif().load(R.raw.ic_gif).into(binding.bgScreen);
        binding.btnClose.setOnClickListener(v -> onBackPressed());
        binding.privacyText.setOnClickListener(v -> {
            Utils utils = new Utils();
            utils.openUrl(this, AGCA_PrivacyActivity.prefConfig.getAppPrivacy());
        });
        binding.termText.setOnClickListener(v -> {
            Utils utils = new Utils();
            utils.openUrl(this, AGCA_PrivacyActivity.prefConfig.getAppTerms());
        });

        // Hides the close button behind a three second countdown that ends by showing it.
        caReverseTimer(3);
        BaseViewAnimator animator = new TadaAnimator();

        animator.setTarget(binding.btnContinue);

        // Plays the tada animation on Continue for 1000 ms, repeated 5 times.
        YoYo.with(animator).duration(1000).repeat(5).playOn(binding.btnContinue);
    }

    /**
     * Stores the purchase flag in the shared counterConfig, where other screens read it.
     */
    private void caIsPurchased(boolean isPurchased) {
        AGCA_PrivacyActivity.counterConfig.setPurchasing(isPurchased);
    }

    /**
     * Queries the selected plan and launches Play's purchase sheet for it.
     */
    private void caQueryProductDetails() {
        // Relies on MCSM set by caCheckSubscriptionPrice; with an empty plan list it stays null.
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(MCSM.getSubscriptionCode()).setProductType(BillingClient.ProductType.SUBS).build())).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, list) -> {
            // A failed query or empty result ends silently, so the user sees no purchase sheet and
            // no message.
            if (billingResult.getResponseCode() != BillingResponseCode.OK || list.isEmpty()) {
                return;
            }
            // Subscriptions need the offer token of the first available offer
            BillingFlowParams.ProductDetailsParams productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(list.get(0))
                    .setOfferToken(Objects.requireNonNull(list.get(0).getSubscriptionOfferDetails()).get(0).getOfferToken())
                    .build();


            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(productDetailsParamsList))
                    .build();


            // Launch the billing flow
            billingClient.launchBillingFlow(AGCA_PremiumActivity.this, billingFlowParams);

        });
    }


    /**
     * Asks Play for the user's owned subscriptions and passes the result to
     * isCheckRestoreListenerCallback.
     */
    private void caRestorePurchase() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_purchase_restore_success", "agca_purchase_restore_success");
                isCheckRestoreListenerCallback(billingResult, list);

            } else {
                Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_purchase_restore_error", "agca_purchase_restore_error");
                // On a query error only the dialog is closed; no toast is shown.
                caShowRestoreDialogDismiss();
            }

        });
    }

    @SuppressLint("SetTextI18n")
    private void caSetAdapter() {
        binding.featureNameOne.setText(APSMList.get(0).getSubscriptionTitleOne());
        binding.featureNameTwo.setText(APSMList.get(0).getSubscriptionTitleTwo());
        binding.featureNameThree.setText(APSMList.get(0).getSubscriptionTitleThree());
        binding.featureNameFour.setText(APSMList.get(0).getSubscriptionTitleFour());
        // Appends a fixed trial suffix to the price, so a price of "$1.99" gives "$1.99/Weekly
        // after FREE 3-day trial"; before prices are fetched it shows whatever price the plan
        // already holds.
        binding.txtTagLine.setText(APSMList.get(0).getPrice() + "/Weekly after FREE 3-day trial");
    }

    /**
     * Connects the client and reports the store country from the billing config, or an error event
     * when the config is missing.
     */
    private void caUserCountryCode() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                GetBillingConfigParams params = GetBillingConfigParams.newBuilder().build();
                billingClient.getBillingConfigAsync(params, (billingResult1, billingConfig) -> {
                    if (billingResult1.getResponseCode() == BillingResponseCode.OK && billingConfig != null) {
                        String countryCode = billingConfig.getCountryCode();
                        Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_user_country_success", "agca_user_country_success" + countryCode);
                    } else {
                        Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_user_country_error", "agca_user_country_error");
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_billing_service_disconnected", "agca_billing_service_disconnected");
                // Reconnects on every disconnect by calling itself, as caConnectToGooglePlay does.
                caUserCountryCode();
            }
        });
    }


    /**
     * Handles the purchase list from onPurchasesUpdated; each purchase goes to handlePurchase,
     * while an OK result with a null list falls to the error event.
     */
    private void isCheckPurchaseListenerCallback(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_handle_purchase_success", "agca_handle_purchase_success");
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_purchase_user_canceled", "agca_purchase_user_canceled");
        } else {
            Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_handle_purchase_error", "agca_handle_purchase_error");
        }
    }

    /**
     * Handles the owned list from a restore query; each owned purchase goes to
     * handleRestorePurchase, and an empty list leads to a delayed message.
     */
    private void isCheckRestoreListenerCallback(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null) {

            if (purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_handle_purchase_success", "agca_handle_purchase_success");
                    handleRestorePurchase(purchase);
                }
            } else {
                // Posted to the main looper because the dialog and toast must be touched on the UI
                // thread.
                Handler handler = new Handler(Looper.getMainLooper());
                // Waits 2000 ms before closing the dialog and showing the not available message,
                // so the dialog stays visible briefly even when nothing is found.
                handler.postDelayed(() -> {
                    caShowRestoreDialogDismiss();
                    Toast.makeText(getBaseContext(), getString(R.string.purchase_not_available), Toast.LENGTH_LONG).show();
                }, 2000);
            }
        } else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_purchase_user_canceled", "agca_purchase_user_canceled");
        } else {
            Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_handle_purchase_error", "agca_handle_purchase_error");
        }
    }

    /**
     * Counts down on a text view and shows the close button when done.
     */
    public void caReverseTimer(int Seconds) {
        // Runs one second past the given count, with long math; for 3 that is 4000 ms at 1000 ms
        // ticks.
        new CountDownTimer(1000L + Seconds * 1000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left; 2500 ms gives 2500/1000 = 2, and % 60 keeps it within
                // 0 to 59.
                int seconds = (int) (millisUntilFinished / 1000L) % 60;
                binding.text.setText(String.valueOf(seconds));
            }

            public void onFinish() {
                binding.btnClose.setVisibility(View.VISIBLE);
                binding.text.setVisibility(View.GONE);
            }
        }.start();
    }


    /**
     * Builds the blocking restore dialog: centred, wrapped to its content, with a transparent
     * window background.
     */
    public void caShowRestoreDialog() {
        restoreDialog = new Dialog(this);
        restoreDialog.setContentView(R.layout.dialog_restore_purchase);
        Window window = restoreDialog.getWindow();
        Objects.requireNonNull(window);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        restoreDialog.getWindow().setGravity(Gravity.CENTER);
        // Not cancelable, so back or outside taps can't close it; the restore callbacks must
        // dismiss it.
        restoreDialog.setCancelable(false);
        restoreDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Null-guarded so restore callbacks can call it before the dialog exists.
     */
    public void caShowRestoreDialogDismiss() {
        if (restoreDialog != null) {
            restoreDialog.dismiss();
        }
    }

    /**
     * Acknowledges a newly bought subscription and, on success, marks the user as purchased and
     * leaves for AGCA_PrivacyActivity.
     */
    void handlePurchase(Purchase purchase) {
        // Purchases in any other state, such as pending, are ignored; an already acknowledged
        // purchase also does nothing here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                    if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                        Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_purchase_acknowledge_success_true", "agca_purchase_acknowledge_success_true");
                        caIsPurchased(true);
                        Intent intent = new Intent(AGCA_PremiumActivity.this, AGCA_PrivacyActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        // Zero transition resources together with FLAG_ACTIVITY_NO_ANIMATION
                        // switch screens without animation.
                        overridePendingTransition(0, 0);
                        Toast.makeText(AGCA_PremiumActivity.this, getString(R.string.purchasing_successfully_toast), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_purchase_acknowledge_error_false", "agca_purchase_acknowledge_error_false");
                        // A failed acknowledgement stores false and keeps the user on the paywall.
                        caIsPurchased(false);
                        Toast.makeText(AGCA_PremiumActivity.this, getString(R.string.purchasing_error), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Accepts a restored subscription only if it is purchased and already acknowledged; the dialog
     * is closed first whatever the result.
     */
    void handleRestorePurchase(Purchase purchase) {
        caShowRestoreDialogDismiss();
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (purchase.isAcknowledged()) {
                Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_purchase_acknowledge_success_true", "agca_purchase_acknowledge_success_true");
                caIsPurchased(true);
                Intent intent = new Intent(AGCA_PremiumActivity.this, AGCA_PrivacyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(0, 0);
                Toast.makeText(AGCA_PremiumActivity.this, getString(R.string.purchasing_successfully_toast), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // Unacknowledged purchases are not acknowledged here; the user only sees the
                // restore error.
                Toast.makeText(AGCA_PremiumActivity.this, getString(R.string.purchase_restore_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Back just finishes this screen, with no other navigation.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Inflates the layout first because both init methods write to the binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        caInitializeBillingClient();
        caInitializeListener();
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_purchase_update_success", "agca_purchase_update_success");
            // Only OK results reach the purchase handler, so acknowledgement starts only from
            // here.
            isCheckPurchaseListenerCallback(billingResult, list);
        } else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_purchase_update_user_canceled_false", "agca_purchase_update_user_canceled_false");
            caIsPurchased(false);

        } else if (billingResult.getResponseCode() == BillingResponseCode.DEVELOPER_ERROR) {
            Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_purchase_update_developer_error_false", "agca_purchase_update_developer_error_false");
            caIsPurchased(false);

        } else if (billingResult.getResponseCode() == BillingResponseCode.NETWORK_ERROR) {
            Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_purchase_update_network_error_false", "agca_purchase_update_network_error_false");
            caIsPurchased(false);

        } else {
            // Handle any other error codes.
            Const.INSTANCE.caEventCall(AGCA_PremiumActivity.this, "agca_purchase_update_error_false", "agca_purchase_update_error_false");
            caIsPurchased(false);

        }
    }

    /**
     * Runs after onCreate on every resume, so the close button is visible at once and its click is
     * replaced by a plain finish.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.btnClose.setVisibility(View.VISIBLE);
        binding.btnClose.setOnClickListener(v -> finish());
    }
}
