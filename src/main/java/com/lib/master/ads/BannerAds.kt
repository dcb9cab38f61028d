/*
 * Loads a single banner ad into a layout from either the Google or the Facebook ads SDK. What to
 * load comes from a code string naming a primary and a secondary platform, each with an ad id and
 * an on/off status. loadBannerAds is the only public entry: it finds the container views for the
 * requested size, shows the loader, and passes a wrapping callback to loadBannerAd, which parses
 * the code and picks one of four loaders. The two mixed loaders retry on the other platform when
 * the first load fails, and they count those failures per instance; once a platform has three
 * counted failures, routing skips it. View references live in the companion, so every instance
 * shares and overwrites them.
 */
package com.lib.master.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.circularreveal.CircularRevealRelativeLayout
import com.lib.master.R

class BannerAds {

    /**
     * Result channel for one load request. onAdShowed fires when an SDK reports the banner loaded.
     * onAdFailedToShow carries either an SDK error text or one of the fixed rejection messages
     * built in this class.
     */
    interface ShowCallBack {
        fun onAdFailedToShow(error: String)
        fun onAdShowed(message: String)
    }

    @SuppressLint("StaticFieldLeak")
    companion object {
        private const val TAG = "AdsTAG-Banner"
        /**
         * Set by loadBannerAds from the caller's root view. These are companion fields, so every
         * BannerAds instance shares them and a later call replaces what an earlier one found.
         */
        var bannerView: CircularRevealRelativeLayout? = null
        /**
         * The wrapping callback in loadBannerAds reads this field when the ad loads, not when the
         * request starts, so it hides whichever loader the most recent call stored.
         */
        var loaderView: LottieAnimationView? = null
        var frameLayout: FrameLayout? = null
        var shapeLayout: LinearLayout? = null

        /**
         * Each loader overwrites its platform's field with a newly built view, so these point at
         * the latest banner created for that platform.
         */
        private var adViewFacebook: AdView? = null
        private var adViewGoogle: com.google.android.gms.ads.AdView? = null

        private var listenerFacebook: AdListener? = null
    }

    /**
     * The failure counters are instance fields, unlike the companion views, so a new BannerAds
     * starts at zero. Only the failure handlers of the two mixed loaders increment them; the
     * single-platform loaders report errors without counting.
     */
    private var googleBannerErrorCount = 0
    private var facebookBannerErrorCount = 0
    /**
     * Compared with <, so a platform is tried while its count is 0, 1 or 2 and skipped after the
     * third counted failure.
     */
    private var bannerErrorLimit = 3


