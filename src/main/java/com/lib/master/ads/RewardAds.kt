/*
 * Loads and shows one rewarded ad at a time, configured by a string with primary and secondary
 * entries. loadRewardAd parses that string and, when the primary status is true, calls
 * loadRewardedAd, which covers the screen with a non-cancelable progress dialog until the load
 * callback arrives. The dialog lives in InterstitialAds.dialog, a field shared with that class.
 * showRewardedAd shows the cached ad and clears it after dismissal or failure, so each loaded ad
 * shows at most once and callers must load again before the next show.
 */
package com.lib.master.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.lib.master.R

class RewardAds {

    /**
     * Non-null means a load finished and the ad has not been shown yet; while set, new loads are
     * refused.
     */
    private var rewardedAd: RewardedAd? = null

    private var primaryAdCode: String? = null
    private var secondaryAdCode: String? = null

    /**
     * Declared nullable, but only ever assigned non-null values.
     */
    private var primaryAdStatus: Boolean? = false
    /**
     * Secondary code and status are stored here but never read in this class.
     */
    private var secondaryAdStatus: Boolean? = false

    companion object {
        private const val TAG = "AdsTAG-Reward"
    }


    private fun dismissDialog() {
        // Relies on showDialog having set the shared field before the load started.
        InterstitialAds.dialog!!.dismiss()
    }

    private fun showDialog(context: Context, resourceId: Int) {
        // Dismisses and replaces any dialog already held there. It is not cancelable, so the user
        // waits until a load callback dismisses it.
        InterstitialAds.dialog?.dismiss()
        InterstitialAds.dialog = Dialog(context)
        InterstitialAds.dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        InterstitialAds.dialog!!.setContentView(R.layout.dialog_progress)
        val jsonView: LottieAnimationView = InterstitialAds.dialog!!.findViewById(R.id.jsonView)
        jsonView.setAnimation(resourceId)
        InterstitialAds.dialog!!.setCancelable(false)
        InterstitialAds.dialog!!.show()
    }

    /**
     * Loads only when nothing is cached; otherwise it reports failure at once without showing the
     * dialog. Both load outcomes dismiss the dialog before calling back.
     */
    private fun loadRewardedAd(context: Context, resourceId: Int, adCode: String, callback: LoadCallback) {
        if (rewardedAd == null) {
            showDialog(context, resourceId)
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(context, adCode, adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(TAG+"-Google", "Rewarded ad failed to load." + loadAdError.message)
                    rewardedAd = null
                    dismissDialog()
                    callback.onAdFailed("Rewarded ad failed to load." + loadAdError.message)
                }

                override fun onAdLoaded(loadedRewardedAd: RewardedAd) {
                    Log.e(TAG+"-Google", "Rewarded ad is loaded and ready to show!")
                    rewardedAd = loadedRewardedAd
                    dismissDialog()
                    callback.onAdLoaded("Rewarded ad is loaded and ready to show!")
                }
            })
        } else {
            Log.e(TAG+"-Google", "Rewarded ad is not null")
            callback.onAdFailed("Rewarded ad is not null")
        }
    }

    /*
    * Ad Code#ID#STATUS@Ad Code#ID#STATUS
    * */
    fun loadRewardAd(context: Context, resourceId: Int, adCode: String?, callback: LoadCallback) {
        // Each branch that does not start a load sets msg, and it is reported once at the end, so
        // every call ends in exactly one callback.
        val msg: String
        if (adCode != null) {
            if (adCode.contains("#") && adCode.contains("@")) {
                // Example: "x#A#true@y#B#false" gives primaryAdCode "A", primaryAdStatus true,
                // secondaryAdCode "B" and secondaryAdStatus false. dropLastWhile removes trailing
                // empty pieces; a missing piece reads as "", so a missing status is false.
                val codeArray: Array<String> = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val codePrimary = codeArray.getOrElse(0) { "" }
                val codeSecondary = codeArray.getOrElse(1) { "" }
                codePrimary.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().let {
                    primaryAdCode = it.getOrElse(1) { "" }
                    primaryAdStatus = it.getOrElse(2) { "" }.toBoolean()
                }
                codeSecondary.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().let {
                    secondaryAdCode = it.getOrElse(1) { "" }
                    secondaryAdStatus = it.getOrElse(2) { "" }.toBoolean()
                }
                if (primaryAdStatus!!) {
                    // primaryAdCode is non-null here because getOrElse always returns a string.
                    loadRewardedAd(context, resourceId, primaryAdCode!!, callback)
                    return
                } else {
                    msg = "Rewarded ads status false."
                }
            } else {
                msg = "Rewarded ads code invalid."
            }
        } else {
            msg = "Rewarded ads code null."
        }

        Log.e(TAG+"-Both", msg)
        callback.onAdFailed(msg)
    }


    /**
     * context must be an Activity because of the cast below. onAdShowed is reported on dismissal,
     * not when the ad appears, and the reward listener only logs.
     */
    fun showRewardedAd(context: Context, showCallBack: ShowCallBack) {
        if (rewardedAd == null) {
            Log.e(TAG+"-Google", "Rewarded ad wasn't ready yet.")
            showCallBack.onAdFailedToShow("Rewarded ad wasn't ready yet.")
            return
        }
        rewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.e(TAG+"-Google", "Rewarded ad dismissed full screen content.")
                rewardedAd = null
                showCallBack.onAdShowed("Rewarded ad dismissed full screen content.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e(TAG+"-Google", "Rewarded ad failed to show full screen content.")
                rewardedAd = null
                showCallBack.onAdFailedToShow("Rewarded ad failed to show full screen content.")
            }

            override fun onAdShowedFullScreenContent() {
                Log.e(TAG+"-Google", "Rewarded ad showed full screen content.")
            }
        }
        rewardedAd!!.show(context as Activity) {
            //OnUserEarnedRewardListener
            Log.e(TAG+"-Google", "The user earned the reward.")
        }
    }

    /**
     * Each loadRewardAd call ends in one of these two methods.
     */
    interface LoadCallback {
        fun onAdLoaded(message: String)
        fun onAdFailed(message: String)
    }

    /**
     * onAdShowed arrives only after the user dismisses the ad.
     */
    interface ShowCallBack {
        fun onAdFailedToShow(message: String)
        fun onAdShowed(message: String)
    }
}
