/*
 * Loads one native ad from Google Mobile Ads or Meta Audience Network, chosen by a config string,
 * and can fall back to the other network; it later inflates that ad into a FrameLayout.
 * loadNativeAds parses the string and picks a loader. Each loader stores its result in the
 * companion fields and reports through LoadCallback. showNativeAd then renders whichever stored ad
 * is non-null, checking Google first, and clears that field. The stored ads live in companion
 * fields shared by all NativeAds instances, while the per-network failure counters belong to each
 * instance, and a network whose counter has reached nativeErrorLimit is skipped. showNativeAd
 * needs a successful load first, because the render helpers read the stored ad with !!.
 */
package com.lib.master.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import com.lib.master.R
import java.util.Locale

class NativeAds {
    companion object {
        private const val TAG = "AdsTAG-Native"
        /**
         * Last Google native ad delivered by a load. A new load destroys the unshown previous one
         * before replacing it, and showNativeAd sets it to null after rendering without destroying
         * it.
         */
        var googleNativeAds: com.google.android.gms.ads.nativead.NativeAd? = null
        /**
         * Set to the Facebook ad once it has loaded. It only marks that an ad is ready;
         * showNativeAd renders facebookNative instead.
         */
        var facebookNativeAds: com.facebook.ads.Ad? = null
        /**
         * The Facebook NativeAd most recently created by a loader. Every Facebook load replaces
         * it, so the listener of an earlier request finds a different object and reports failure.
         */
        var facebookNative: com.facebook.ads.NativeAd? = null
    }

    /**
     * Failed loads per network for this instance. Nothing here resets them, so once one reaches
     * nativeErrorLimit, that network stays skipped for this instance.
     */
    private var googleNativeErrorCount = 0
    private var facebookNativeErrorCount = 0

    /**
     * With 3, counts 0, 1 and 2 still allow a load, and at 3 the network is skipped.
     */
    private var nativeErrorLimit = 3

