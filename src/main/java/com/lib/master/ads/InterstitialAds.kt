/*
 * Loads and shows full-screen interstitial ads from Google Mobile Ads and Facebook Audience
 * Network, picking the network or a primary-then-fallback pair from a config string.
 * loadInterstitialAds parses that string and hands off to one of four private loaders, which
 * report back through LoadCallback. Loaded ads, the listener, the progress dialog and the handler
 * all live in companion fields, so every instance shares them. showInterstitialAd later reads
 * those fields, shows the Google ad first and otherwise the Facebook ad, then clears them.
 * Per-instance error counters stop a network from being tried again once it has failed
 * interstitialErrorLimit times.
 */
package com.lib.master.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lib.master.R
import com.google.android.gms.ads.AdError as GoogleAdError
import com.google.android.gms.ads.interstitial.InterstitialAd as GoogleInterstitialAd

/**
 * Instances keep only their own failure counters; the ad objects they load go into the shared
 * companion fields.
 */
class InterstitialAds {
    /**
     * Both Facebook loaders raise this count on every load error, and it is checked before any new
     * Facebook attempt; the code here only ever increases it.
     */
    private var facebookInterstitialErrorCount = 0
    /**
     * The Google loaders raise this count on every failed load, and it gates every Google attempt
     * in the same way as the Facebook count.
     */
    private var googleInterstitialErrorCount = 0
    /**
     * A network is tried only while its count is below this value: with the value 3, counts 0, 1
     * and 2 allow a load, and at 3 the check 3 < 3 fails and the network is skipped.
     */
    private var interstitialErrorLimit = 3

    /**
     * Each loadInterstitialAds call ends in exactly one of these two calls, made either at once or
     * from an SDK callback, and it carries the same message that is logged.
     */
    interface LoadCallback {
        fun onAdLoaded(message: String)
        fun onAdFailed(message: String)
    }

