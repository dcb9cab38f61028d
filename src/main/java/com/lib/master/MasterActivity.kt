/*
 * Base activity that remembers the last ad code given to showOpenAds and, on every pause, asks the
 * AppMaster application to load an open ad from it. Both methods parse the code the same way,
 * splitting on "@" and then on "#". The code's ad unit is at index 1 of its first "@" segment, and
 * its enabled flag is at index 2. The host application must be AppMaster, or the casts fail.
 */
package com.lib.master

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

open class MasterActivity : AppCompatActivity() {
    /**
     * Stays null until showOpenAds runs, so pausing before that only logs.
     */
    private var adCode: String? = null
    
    override fun onPause() {
        super.onPause()
        if (adCode != null) {
            if (adCode?.contains("#") == true || adCode?.contains("@") == true) {
                try {
                    val adsParts = adCode?.split("@".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()!!
                    val primaryParts = adsParts[0].split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Plain indexing here, so a first segment such as "a#b" with fewer than three
                    // parts throws, and the catch below logs it.
                    if (primaryParts[2].toBoolean()) {
                        (application as AppMaster).loadOpenAd(primaryParts[1])
                    } else {
                        Log.e("AdsTAG-Open", "Open ads status false.")
                    }
                } catch (e: Exception) {
                    Log.e("AdsTAG-Open", "Open ads code invalid.${e.message}")
                    e.printStackTrace()
                }
            } else {
                Log.e("AdsTAG-Open", "Open ads code invalid.")
            }
        } else {
            Log.e("AdsTAG-Open", "Open ads code null.")
        }
    }

    fun showOpenAds(context: Context?, adCode: String) {
        // Stored before validation, so onPause re-checks the code itself.
        this.adCode = adCode
        if (!adCode.contains("#") && !adCode.contains("@")) {
            Log.e("AdsTAG-Open", "Open ads code invalid.")
            return
        }
        // First "@" segment split by "#": index 1 is the ad unit, index 2 the enabled flag (false
        // when missing)
        val adsParts = adCode.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val primaryParts = adsParts.getOrElse(0) { "" }.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (primaryParts.getOrElse(2) { "" }.toBoolean()) {
            with(application as AppMaster) {
                // The context must be a non-null Activity; this cast is not inside a try block.
                showOpenAd(context as Activity, primaryParts[1]) {
                    AppMaster.isAdsSplash = false
                }
            }
        } else {
            Log.e("AdsTAG-Open", "Open ads status false.")
        }
    }
}
