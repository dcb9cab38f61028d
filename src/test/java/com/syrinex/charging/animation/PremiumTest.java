/*
 * Drives the premium screen through Robolectric with the billing client swapped for a scripted
 * store, so the screen's button wording can be checked with and without a free trial. The @Config
 * shadow replaces BillingClient.Builder.build, so each client the app builds is a new Store. Store
 * answers setup, purchases, billing config and product details by posting to the main looper, and
 * fails loudly on any other billing call. The static trial flag decides whether the weekly_premium
 * offer starts with a free phase. premium() restarts the app, sets that flag, opens the premium
 * screen and idles the looper so every posted answer is delivered before the caller asserts.
 */
package com.syrinex.charging.animation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.*;
import com.android.billingclient.api.BillingClient.BillingResponseCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;

/** J18 premium, with billing answering as the store would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PremiumTest.StoreBuilder.class, instrumentedPackages = "com.android.billingclient.api.BillingClient$Builder")
public class PremiumTest {
    /**
     * Static because Store instances are built by the shadow, which has no link to the test
     * object; it is read on each queryProductDetailsAsync call, so the value set before that call
     * decides the offer.
     */
    static boolean trial;

    /** Every client the app builds is the store below (Robolectric cannot instrument BillingClientImpl's constructor). */
    @Implements(className = "com.android.billingclient.api.BillingClient$Builder")
    public static class StoreBuilder {
        @Implementation
        protected BillingClient build() {
            return new Store();
        }
    }

    /** No purchases; weekly_premium has one offer, led by a free phase when trial; yearly_premium has none. Answers come later on the main thread. */
    static class Store extends BillingClient {
        /**
         * Carries only a response code; no debug message is set.
         */
        static BillingResult result(int code) {
            return BillingResult.newBuilder().setResponseCode(code).build();
        }

        /**
         * Posting instead of calling the listener directly keeps callbacks asynchronous, as from a
         * real client; they run only when the test idles the main looper.
         */
        static void answer(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }

        /**
         * Generic so it can be returned from a method of any result type and also called as a
         * statement in void ones; each unexpected billing call fails the test with
         * UnsupportedOperationException.
         */
        static <T> T no() {
            throw new UnsupportedOperationException();
        }

        @Override public void startConnection(BillingClientStateListener l) { answer(() -> l.onBillingSetupFinished(result(BillingResponseCode.OK))); }
        /**
         * An empty purchase list, so the user always appears unpaid.
         */
        @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) { answer(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>())); }
        /**
         * The config query always fails with ERROR and a null config.
         */
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { answer(() -> l.onBillingConfigResponse(result(BillingResponseCode.ERROR), null)); }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) {
            // Only the first product of the query is answered, read through the library's zza
            // accessors; a query for several products still gets details for one.
            String id = ((QueryProductDetailsParams.Product) p.zza().get(0)).zza();
            // Example: weekly_premium with trial true gives one offer whose phases are Free then
            // $1.99; with trial false, only $1.99; any other id, such as yearly_premium, gets an
            // empty offer list.
            String offers = !id.equals("weekly_premium") ? "[]"
                    : "[{offerIdToken:'t',pricingPhases:[" + (trial ? "{formattedPrice:'Free'}," : "") + "{formattedPrice:'$1.99'}]}]";
            try {
                // ProductDetails has no public constructor, so its String constructor, which takes
                // the product JSON, is reached by reflection.
                Constructor<ProductDetails> make = ProductDetails.class.getDeclaredConstructor(String.class);
                make.setAccessible(true);
                ProductDetails product = make.newInstance("{productId:'" + id + "',type:'subs',name:'Premium',subscriptionOfferDetails:" + offers + "}");
                answer(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK), Collections.singletonList(product)));
            } catch (ReflectiveOperationException e) {
                // A reflective failure fails the test at once instead of leaving the listener
                // unanswered.
                throw new AssertionError(e);
            }
        }
        /**
         * Always ready and connected, so the app never needs to reconnect.
         */
        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public void endConnection() { }
        @Override public BillingResult isFeatureSupported(String f) { return no(); }
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { return no(); }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { return no(); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { return no(); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { return no(); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { no(); }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { no(); }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { no(); }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { no(); }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { no(); }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { no(); }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { no(); }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { no(); }
        @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { no(); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { no(); }
    }

    @Before
    public void start() throws Exception {
        TestHost.server();
        TestHost.restart();
    }

    @After
    public void end() throws Exception {
        TestHost.restart();
    }

    /**
     * Restarts first, then sets trial, so each call starts the billing flow afresh with the chosen
     * offer.
     */
    private static Activity premium(boolean offersTrial) throws Exception {
        TestHost.restart();
        trial = offersTrial;
        TestHost.home().findViewById(R.id.btnPremium).performClick();
        Activity premium = TestHost.follow();
        // Delivers the posted billing answers, so the returned screen already shows the wording
        // they lead to.
        shadowOf(Looper.getMainLooper()).idle();
        return premium;
    }

    // The splash stores the trial flag from billing; Premium asks again for the unpriced yearly plan and words its button by that flag.
    @Test
    public void buttonWordingFollowsTheStoredTrialFlag() throws Exception {
        Activity withTrial = premium(true);
        assertEquals(withTrial.getString(R.string.btn_start_free_premium), TestHost.text(withTrial, R.id.btnContinue));
        // A second run in the same test, with no trial, checks that the wording is chosen per run
        // and not carried over.
        Activity plain = premium(false);
        assertEquals(asList(plain.getString(R.string.btn_continue_premium), "Unlock all animations without Ads."),
                asList(TestHost.text(plain, R.id.btnContinue), TestHost.text(plain, R.id.txtTagLine)));
    }
}
