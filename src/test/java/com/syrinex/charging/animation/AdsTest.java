/*
 * Runs the master library's ad helpers inside a Robolectric-built MasterActivity, using
 * TestHost.pass to advance time so queued callbacks and timeouts run. Messages from the reward and
 * banner callbacks collect in the heard list, and tests assert on its contents or order. The cases
 * cover malformed ad codes, two interstitial shows in quick succession, and banner loading into a
 * hand-built slot.
 */
package com.syrinex.charging.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.lib.master.MasterActivity;
import com.lib.master.ads.BannerAds;
import com.lib.master.ads.InterstitialAds;
import com.lib.master.ads.RewardAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// J22: the library's ads against the stand-in SDK, where every load reports no fill
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * setup creates, starts and resumes the activity, so ad calls run against a visible activity.
     * JUnit makes a new test instance per test, so each test gets a fresh activity and an empty
     * heard list.
     */
    private final MasterActivity activity = Robolectric.buildActivity(MasterActivity.class).setup().get();

    /** What a callback heard, in order. */
    private final List<String> heard = new ArrayList<>();

    private final RewardAds.LoadCallback rewardCallback = new RewardAds.LoadCallback() {
        @Override
        public void onAdLoaded(String message) {
            heard.add(message);
        }

        @Override
        public void onAdFailed(String message) {
            heard.add(message);
        }
    };

    @Test // issue 14: malformed codes report failure instead of throwing
    public void malformedAdCodesAreRejectedWithoutACrash() {
        // The open-ad calls report to no callback here, so they add nothing to heard; they only
        // must not throw.
        activity.showOpenAds(activity, "@");
        activity.showOpenAds(activity, "google#unit@facebook#id#true");
        new RewardAds().loadRewardAd(activity, R.raw.icon_box, "google#unit#true@", rewardCallback);
        new RewardAds().loadRewardAd(activity, R.raw.icon_box, "google#unit@facebook#id#true", rewardCallback);
        TestHost.pass(Duration.ofSeconds(1));
        // Exactly two entries are expected, in this order, from the two reward loads.
        assertEquals(List.of("Rewarded ads status false.", "Rewarded ad failed to load.No fill."), heard);
    }

    @Test // issue 14: a quick second show leaves no progress dialog behind
    public void aDoubleShowOfAnInterstitialLeavesNoDialogOnScreen() {
        InterstitialAds.ShowCallBack callback = new InterstitialAds.ShowCallBack() {
            @Override
            public void onAdShowed(String message) {
            }

            @Override
            public void onAdFailedToShow(String message) {
            }
        };
        new InterstitialAds().showInterstitialAd(activity, R.raw.icon_box, callback);
        // The second show comes 300 ms after the first, and the 2 s wait that follows lets both
        // settle.
        TestHost.pass(Duration.ofMillis(300));
        new InterstitialAds().showInterstitialAd(activity, R.raw.icon_box, callback);
        TestHost.pass(Duration.ofSeconds(2));
        // Every dialog shown at any point in the test must be closed by now, including any
        // progress dialog from either call.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) assertFalse(dialog.isShowing());
    }

    /** Loads the same code four times into a 50-high banner slot and returns the ad view that holds the slot last. */
    private View bannerAfterFourLoads(String code) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(new CircularRevealRelativeLayout(activity), 0);
        root.addView(new LottieAnimationView(activity), 1);
        root.addView(new FrameLayout(activity), 2);
        root.addView(new LinearLayout(activity), 3);
        int[] ids = {com.lib.master.R.id.adsBanner50, com.lib.master.R.id.adsLoadLayout50, com.lib.master.R.id.adsFrameLayout50, com.lib.master.R.id.adsShapeLayout50};
        // Each child takes the id at the same index, so the library finds its 50-high slot views
        // in this hand-built root.
        for (int i = 0; i < ids.length; i++) root.getChildAt(i).setId(ids[i]);
        BannerAds ads = new BannerAds();
        for (int i = 0; i < 4; i++) {
            ads.loadBannerAds(activity, code, 50, root, new BannerAds.ShowCallBack() {
                @Override
                public void onAdFailedToShow(String error) {
                    heard.add(error);
                }

                @Override
                public void onAdShowed(String message) {
                    heard.add(message);
                }
            });
            // One second between loads lets each load's callbacks run before the next load begins.
            TestHost.pass(Duration.ofSeconds(1));
        }
        FrameLayout slot = root.findViewById(com.lib.master.R.id.adsFrameLayout50);
        // The last child is the most recently added view, which is the one the final load left in
        // the slot.
        return slot.getChildAt(slot.getChildCount() - 1);
    }

    @Test // issue 14: once the primary network has failed three times, only an enabled secondary is tried, with its own id
    public void aBannerWhosePrimaryHitItsLimitFallsBackToTheEnabledSecondaryId() {
        bannerAfterFourLoads("google#G#true@facebook#F#false");
        // The second entry of this code ends in false, so there is no fallback and the fourth load
        // must end with the frequent-load message. heard is shared across both helper calls, so
        // only its last entry is checked.
        assertEquals("Banner ads are frequently loaded.", heard.get(heard.size() - 1));
        // Both entries of this code end in true, so after the first entry fails three times the
        // fourth load should use the second entry's id G. The cast fails if the slot holds any
        // other view type.
        assertEquals("G", ((com.google.android.gms.ads.AdView) bannerAfterFourLoads("facebook#F#true@google#G#true")).getAdUnitId());
    }
}
