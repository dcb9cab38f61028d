package com.syrinex.charging.animation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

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

/** J18 premium with billing answering as the store would. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PremiumTest.Store.class, instrumentedPackages = "com.android.billingclient.api.BillingClientImpl")
public class PremiumTest {

    /** The store: no purchases; weekly_premium has one offer (a free phase first when trial), yearly_premium none. Answers come later on the main thread. */
    @Implements(className = "com.android.billingclient.api.BillingClientImpl")
    public static class Store {
        static boolean trial;
        static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

        static void answer(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }

        @Implementation
        protected void startConnection(BillingClientStateListener listener) {
            answer(() -> listener.onBillingSetupFinished(OK));
        }

        @Implementation
        protected void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            answer(() -> listener.onQueryPurchasesResponse(OK, new ArrayList<>()));
        }

        @Implementation
        protected void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) throws Exception {
            String id = ((QueryProductDetailsParams.Product) params.zza().get(0)).zza();
            String offers = !id.equals("weekly_premium") ? "[]"
                    : "[{offerIdToken:'t',pricingPhases:[" + (trial ? "{formattedPrice:'Free'}," : "") + "{formattedPrice:'$1.99'}]}]";
            Constructor<ProductDetails> make = ProductDetails.class.getDeclaredConstructor(String.class);
            make.setAccessible(true);
            ProductDetails product = make.newInstance("{productId:'" + id + "',type:'subs',name:'Premium',subscriptionOfferDetails:" + offers + "}");
            answer(() -> listener.onProductDetailsResponse(OK, Collections.singletonList(product)));
        }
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

    private static Activity premium(boolean trial) throws Exception {
        TestHost.restart();
        Store.trial = trial;
        TestHost.home().findViewById(R.id.btnPremium).performClick();
        Activity premium = TestHost.follow();
        shadowOf(Looper.getMainLooper()).idle();
        return premium;
    }

    // The splash stores the trial flag from billing; Premium asks again for the unpriced yearly plan and words its button by that flag.
    @Test
    public void buttonWordingFollowsTheStoredTrialFlag() throws Exception {
        Activity trial = premium(true);
        assertEquals(trial.getString(R.string.btn_start_free_premium), TestHost.text(trial, R.id.btnContinue));
        Activity plain = premium(false);
        assertEquals(asList(plain.getString(R.string.btn_continue_premium), "Unlock all animations without Ads."),
                asList(TestHost.text(plain, R.id.btnContinue), TestHost.text(plain, R.id.txtTagLine)));
    }
}