    /**
     * Loads one Facebook ad with no fallback; a failure is counted and passed straight to the
     * caller.
     */
    private fun loadFacebookInterstitialAd(
        context: Context,
        placementId: String,
        loadCallback: LoadCallback
    ) {
        // Assigning to the shared field drops any Facebook ad that was loaded earlier but never
        // shown.
        facebookInterstitialAd = InterstitialAd(context, placementId)
        // Only onError and onAdLoaded reach the caller; the other overrides only log.
        interstitialAdListener = object : InterstitialAdListener {
            override fun onError(ad: Ad, adError: AdError) {
                facebookInterstitialErrorCount += 1
                Log.e(
                    TAG + "-Facebook", "Interstitial ad failed to load: " + adError.errorMessage
                )
                loadCallback.onAdFailed("Interstitial ad failed to load: " + adError.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                Log.e(
                    TAG + "-Facebook", "Interstitial ad is loaded and ready to be displayed!"
                )
                loadCallback.onAdLoaded("Interstitial ad is loaded and ready to be displayed!")
            }

            override fun onAdClicked(ad: Ad) {
                Log.e(TAG + "-Facebook", "Interstitial ad clicked!")
            }

            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e(TAG + "-Facebook", "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                Log.e(TAG + "-Facebook", "Interstitial ad dismissed.")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.e(TAG + "-Facebook", "Interstitial ad impression logged!")
            }
        }
        // loadAd returns at once, and the result arrives later through the listener attached here.
        facebookInterstitialAd!!.loadAd(
            facebookInterstitialAd!!.buildLoadAdConfig().withAdListener(interstitialAdListener)
                .build()
        )
    }

    /**
     * Tries Facebook with placementId and, on failure, may fall back to Google with adUnitID;
     * googleStatus decides whether that fallback is allowed.
     */
    private fun loadFacebookToGoogleInterstitialAd(
        context: Context,
        placementId: String,
        adUnitID: String,
        googleStatus: Boolean,
        loadCallback: LoadCallback
    ) {
        facebookInterstitialAd = InterstitialAd(context, placementId)
        interstitialAdListener = object : InterstitialAdListener {
            // Example: if the Facebook ad fails while googleInterstitialErrorCount is 1 and
            // googleStatus is true, the Google load starts, and its own callback gives the caller
            // the only result.
            override fun onError(ad: Ad, adError: AdError) {
                Log.e(
                    TAG + "-Facebook", "Interstitial ad failed to load: " + adError.errorMessage
                )
                // The failure is counted before the fallback decision, so it counts even when
                // Google then succeeds.
                facebookInterstitialErrorCount += 1
                var loadStatus = "Interstitial ads are frequently loaded."
                // If the Google count has reached the limit, loadStatus keeps the "frequently
                // loaded" text; if only googleStatus is false, it becomes "status false".
                if (googleInterstitialErrorCount < interstitialErrorLimit) {
                    if (googleStatus) {
                        loadGoogleInterstitialAd(context, adUnitID, loadCallback)
                        // Returning here skips onAdFailed below, so the caller does not get a
                        // failure and then the Google result as well.
                        return
                    } else {
                        loadStatus = "Interstitial ads status false."
                    }
                }
                Log.e(TAG + "-Google", loadStatus)
                loadCallback.onAdFailed(loadStatus)
            }

            override fun onAdLoaded(ad: Ad) {
                Log.e(
                    TAG + "-Facebook", "Interstitial ad is loaded and ready to be displayed!"
                )
                loadCallback.onAdLoaded("Interstitial ad is loaded and ready to be displayed!")
            }

            override fun onAdClicked(ad: Ad) {
                Log.e(TAG + "-Facebook", "Interstitial ad clicked!")
            }

            override fun onInterstitialDisplayed(ad: Ad) {
                Log.e(TAG + "-Facebook", "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                Log.e(TAG + "-Facebook", "Interstitial ad dismissed.")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.e(TAG + "-Facebook", "Interstitial ad impression logged!")
            }
        }
        facebookInterstitialAd!!.loadAd(
            facebookInterstitialAd!!.buildLoadAdConfig().withAdListener(interstitialAdListener)
                .build()
        )
    }

    /**
     * Loads one Google ad with a default request; on success it stores the ad in the shared field
     * that showInterstitialAd reads.
     */
    private fun loadGoogleInterstitialAd(
        context: Context,
        adUnitID: String,
        loadCallback: LoadCallback
    ) {
        val adRequest = AdRequest.Builder().build()
        GoogleInterstitialAd.load(context,
            adUnitID,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    Log.e(
                        TAG + "-Google", "Interstitial Not Loaded: " + loadAdError.message
                    )
                    // Clearing the field makes showInterstitialAd skip Google and fall through to
                    // Facebook or to failure.
                    googleInterstitialAd = null
                    googleInterstitialErrorCount += 1
                    loadCallback.onAdFailed("Interstitial Not Loaded: " + loadAdError.message)
                }

                override fun onAdLoaded(interstitialAd: GoogleInterstitialAd) {
                    googleInterstitialAd = interstitialAd
                    // The full-screen callback is attached right after the load, before any show,
                    // so show-time events get logged; none of them reaches the caller.
                    googleInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.e(TAG + "-Google", "The ad was dismissed.")
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: GoogleAdError) {
                                // Called when fullscreen content failed to show.
                                Log.e(TAG + "-Google", "The ad failed to show." + adError.message)
                            }

                            override fun onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.e(TAG + "-Google", "Interstitial ad impression logged!")
                                super.onAdImpression()
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.e(TAG + "-Google", "The ad was shown.")
                            }
                        }
                    // The caller hears of success only after the ad is stored and its callback is
                    // set.
                    loadCallback.onAdLoaded("Interstitial Ad Loaded.")
                }
            })
    }

    /**
     * Mirrors the Facebook-first loader: tries Google with adUnitID and, on failure, may fall back
     * to Facebook with placementId if facebookStatus is true.
     */
    private fun loadGoogleToFacebookInterstitialAd(
        context: Context,
        adUnitID: String,
        placementId: String,
        facebookStatus: Boolean,
        loadCallback: LoadCallback
    ) {
        val adRequest = AdRequest.Builder().build()
        GoogleInterstitialAd.load(context,
            adUnitID,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    Log.e(
                        TAG + "-Google", "Interstitial Not Loaded: " + loadAdError.message
                    )
                    googleInterstitialAd = null
                    // The failure is counted before Facebook is considered, so repeated Google
                    // failures reach the limit even when Facebook fills in.
                    googleInterstitialErrorCount += 1
                    var loadStatus = "Interstitial ads are frequently loaded."
                    // Example: with facebookInterstitialErrorCount at 3 the fallback is skipped
                    // and the caller gets "frequently loaded"; at 2 with facebookStatus false it
                    // gets "status false".
                    if (facebookInterstitialErrorCount < interstitialErrorLimit) {
                        if (facebookStatus) {
                            loadFacebookInterstitialAd(context, placementId, loadCallback)
                            // This return leaves the caller's single result to the Facebook
                            // listener.
                            return
                        } else {
                            loadStatus = "Interstitial ads status false."
                        }
                    }
                    Log.e(TAG + "-Facebook", loadStatus)
                    loadCallback.onAdFailed(loadStatus)
                }

                override fun onAdLoaded(interstitialAd: GoogleInterstitialAd) {
                    googleInterstitialAd = interstitialAd
                    googleInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.e(TAG + "-Google", "The ad was dismissed.")
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: GoogleAdError) {
                                // Called when fullscreen content is failed to show.
                                Log.e(
                                    TAG + "-Google", "The ad failed to show." + adError.message
                                )
                            }

                            override fun onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.e(TAG + "-Google", "Interstitial ad impression logged!")
                                super.onAdImpression()
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.e(TAG + "-Google", "The ad was shown.")
                            }
                        }
                    loadCallback.onAdLoaded("Interstitial Ad Loaded.")
                }
            })
    }

    // ads has the form "primaryKey#primaryId#primaryStatus@secondaryKey#secondaryId#secondaryStatus"
    fun loadInterstitialAds(context: Context, ads: String?, loadCallback: LoadCallback) {
        // The tag stays "Both" for the mixed-network branches and for the early rejections.
        var adsTag = "$TAG-Both"
        // Each failed check below narrows this message and falls through to the one shared failure
        // report at the end.
        var loadStatus = "Interstitial ads code null."
        if (ads != null) {
            loadStatus = "Interstitial ads code invalid."
            // Each list needs two "@" parts of three "#" fields. A missing field reads as "", so a
            // missing status is false.
            if (ads.contains("#") && ads.contains("@")) {
                // Example: "google#g1#true@facebook#f1#false" splits into "google#g1#true" and
                // "facebook#f1#false"; trailing empty pieces are dropped, so a final "@" adds no
                // empty part.
                val adsList = ads.split(("@").toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val primaryAd = adsList.getOrElse(0) { "" }
                val secondaryAd = adsList.getOrElse(1) { "" }
                val primaryList = primaryAd.split(("#").toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val primaryKey = primaryList.getOrElse(0) { "" }
                val primaryId = primaryList.getOrElse(1) { "" }
                // toBoolean gives true only for "true" in any letter case, so "yes", "1" or a
                // missing field all turn the network off.
                val primaryStatus = primaryList.getOrElse(2) { "" }.toBoolean()
                val secondaryList = secondaryAd.split(("#").toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val secondaryKey = secondaryList.getOrElse(0) { "" }
                val secondaryId = secondaryList.getOrElse(1) { "" }
                val secondaryStatus = secondaryList.getOrElse(2) { "" }.toBoolean()
                // Example: keys "google" and "facebook" give "google-facebook", and that joined
                // value picks the branch below.
                val adsKey = "$primaryKey-$secondaryKey"
                loadStatus = "Interstitial ads status false."
                // A disabled primary ends with "status false" whatever the secondary says.
                // secondaryStatus only gates the use of the secondary network.
                if (primaryStatus) {
                    // The trim strips only leading and trailing whitespace or control characters,
                    // and the match ignores case, so " Google-GOOGLE " matches but "google
                    // -google" does not.
                    if (adsKey.trim { it <= ' ' }.equals("google-google", ignoreCase = true)) {
                        adsTag = "$TAG-Google"
                        // An ad that is already held and not yet shown blocks a new load instead
                        // of being overwritten.
                        if (googleInterstitialAd != null) {
                            Log.e(adsTag, "Interstitial ads are not null.")
                            loadCallback.onAdFailed("Interstitial ads are not null.")
                            return
                        }
                        loadStatus = "Interstitial ads are frequently loaded."
                        // At the limit this branch falls through with "frequently loaded" and no
                        // request is made.
                        if (googleInterstitialErrorCount < interstitialErrorLimit) {
                            loadGoogleInterstitialAd(context, primaryId, loadCallback)
                            return
                        }
                    } else if (adsKey.trim { it <= ' ' }.equals("facebook-facebook", ignoreCase = true)) {
                        adsTag = "$TAG-Facebook"
                        // The Facebook check also needs isAdLoaded, so an ad object that was
                        // created but failed or is still loading does not block a reload.
                        if (facebookInterstitialAd != null && facebookInterstitialAd!!.isAdLoaded) {
                            Log.e(adsTag, "Interstitial ads are not null.")
                            loadCallback.onAdFailed("Interstitial ads are not null.")
                            return
                        }
                        loadStatus = "Interstitial ads are frequently loaded."
                        if (facebookInterstitialErrorCount < interstitialErrorLimit) {
                            loadFacebookInterstitialAd(context, primaryId, loadCallback)
                            return
                        }
                    } else {
                        // Any key other than "google-facebook" reaches the else branch below, so
                        // "facebook-google" and also unknown pairs use the Facebook-first path.
                        if (adsKey.trim { it <= ' ' }.equals("google-facebook", ignoreCase = true)) {
                            // A load is refused only when both networks already hold ads; a single
                            // ready ad does not stop this path.
                            if (googleInterstitialAd != null && facebookInterstitialAd != null && facebookInterstitialAd!!.isAdLoaded) {
                                Log.e(adsTag, "Interstitial ads are not null.")
                                loadCallback.onAdFailed("Interstitial ads are not null.")
                                return
                            }
                            loadStatus = "Interstitial ads are frequently loaded."
                            if (googleInterstitialErrorCount < interstitialErrorLimit) {
                                // Here primaryId is the Google unit id and secondaryId is the
                                // Facebook placement id, while secondaryStatus decides whether the
                                // fallback may run.
                                loadGoogleToFacebookInterstitialAd(
                                    context,
                                    primaryId,
                                    secondaryId,
                                    secondaryStatus,
                                    loadCallback
                                )
                                return
                            }
                            // Once Google has hit its limit, Facebook is tried directly while
                            // secondaryStatus allows it.
                            if (secondaryStatus && facebookInterstitialErrorCount < interstitialErrorLimit) {
                                loadFacebookInterstitialAd(context, secondaryId, loadCallback)
                                return
                            }
                        } else {
                            if (googleInterstitialAd != null && facebookInterstitialAd != null && facebookInterstitialAd!!.isAdLoaded) {
                                Log.e(adsTag, "Interstitial ads are not null.")
                                loadCallback.onAdFailed("Interstitial ads are not null.")
                                return
                            }
                            loadStatus = "Interstitial ads are frequently loaded."
                            if (facebookInterstitialErrorCount < interstitialErrorLimit) {
                                // In this path primaryId goes to Facebook and secondaryId goes to
                                // Google.
                                loadFacebookToGoogleInterstitialAd(
                                    context,
                                    primaryId,
                                    secondaryId,
                                    secondaryStatus,
                                    loadCallback
                                )
                                return
                            }
                            // Once Facebook has hit its limit, Google is tried directly while
                            // secondaryStatus allows it.
                            if (secondaryStatus && googleInterstitialErrorCount < interstitialErrorLimit) {
                                loadGoogleInterstitialAd(context, secondaryId, loadCallback)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached by a null string, a malformed string, a disabled primary, a held ad, or counters
        // at the limit; the message says which one.
        Log.e(adsTag, loadStatus)
        loadCallback.onAdFailed(loadStatus)
    }

    /**
     * showInterstitialAd calls exactly one of these, after its one-second delay.
     */
    interface ShowCallBack {
        fun onAdShowed(message: String)
        fun onAdFailedToShow(message: String)
    }

    /**
     * Shows a non-cancelable progress dialog with the animation animId, then after 1000 ms on the
     * main thread shows the stored Google ad, or else a loaded and still valid Facebook ad, or
     * else reports failure.
     */
    fun showInterstitialAd(context: Context, animId: Int, showCallback: ShowCallBack) {
        showDialog(context, animId)
        // A new handler is made on each call; any runnable posted by an earlier call stays queued
        // on the main looper.
        handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (googleInterstitialAd != null) {
                // The Google show call needs an Activity, so the context passed in must be one or
                // this cast throws.
                googleInterstitialAd?.show(context as Activity)
                // The dialog is closed right after the show call starts, so the ad appears where
                // the spinner was.
                dismissDialog()
                // Clearing the field after the show lets the next loadInterstitialAds pass its
                // "not null" check and load a fresh ad.
                googleInterstitialAd = null
                Log.e(TAG + "-Google", "Interstitial ad shown.")
                showCallback.onAdShowed("Interstitial ad shown.")
            } else if (facebookInterstitialAd != null && facebookInterstitialAd!!.isAdLoaded && !facebookInterstitialAd!!.isAdInvalidated) {
                facebookInterstitialAd!!.show()
                dismissDialog()
                facebookInterstitialAd = null
                Log.e(TAG + "-Facebook", "Interstitial ad shown.")
                showCallback.onAdShowed("Interstitial ad shown.")
            } else {
                dismissDialog()
                // On failure both fields are cleared, so a Facebook ad that was still loading is
                // dropped and must be loaded again.
                facebookInterstitialAd = null
                googleInterstitialAd = null
                Log.e(TAG + "-Both", "Interstitial ad show failed.")
                showCallback.onAdFailedToShow("Interstitial ad show failed.")
            }
        }, 1000)
    }

    /**
     * This needs showDialog to have run first, because the !! throws if no dialog was ever made.
     */
    private fun dismissDialog() {
        dialog!!.dismiss()
    }

    /**
     * Builds the progress dialog from dialog_progress with a transparent window background and the
     * given Lottie animation.
     */
    private fun showDialog(context: Context, animId: Int) {
        // A dialog still held from an earlier show is closed before it is replaced.
        dialog?.dismiss()
        dialog = Dialog(context)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setContentView(R.layout.dialog_progress)
        dialog!!.findViewById<LottieAnimationView>(R.id.jsonView).setAnimation(animId)
        // Without a cancel option the user cannot close the spinner during the one-second wait.
        dialog!!.setCancelable(false)
        dialog!!.show()
    }

    /**
     * These fields are shared by every InterstitialAds instance, so one instance can show an ad
     * that another loaded, though each instance keeps its own error counters.
     */
    companion object {
        private const val TAG = "AdsTAG-Interstitial"
        /**
         * showInterstitialAd sets this before posting, and nothing else here reads it.
         */
        lateinit var handler: Handler
        var dialog: Dialog? = null
        var facebookInterstitialAd: InterstitialAd? = null
        var interstitialAdListener: InterstitialAdListener? = null
        var googleInterstitialAd: GoogleInterstitialAd? = null
    }
}