    /**
     * Requests one Google native ad with a default AdRequest. On success it replaces
     * googleNativeAds and calls onAdLoaded. On failure it increments googleNativeErrorCount and
     * calls onAdFailed, with no fallback.
     */
    private fun loadGoogleNative(context: Context, adUnitId: String, loadCallback: LoadCallback) {
        val adLoaderBuilder: AdLoader.Builder = AdLoader.Builder(context, adUnitId)
        adLoaderBuilder.forNativeAd {
            Log.e("$TAG-Google", "Native ad loaded!")
            // Releases the previous unshown ad before its reference is overwritten.
            googleNativeAds?.destroy()
            googleNativeAds = it
            loadCallback.onAdLoaded("Native ad loaded!")
        }
        val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Counted before the callback, so a caller that retries from onAdFailed already
                // sees the new count.
                googleNativeErrorCount++
                Log.e("$TAG-Google", adError.message + " - " + googleNativeErrorCount)
                loadCallback.onAdFailed("Native ad failed to load: ${adError.message}")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.e("$TAG-Google", "Native ad impression logged!")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Log.e("$TAG-Google", "Native ad clicked!")
            }
        }).build()

        val adRequest: AdRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    /**
     * Creates a fresh NativeAd in facebookNative and loads it. Failure increments
     * facebookNativeErrorCount and reports through the callback without any fallback.
     */
    private fun loadFacebookNative(
        context: Context,
        placementId: String,
        loadCallback: LoadCallback
    ) {
        facebookNative = NativeAd(context, placementId)
        val nativeAdListener: NativeAdListener = object : NativeAdListener {
            override fun onError(ad: Ad, adError: AdError) {
                facebookNativeErrorCount++
                Log.e("$TAG-Facebook", "Native ad failed to load: ${adError.errorMessage} - $facebookNativeErrorCount")
                loadCallback.onAdFailed("Native ad failed to load:" + adError.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                Log.e("$TAG-Facebook", "Native ad is loaded and ready to be displayed!")
                // Identity check: if another load replaced facebookNative after this request
                // started, this result is reported as a failure and is not stored.
                if (facebookNative == null || facebookNative !== ad) {
                    loadCallback.onAdFailed("Native ads is null.")
                    return
                }
                facebookNativeAds = ad
                loadCallback.onAdLoaded("Native ad is loaded and ready to be displayed!")
            }

            override fun onAdClicked(ad: Ad) {
                Log.e("$TAG-Facebook", "Native ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.e("$TAG-Facebook", "Native ad impression logged!")
            }

            override fun onMediaDownloaded(ad: Ad) {
                Log.e("$TAG-Facebook", "Native ad finished downloading all assets.")
            }
        }
        // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media. onMediaDownloaded only
        // logs when that finishes.
        facebookNative!!.loadAd(
            facebookNative!!.buildLoadAdConfig().withAdListener(nativeAdListener)
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build()
        )
    }

    /**
     * Tries Google with primaryId. On success it behaves like loadGoogleNative. On failure it may
     * hand off to loadFacebookNative with secondaryId, whose own failure ends the chain.
     */
    private fun loadGoogleToFacebookNative(
        context: Context,
        primaryId: String,
        secondaryId: String,
        secondaryStatus: Boolean,
        loadCallback: LoadCallback
    ) {
        val adLoaderBuilder: AdLoader.Builder = AdLoader.Builder(context, primaryId)
        adLoaderBuilder.forNativeAd {
            Log.e("$TAG-Google", "Native ad loaded!")
            googleNativeAds?.destroy()
            googleNativeAds = it
            loadCallback.onAdLoaded("Native ad loaded!")
        }
        val adLoader = adLoaderBuilder.withAdListener(
            object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Logs the count before incrementing, so the logged number is the number of
                    // earlier Google failures.
                    Log.e("$TAG-Google", adError.message + " - " + googleNativeErrorCount)
                    googleNativeErrorCount++
                    if (facebookNativeErrorCount < nativeErrorLimit) {
                        if (secondaryStatus) {
                            loadFacebookNative(context, secondaryId, loadCallback)
                        } else {
                            val message = "Native ads status false."
                            Log.e("$TAG-Facebook", message)
                            loadCallback.onAdFailed(message)
                        }
                    } else {
                        val message = "Native ads are frequently loaded."
                        Log.e("$TAG-Facebook", message)
                        loadCallback.onAdFailed(message)
                    }
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.e("$TAG-Google", "Native ad impression logged!")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.e("$TAG-Google", "Native ad clicked!")
                }
            }
        ).build()

        val adRequest: AdRequest = AdRequest.Builder().build()
        adLoader.loadAd(adRequest)
    }

    /**
     * Mirror of loadGoogleToFacebookNative. Facebook is tried first with primaryId, and after a
     * failure Google may be tried with secondaryId.
     */
    private fun loadFacebookToGoogleNative(
        context: Context,
        primaryId: String,
        secondaryId: String,
        secondaryStatus: Boolean,
        loadCallback: LoadCallback
    ) {
        facebookNative = NativeAd(context, primaryId)
        val nativeAdListener: NativeAdListener = object : NativeAdListener {
            override fun onError(ad: Ad, adError: AdError) {
                Log.e("$TAG-Facebook", "Native ad failed to load: ${adError.errorMessage} - $facebookNativeErrorCount")
                facebookNativeErrorCount++
                if (googleNativeErrorCount < nativeErrorLimit) {
                    if (secondaryStatus) {
                        loadGoogleNative(context, secondaryId, loadCallback)
                    } else {
                        val message = "Native ads status false."
                        Log.e("$TAG-Google", message)
                        loadCallback.onAdFailed(message)
                    }
                } else {
                    val message = "Native ads are frequently loaded."
                    Log.e("$TAG-Google", message)
                    loadCallback.onAdFailed(message)
                }
            }

            override fun onAdLoaded(ad: Ad) {
                Log.e("$TAG-Facebook", "Native ad is loaded and ready to be displayed!")
                // The same identity check as in loadFacebookNative, so a result from a superseded
                // request is not stored.
                if (facebookNative == null || facebookNative !== ad) {
                    loadCallback.onAdFailed("Native ads is null.")
                    return
                }
                facebookNativeAds = ad
                loadCallback.onAdLoaded("Native ad is loaded and ready to be displayed!")
            }

            override fun onAdClicked(ad: Ad) {
                Log.e("$TAG-Facebook", "Native ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.e("$TAG-Facebook", "Native ad impression logged!")
            }

            override fun onMediaDownloaded(ad: Ad) {
                Log.e("$TAG-Facebook", "Native ad finished downloading all assets.")
            }
        }
        facebookNative!!.loadAd(
            facebookNative!!.buildLoadAdConfig().withAdListener(nativeAdListener)
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build()
        )
    }

    /**
     * Clears adContainer, inflates the regular Google layout into it and binds each asset view.
     * Missing optional assets are hidden, and googleNativeAds is registered last. The context must
     * be an Activity because of the cast, and googleNativeAds must be non-null.
     */
    @SuppressLint("InflateParams")
    private fun googleRegularAdView(context: Context, adContainer: FrameLayout) {
        // Inflating with a null parent (hence the SuppressLint) drops the root layout params from
        // the XML. addView then gives the view the container's default params.
        val adView = (context as Activity).layoutInflater.inflate(R.layout.google_native_regular, null) as NativeAdView
        adContainer.removeAllViews()
        adContainer.addView(adView)
        adView.mediaView = adView.findViewById(R.id.ad_media)
        // Selecting the TextViews is what lets marquee ellipsizing scroll, if the layout uses it.
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline).apply {
            isSelected = true
        }
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body).apply {
            isSelected = true
        }
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById<TextView>(R.id.ad_price).apply {
            isSelected = true
        }
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById<TextView>(R.id.ad_store).apply {
            isSelected = true
        }
        adView.advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser).apply {
            isSelected = true
        }
        (adView.headlineView as TextView).text = googleNativeAds!!.headline
        adView.mediaView!!.setMediaContent(googleNativeAds!!.mediaContent)

        // Missing body, call to action, price, store and rating use INVISIBLE and keep their
        // space, while a missing icon uses GONE and collapses.
        if (googleNativeAds!!.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = googleNativeAds!!.body
        }
        if (googleNativeAds!!.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            // Capitalises only the first letter, so "INSTALL NOW" becomes "Install now".
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = (googleNativeAds!!.callToAction!!.substring(0,1).uppercase(Locale.getDefault()) + googleNativeAds!!.callToAction!!.substring(1).lowercase(Locale.getDefault()))
        }
        if (googleNativeAds!!.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(googleNativeAds!!.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (googleNativeAds!!.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = googleNativeAds!!.price
        }
        if (googleNativeAds!!.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).text = googleNativeAds!!.store
        }
        if (googleNativeAds!!.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating =
                googleNativeAds!!.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        // Called after every asset view is assigned, so the SDK registers those views for clicks
        // and impressions.
        adView.setNativeAd(googleNativeAds!!)
    }

    /**
     * Detaches the ad from any earlier views, then inflates the Facebook layout, appends it to
     * adContainer without clearing the container and registers the ad for interaction.
     */
    private fun facebookRegularAdView(
        context: Context,
        ad: com.facebook.ads.NativeAd,
        adContainer: FrameLayout
    ) {
        ad.unregisterView()
        // Passing adContainer as parent with attachToRoot false gives the LinearLayout the
        // container's layout params before it is added.
        val adView = LayoutInflater.from(context).inflate(R.layout.facebook_native_regular, adContainer, false) as LinearLayout
        adContainer.addView(adView)
        val adChoicesContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
        // Empties the AdChoices container; nothing is added back to it here.
        adChoicesContainer.removeAllViews()
        val nativeIcon: MediaView = adView.findViewById(R.id.native_ad_icon)
        val nativeTitle: TextView = adView.findViewById(R.id.native_ad_title)
        val nativeMedia: MediaView = adView.findViewById<MediaView>(R.id.native_ad_media)
        val nativeSocialContext: TextView = adView.findViewById(R.id.native_ad_social_context)
        val nativeBody: TextView = adView.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel: TextView = adView.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeCallToAction: Button = adView.findViewById<AppCompatButton>(R.id.native_ad_call_to_action)
        nativeTitle.text = ad.advertiserName
        nativeBody.text = ad.adBodyText
        nativeSocialContext.text = ad.adSocialContext
        nativeCallToAction.visibility = if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        // Same capitalisation as the Google path, for example "LEARN MORE" becomes "Learn more".
        // It runs even when hasCallToAction is false.
        nativeCallToAction.text = (ad.adCallToAction!!.substring(0, 1).uppercase(Locale.getDefault()) + ad.adCallToAction!!.substring(1).lowercase(Locale.getDefault()))
        sponsoredLabel.text = ad.sponsoredTranslation
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeTitle)
        clickableViews.add(nativeCallToAction)
        // The media and icon views are passed separately, and only the title and the button are
        // listed as clickable views.
        ad.registerViewForInteraction(adView, nativeMedia, nativeIcon, clickableViews)
    }

    // Ads code format: "name#id#status@name#id#status" (primary network @ secondary network).
    fun loadNativeAds(context: Context, ads: String?, loadCallback: LoadCallback) {
        // Only used to hold the text for the log line and callback in each failure branch.
        var message: String? = null
        if (ads != null) {
            // A valid string needs both separators, for example "google#A#true@facebook#B#true".
            // Without either one, the result is "Native ads code invalid."
            if (ads.contains("#") && ads.contains("@")) {
                // Each segment should split into three "#" parts, and there should be two "@"
                // segments. A missing part reads as "", so a missing status is false.
                val adsParts = ads.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // dropLastWhile removes trailing empty parts. For example "google#A#" gives
                // ["google", "A"], and the status then reads as "", which is false.
                val primaryParts = adsParts.getOrElse(0) { "" }.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val primaryName = primaryParts.getOrElse(0) { "" }
                val primaryId = primaryParts.getOrElse(1) { "" }
                // primaryStatus comes from the first segment and gates the whole load at the
                // primaryStatus check below; secondaryStatus comes from the second segment and only
                // decides whether the fallback network may run. toBoolean gives true only for
                // "true" in any case.
                val primaryStatus = primaryParts.getOrElse(2) { "" }.toBoolean()
                val secondaryParts = adsParts.getOrElse(1) { "" }.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val secondaryName = secondaryParts.getOrElse(0) { "" }
                val secondaryId = secondaryParts.getOrElse(1) { "" }
                val secondaryStatus = secondaryParts.getOrElse(2) { "" }.toBoolean()
                if (primaryStatus) {
                    // The pair is matched case-insensitively after trimming the ends, so
                    // "Google-Facebook" matches. Spaces around the middle hyphen still break the
                    // match.
                    if (!"$primaryName-$secondaryName".trim { it <= ' ' }.equals("google-google", ignoreCase = true)) {
                        if (!"$primaryName-$secondaryName".trim { it <= ' ' }.equals("facebook-facebook", ignoreCase = true)) {
                            if ("$primaryName-$secondaryName".trim { it <= ' ' }.equals("google-facebook", ignoreCase = true)) {
                                // Google is tried while its counter is below the limit. At the
                                // limit, Facebook is loaded directly with secondaryId, but only if
                                // secondaryStatus is true and Facebook is below the limit.
                                if (googleNativeErrorCount < nativeErrorLimit) {
                                    loadGoogleToFacebookNative(
                                        context,
                                        primaryId,
                                        secondaryId,
                                        secondaryStatus,
                                        loadCallback
                                    )
                                    return
                                } else if (secondaryStatus && facebookNativeErrorCount < nativeErrorLimit) {
                                    loadFacebookNative(context, secondaryId, loadCallback)
                                    return
                                }
                            } else {
                                // This branch handles "facebook-google" and also any pair not
                                // matched above, including unknown names.
                                if (facebookNativeErrorCount < nativeErrorLimit) {
                                    loadFacebookToGoogleNative(
                                        context,
                                        primaryId,
                                        secondaryId,
                                        secondaryStatus,
                                        loadCallback
                                    )
                                    return
                                } else if (secondaryStatus && googleNativeErrorCount < nativeErrorLimit) {
                                    // Facebook has reached the limit, so the secondary Google id
                                    // is loaded directly while secondaryStatus allows it.
                                    loadGoogleNative(context, secondaryId, loadCallback)
                                    return
                                }
                            }
                            // Reached when the primary network of a mixed pair is at
                            // nativeErrorLimit and the secondary is at it too or disabled.
                            message = "Native ads are frequently loaded."
                            Log.e("$TAG-Both", message)
                            loadCallback.onAdFailed(message)
                        } else {
                            // For "facebook-facebook", only primaryId is used and the second
                            // segment is ignored.
                            if (facebookNativeErrorCount < nativeErrorLimit) {
                                loadFacebookNative(context, primaryId, loadCallback)
                                return
                            }
                            message = "Native ads are frequently loaded."
                            Log.e("$TAG-Facebook", message)
                            loadCallback.onAdFailed(message)
                        }
                    } else {
                        // For "google-google", only primaryId is used and the second segment is
                        // ignored.
                        if (googleNativeErrorCount < nativeErrorLimit) {
                            loadGoogleNative(context, primaryId, loadCallback)
                            return
                        }
                        message = "Native ads are frequently loaded."
                        Log.e("$TAG-Google", message)
                        loadCallback.onAdFailed(message)
                    }
                } else {
                    // Reached whenever the first segment's status is not "true", whatever the
                    // second segment says.
                    message = "Native ads status false."
                    Log.e("$TAG-Both", message)
                    loadCallback.onAdFailed(message)
                }
            } else {
                message = "Native ads code invalid."
                Log.e("$TAG-Both", message)
                loadCallback.onAdFailed(message)
            }
        } else {
            message = "Native ads code null."
            Log.e("$TAG-Both", message)
            loadCallback.onAdFailed(message)
        }
    }

    /**
     * A Google ad takes precedence when both are stored. The nullable parameters are forced with
     * !!, so a null one throws when its branch reaches it. Clearing the field after rendering
     * means each loaded ad is shown at most once, so a second call without a new load ends in
     * onAdFailedToShow.
     */
    fun showNativeAd(context: Context?, adContainer: FrameLayout?, callback: ShowCallBack?) {
        if (googleNativeAds != null) {
            googleRegularAdView(context!!, adContainer!!)
            googleNativeAds = null
            val message = "Native ad shown."
            Log.e("$TAG-Google", message)
            callback!!.onAdShowed(message)
        } else if (facebookNativeAds != null) {
            // Renders facebookNative, not facebookNativeAds, which only signals that an ad is
            // ready.
            facebookRegularAdView(context!!, facebookNative!!, adContainer!!)
            facebookNativeAds = null
            val message = "Native ad shown."
            Log.e("$TAG-Facebook", message)
            callback!!.onAdShowed(message)
        } else {
            googleNativeAds = null
            facebookNativeAds = null
            val message = "Native ad show failed."
            Log.e("$TAG-Both", message)
            callback!!.onAdFailedToShow(message)
        }
    }

    /**
     * Receives the outcome of loadNativeAds. The message is the same text that is written to the
     * log.
     */
    interface LoadCallback {
        fun onAdLoaded(message: String)
        fun onAdFailed(message: String)
    }

    /**
     * Receives the outcome of showNativeAd. The message is the same text that is written to the
     * log.
     */
    interface ShowCallBack {
        fun onAdShowed(message: String)
        fun onAdFailedToShow(message: String)
    }
}