    /**
     * Parses the ad code, picks the platform order, and routes to a loader while the error limits
     * allow. Every rejected input is reported through callback.onAdFailedToShow, never thrown; a
     * missing part reads as "", so a missing status is false.
     */
    private fun loadBannerAd(
        context: Context,
        adCode: String?,
        size: Int,
        frameLayout: FrameLayout,
        callback: ShowCallBack
    ) {

        // Holds whichever fixed rejection text the branch below reports, so the caller can tell a
        // null code, a malformed code, a disabled primary and an exhausted limit apart.
        var noAdsMessage: String

        if (adCode != null) {

            // Both separators only have to appear somewhere. Their positions and counts are not
            // checked, so loosely formed codes still reach the parser below.
            if (adCode.contains("#") && adCode.contains("@")) {

                // Code format: platform#adId#status@platform#adId#status
                val adsParts = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                // Example: "google#idA#true@facebook#idB#false" gives a primary of google/idA/true
                // and a secondary of facebook/idB/false, so mediation is "google-facebook".
                // String.toBoolean is true only for "true" in any letter case, so "yes" or "1"
                // counts as off.
                val primaryParts = adsParts.getOrElse(0) { "" }.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val primaryPlatform = primaryParts.getOrElse(0) { "" }
                val primaryAds = primaryParts.getOrElse(1) { "" }
                val primaryStatus = primaryParts.getOrElse(2) { "" }.toBoolean()

                val secondaryParts = adsParts.getOrElse(1) { "" }.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val secondaryPlatform = secondaryParts.getOrElse(0) { "" }
                val secondaryAds = secondaryParts.getOrElse(1) { "" }
                val secondaryStatus = secondaryParts.getOrElse(2) { "" }.toBoolean()

                // Only the pair of platform names selects the branch; the ids and the secondary
                // status travel separately into the chosen loader.
                val mediation = "$primaryPlatform-$secondaryPlatform"

                // The primary status gates everything: when it is false nothing loads, even if the
                // secondary status is true.
                if (primaryStatus) {

                    // The trim strips leading and trailing spaces and control characters, and the
                    // match ignores case, so " Google-GOOGLE" selects this branch. For
                    // same-platform pairs only the primary id is loaded and the secondary part is
                    // ignored.
                    if (mediation.trim { it <= ' ' }.equals(
                            "google-google",
                            ignoreCase = true
                        )
                    ) {
                        // The single-platform routes never increment a counter, so this limit
                        // trips only after failures counted by a mixed route on the same instance.
                        if (googleBannerErrorCount < bannerErrorLimit) {
                            loadGoogleBanner(
                                context,
                                primaryAds,
                                size,
                                frameLayout,
                                callback
                            )
                        } else {
                            noAdsMessage = "Banner ads are frequently loaded."
                            Log.e("AdsTAG-Banner-Google", noAdsMessage)
                            callback.onAdFailedToShow(noAdsMessage)
                        }
                    } else if (mediation.trim { it <= ' ' }.equals(
                            "facebook-facebook",
                            ignoreCase = true
                        )
                    ) {
                        if (facebookBannerErrorCount < bannerErrorLimit) {
                            loadFacebookBanner(
                                context,
                                primaryAds,
                                size,
                                frameLayout,
                                callback
                            )
                        } else {
                            noAdsMessage = "Banner ads are frequently loaded."
                            Log.e("AdsTAG-Banner-Facebook", noAdsMessage)
                            callback.onAdFailedToShow(noAdsMessage)
                        }
                    } else if (mediation.trim { it <= ' ' }.equals(
                            "google-facebook",
                            ignoreCase = true
                        )
                    ) {
                        // Google goes first. If Google has used up its failures, the code goes
                        // straight to Facebook with the secondary id, provided that part is
                        // enabled and Facebook is still under its limit.
                        if (googleBannerErrorCount < bannerErrorLimit) {
                            loadGoogleToFacebookBanner(
                                context,
                                primaryAds,
                                secondaryAds,
                                secondaryStatus,
                                size,
                                frameLayout,
                                callback
                            )
                        } else if (secondaryStatus && facebookBannerErrorCount < bannerErrorLimit) {
                            loadFacebookBanner(
                                context,
                                secondaryAds,
                                size,
                                frameLayout,
                                callback
                            )
                        } else {
                            noAdsMessage = "Banner ads are frequently loaded."
                            Log.e("AdsTAG-Banner-Both", noAdsMessage)
                            callback.onAdFailedToShow(noAdsMessage)
                        }
                    } else {
                        // Every other pair lands here, not just facebook-google. An unknown or
                        // missing name also ends up here: "google#idA#true@" yields the mediation
                        // "google-", which starts the Facebook-first loader with idA as a Facebook
                        // id.
                        if (facebookBannerErrorCount < bannerErrorLimit) {
                            loadFacebookToGoogleBanner(
                                context,
                                primaryAds,
                                secondaryAds,
                                secondaryStatus,
                                size,
                                frameLayout,
                                callback
                            )
                        } else if (secondaryStatus && googleBannerErrorCount < bannerErrorLimit) {
                            loadGoogleBanner(
                                context,
                                secondaryAds,
                                size,
                                frameLayout,
                                callback
                            )
                        } else {
                            noAdsMessage = "Banner ads are frequently loaded."
                            Log.e("AdsTAG-Banner-Both", noAdsMessage)
                            callback.onAdFailedToShow(noAdsMessage)
                        }
                    }

                } else {
                    // Reported whenever the primary status text is anything other than "true".
                    noAdsMessage = "Banner ads status false."
                    Log.e("AdsTAG-Banner-Both", noAdsMessage)
                    callback.onAdFailedToShow(noAdsMessage)
                }

            } else {
                noAdsMessage = "Banner ads code invalid."
                Log.e("AdsTAG-Banner-Both", noAdsMessage)
                callback.onAdFailedToShow(noAdsMessage)
            }
        } else {
            noAdsMessage = "Banner ads code null."
            Log.e("AdsTAG-Banner-Both", noAdsMessage)
            callback.onAdFailedToShow(noAdsMessage)
        }
    }


