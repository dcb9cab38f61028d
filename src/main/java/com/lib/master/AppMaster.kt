package com.lib.master

import android.app.Activity
import android.app.Application
import com.lib.master.ads.OpenAds
import com.lib.master.downloader.DownloaderService

class AppMaster : Application() {

    private lateinit var openAds: OpenAds

    override fun onCreate() {
        super.onCreate()
        openAds = OpenAds(this)
        // ZipService downloads through DownloaderService, which nothing else initializes.
        DownloaderService.initialize(this)
    }

    fun loadOpenAd(adUnit: String) {
        openAds.loadOpenAd(adUnit)
    }

    fun showOpenAd(activity: Activity, adUnit: String, listener: OnShowAdCompleteListener) {
        openAds.showOpenAd(activity, adUnit, listener)
    }

    fun interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    companion object {
        // OpenAds shows an ad on return to the foreground only while this is false.
        var isAdsSplash = false
        // OpenAds shows an ad on return to the foreground only while this is true.
        var isShowingAppOpen = true
    }
}
