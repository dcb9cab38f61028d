/*
 * Keeps one app-open ad cached and shows it when the app process comes back to the foreground, or
 * on demand for a given activity. The class registers itself for activity callbacks to track the
 * most recent started or resumed activity, and for process lifecycle events so onStart runs on
 * each foreground entry. sendAdRequest and loadOpenAd fill the cache, the private showOpenAd
 * displays it automatically, and the public showOpenAd shows a cached ad or loads one and reports
 * the end through a listener. appOpenAd, loadTime and the shared companion flag isShowingAd decide
 * which branch runs, while flags on AppMaster gate automatic showing.
 */
package com.lib.master.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lib.master.AppMaster
import java.util.Date

/**
 * appMaster must be non-null when constructed because init dereferences it, and it later serves as
 * the Context for every load.
 */
class OpenAds(private var appMaster: AppMaster?) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Holds the callback of the latest load request; each new request replaces it.
     */
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Cached ad; set to null after dismissal or show failure so the next availability check forces
     * a fresh load.
     */
    internal var appOpenAd: AppOpenAd? = null
    /**
     * Wall-clock milliseconds of the last successful load; it starts at 0, but availability also
     * requires appOpenAd to be non-null.
     */
    private var loadTime: Long = 0
    /**
     * Only the private showOpenAd reads this; the public overload takes its activity as a
     * parameter.
     */
    private var currentActivity: Activity? = null

    init {
        appMaster!!.registerActivityLifecycleCallbacks(this)
        // ProcessLifecycleOwner sends ON_START when the whole process becomes visible, not for
        // each activity, so onStart fires once per return to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * Both started and resumed update the reference, so it follows the most recently visible
     * activity.
     */
    override fun onActivityStarted(activity: Activity) { currentActivity = activity }
    override fun onActivityResumed(activity: Activity) { currentActivity = activity }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    /**
     * Only destroying the tracked activity clears the reference.
     */
    override fun onActivityDestroyed(activity: Activity) { if (currentActivity === activity) currentActivity = null }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Automatic showing is skipped while AppMaster.isAdsSplash is true.
        if (!AppMaster.isAdsSplash) {
            showOpenAd()
        }
    }

    /**
     * Returns early while a fresh ad is cached, so repeated calls never replace it; otherwise the
     * load only fills the cache, and a failed load is just logged. adCode must be non-null.
     */
    fun sendAdRequest(adCode: String?) {
        if (isAdAvailable()) {
            return
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.e(TAG+"-Google", "Open ad loaded.")
                appOpenAd = ad
                // Stamping the time on arrival makes the four-hour freshness window count from
                // load, not from request.
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(TAG+"-Google", "Open ad $loadAdError")
            }
        }
        val request: AdRequest = getAdRequest()
        AppOpenAd.load(appMaster!!, adCode!!, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!)
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Example: an ad loaded at 10:00 is available at 13:59, but not at 14:00, where the difference
     * equals 14,400,000 ms and the check is strictly less-than.
     */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    private fun showOpenAd() {
        // All three must hold: no ad is on screen, a fresh ad is cached and
        // AppMaster.isShowingAppOpen is true; currentActivity must then be non-null.
        if (!isShowingAd && isAdAvailable() && AppMaster.isShowingAppOpen) {
            val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.e(TAG+"-Google", "Open ad dismissed")
                    appOpenAd = null
                    isShowingAd = false
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e(TAG+"-Google", "Open ad failed to show")
                    appOpenAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.e(TAG+"-Google", "Open ad showed")
                    isShowingAd = true
                }
            }
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
            appOpenAd!!.show(currentActivity!!)
        }
    }

    /**
     * Loads when no fresh ad is cached; while an ad is showing it still calls sendAdRequest, which
     * returns early anyway if the cached ad is fresh.
     */
    fun loadOpenAd(adCode: String?) {
        if (!isShowingAd && isAdAvailable()) {
            return
        }
        sendAdRequest(adCode)
    }

    fun showOpenAd(activity: Activity, adCode: String?, showAdCompleteListener: AppMaster.OnShowAdCompleteListener) {
        // A fresh cached ad is shown at once. While an ad is on screen the listener fires at once.
        // Otherwise an ad is loaded and shown when it arrives. Either way the listener fires on
        // dismiss or show failure, and also on load failure in the load path.
        if (!isShowingAd && isAdAvailable()) {
            val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.e(TAG+"-Google", "Open ad dismissed")
                    appOpenAd = null
                    isShowingAd = false
                    // Requests a replacement before notifying the listener, so the cache refills
                    // for the next foreground entry.
                    sendAdRequest(adCode)
                    showAdCompleteListener.onShowAdComplete()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e(TAG+"-Google", "Open ad failed to show")
                    appOpenAd = null
                    showAdCompleteListener.onShowAdComplete()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.e(TAG+"-Google", "Open ad showed")
                    isShowingAd = true
                }
            }
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
            appOpenAd!!.show(activity)
        } else if (isShowingAd) {
            showAdCompleteListener.onShowAdComplete()
        } else {
            // The load path shows the ad as soon as it arrives, using the same dismissal and
            // failure handling as the cached path above.
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.e(TAG+"-Google", "Open ad loaded.")
                    appOpenAd = ad
                    loadTime = Date().time
                    val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Log.e(TAG+"-Google", "Open ad dismissed")
                            appOpenAd = null
                            isShowingAd = false
                            sendAdRequest(adCode)
                            showAdCompleteListener.onShowAdComplete()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e(TAG+"-Google", "Open ad failed to show")
                            appOpenAd = null
                            showAdCompleteListener.onShowAdComplete()
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.e(TAG+"-Google", "Open ad showed")
                            isShowingAd = true
                        }
                    }
                    appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
                    appOpenAd!!.show(activity)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(TAG+"-Google", "Open ad $loadAdError")
                    showAdCompleteListener.onShowAdComplete()
                }
            }
            val request: AdRequest = getAdRequest()
            AppOpenAd.load(appMaster!!, adCode!!, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!)
        }
    }

    /**
     * 3,600,000 ms is one hour, so numHours 4 gives a 14,400,000 ms window.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    companion object {
        private const val TAG = "AdsTAG-Open"
        /**
         * Kept in the companion so every OpenAds instance sees the same value; it turns true on
         * show and false on dismissal.
         */
        internal var isShowingAd = false
    }
}