    /**
     * Loads one Facebook banner with no fallback and no failure counting. It serves both as the
     * Facebook-only route and as the second attempt of the Google-first route. Size 100 picks the
     * 90-high format and every other value the 50-high one.
     */
    private fun loadFacebookBanner(
        context: Context,
        adCode: String,
        size: Int,
        frameLayout: FrameLayout,
        callback: ShowCallBack
    ) {

        // Instance an ad view and add it to your view hierarchy.
        adViewFacebook = when (size) {
            100 -> {
                AdView(context, adCode, AdSize.BANNER_HEIGHT_90)
            }

            50 -> {
                AdView(context, adCode, AdSize.BANNER_HEIGHT_50)
            }

            else -> {
                AdView(context, adCode, AdSize.BANNER_HEIGHT_50)
            }
        }
        // Clearing the frame first keeps a single banner in it, so a fallback load replaces the
        // view of the attempt that failed.
        frameLayout.removeAllViews()
        frameLayout.addView(adViewFacebook)

        // Create each ad's listener to configure them individually.
        listenerFacebook = object : AdListener {
            override fun onAdLoaded(ad: Ad) {
                val message = "Banner ad loaded!"
                Log.e("AdsTAG-Banner-Facebook", message)
                callback.onAdShowed(message)
            }

            override fun onAdClicked(ad: Ad) {
                Log.e("AdsTAG-Banner-Facebook", "Banner ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.e("AdsTAG-Banner-Facebook", "Banner ad impression!")
            }

            override fun onError(ad: Ad, adError: AdError) {
                val message: String = "Banner ad Error! " + adError.errorMessage
                Log.e("AdsTAG-Banner-Facebook", message)
                callback.onAdFailedToShow(message)
            }
        }

        // Start the ad load.
        adViewFacebook!!.loadAd(
            adViewFacebook!!.buildLoadAdConfig().withAdListener(listenerFacebook)
                .build()
        )
    }


    /**
     * Facebook-first route. The primary Facebook error is logged and counted but never forwarded,
     * so the caller hears only the outcome of the Google fallback or the fixed message that stops
     * it.
     */
    private fun loadFacebookToGoogleBanner(
        context: Context,
        primaryAds: String,
        secondaryAds: String,
        secondaryStatus: Boolean,
        size: Int,
        frameLayout: FrameLayout,
        callback: ShowCallBack
    ) {

        // Instance an ad view and add it to your view hierarchy.
        adViewFacebook = when (size) {
            100 -> {
                AdView(context, primaryAds, AdSize.BANNER_HEIGHT_90)
            }

            50 -> {
                AdView(context, primaryAds, AdSize.BANNER_HEIGHT_50)
            }

            else -> {
                AdView(context, primaryAds, AdSize.BANNER_HEIGHT_50)
            }
        }
        frameLayout.removeAllViews()
        frameLayout.addView(adViewFacebook)

        // Create each ad's listener to configure them individually.
        listenerFacebook = object : AdListener {
            override fun onAdLoaded(ad: Ad) {
                val message = "Banner ad loaded!"
                Log.e("AdsTAG-Banner-Facebook", message)
                callback.onAdShowed(message)
            }

            override fun onAdClicked(ad: Ad) {
                Log.e("AdsTAG-Banner-Facebook", "Banner ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.e("AdsTAG-Banner-Facebook", "Banner ad impression!")
            }

            override fun onError(ad: Ad, adError: AdError) {
                val message = "Banner ad Error! " + adError.errorMessage
                Log.e("AdsTAG-Banner-Facebook", message)
                // The count is taken before the check below. So the failure that brings Facebook
                // to three blocks it for later requests on this instance, while the Google
                // fallback here still runs if Google is under its limit.
                facebookBannerErrorCount++
                if (googleBannerErrorCount < bannerErrorLimit) {
                    if (secondaryStatus) {
                        // The fallback is one plain Google load that does not fall back again, so
                        // a single request tries at most two ads.
                        loadGoogleBanner(context, secondaryAds, size, frameLayout, callback)
                    } else {
                        val noAdsMessage = "Banner ads status false."
                        Log.e("AdsTAG-Banner-Google", noAdsMessage)
                        callback.onAdFailedToShow(noAdsMessage)
                    }
                } else {
                    val noAdsMessage = "Banner ads are frequently loaded."
                    Log.e("AdsTAG-Banner-Google", noAdsMessage)
                    callback.onAdFailedToShow(noAdsMessage)
                }
            }
        }

        // Start the ad load.
        adViewFacebook!!.loadAd(
            adViewFacebook!!.buildLoadAdConfig().withAdListener(listenerFacebook)
                .build()
        )
    }


    /**
     * Loads one Google banner with no fallback and no counting. Size 100 maps to LARGE_BANNER and
     * every other value to BANNER, which matches the two layout sets chosen in loadBannerAds.
     */
    private fun loadGoogleBanner(
        context: Context,
        adCode: String,
        size: Int,
        frameLayout: FrameLayout,
        callback: ShowCallBack
    ) {

        // A new view is built on every call. The previous banner is not reused; removeAllViews
        // below just detaches it from the frame.
        adViewGoogle = com.google.android.gms.ads.AdView(context)
        adViewGoogle!!.adUnitId = adCode

        adViewGoogle!!.setAdSize(
            if (size == 100) {
                com.google.android.gms.ads.AdSize.LARGE_BANNER
            } else {
                com.google.android.gms.ads.AdSize.BANNER
            }
        )

        frameLayout.removeAllViews()
        frameLayout.addView(adViewGoogle)

        val adRequest = AdRequest.Builder().build()
        adViewGoogle!!.loadAd(adRequest)

        adViewGoogle!!.adListener = object : com.google.android.gms.ads.AdListener() {
            override fun onAdLoaded() {
                val message = "Banner ad loaded!"
                Log.e("AdsTAG-Banner-Google", message)
                callback.onAdShowed(message)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                val message = "Banner ad failed! " + adError.message
                Log.e("AdsTAG-Banner-Google", message)
                callback.onAdFailedToShow(message)
            }

            override fun onAdOpened() {
                Log.e("AdsTAG-Banner-Google", "Banner ad opened!")
            }

            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.e("AdsTAG-Banner-Google", "Banner ad clicked!")
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.e("AdsTAG-Banner-Google", "Banner ad closed!")
            }

            override fun onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                Log.e("AdsTAG-Banner-Google", "Banner ad impression!")
            }
        }
    }


    /**
     * Google-first route, mirroring loadFacebookToGoogleBanner. A Google failure is counted and
     * then handed to a single Facebook attempt with the secondary id, when that part is enabled
     * and Facebook is under its limit.
     */
    private fun loadGoogleToFacebookBanner(
        context: Context,
        primaryAds: String,
        secondaryAds: String,
        secondaryStatus: Boolean,
        size: Int,
        frameLayout: FrameLayout,
        callback: ShowCallBack
    ) {

        adViewGoogle = com.google.android.gms.ads.AdView(context)
        adViewGoogle!!.adUnitId = primaryAds

        adViewGoogle!!.setAdSize(
            if (size == 100) {
                com.google.android.gms.ads.AdSize.LARGE_BANNER
            } else {
                com.google.android.gms.ads.AdSize.BANNER
            }
        )

        frameLayout.removeAllViews()
        frameLayout.addView(adViewGoogle)

        val adRequest = AdRequest.Builder().build()
        adViewGoogle!!.loadAd(adRequest)

        adViewGoogle!!.adListener = object : com.google.android.gms.ads.AdListener() {
            override fun onAdLoaded() {
                val message = "Banner ad loaded!"
                Log.e("AdsTAG-Banner-Google", message)
                callback.onAdShowed(message)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                val message = "Banner ad failed! " + adError.message
                Log.e("AdsTAG-Banner-Google", message)
                // Example: with the Google count at 2, this failure makes it 3. Facebook at 0 is
                // still under the limit, so a true secondary status loads Facebook now, and the
                // next Google-first request on this instance skips Google and goes straight to
                // Facebook.
                googleBannerErrorCount++
                if (facebookBannerErrorCount < bannerErrorLimit) {
                    if (secondaryStatus) {
                        loadFacebookBanner(context, secondaryAds, size, frameLayout, callback)
                    } else {
                        val noAdsMessage = "Banner ads status false."
                        Log.e("AdsTAG-Banner-Facebook", noAdsMessage)
                        callback.onAdFailedToShow(noAdsMessage)
                    }
                } else {
                    val noAdsMessage = "Banner ads are frequently loaded."
                    Log.e("AdsTAG-Banner-Facebook", noAdsMessage)
                    callback.onAdFailedToShow(noAdsMessage)
                }
            }

            override fun onAdOpened() {
                Log.e("AdsTAG-Banner-Google", "Banner ad opened!")
            }

            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.e("AdsTAG-Banner-Google", "Banner ad clicked!")
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.e("AdsTAG-Banner-Google", "Banner ad closed!")
            }

            override fun onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                Log.e("AdsTAG-Banner-Google", "Banner ad impression!")
            }
        }
    }


    /**
     * Entry point. The size chooses both the layout ids and the banner height, and
     * rootView must contain the matching ads views or the non-null asserts throw.
     */
    fun loadBannerAds(
        context: Activity,
        adCode: String,
        size: Int,
        rootView: View,
        showCallback: ShowCallBack
    ) {

        // The check is exact, so a size of 90 or 0 gets the 50 layout set. The same value is
        // passed on, and the loaders apply the same split.
        if (size == 100) {
            bannerView = rootView.findViewById(R.id.adsBanner100)
            loaderView = rootView.findViewById(R.id.adsLoadLayout100)
            frameLayout = rootView.findViewById(R.id.adsFrameLayout100)
            shapeLayout = rootView.findViewById(R.id.adsShapeLayout100)
        } else {
            bannerView = rootView.findViewById(R.id.adsBanner50)
            loaderView = rootView.findViewById(R.id.adsLoadLayout50)
            frameLayout = rootView.findViewById(R.id.adsFrameLayout50)
            shapeLayout = rootView.findViewById(R.id.adsShapeLayout50)
        }

        // The container and loader are shown before the load starts. Only success hides the
        // loader, so after a failure it stays visible and handling is left to showCallback.
        bannerView!!.visibility = View.VISIBLE
        loaderView!!.visibility = View.VISIBLE
        // The wrapper reads the companion loaderView only when an SDK answers. If another call
        // replaces it in the meantime, the newer loader is the one that gets hidden.
        loadBannerAd(context, adCode, size, frameLayout!!, object : ShowCallBack {
            override fun onAdShowed(message: String) {
                loaderView!!.visibility = View.GONE
                showCallback.onAdShowed(message)
            }

            override fun onAdFailedToShow(error: String) {
                showCallback.onAdFailedToShow(error)
            }
        })
    }

}
