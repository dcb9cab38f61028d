/*
 * Gathers user consent through the Google User Messaging Platform, then starts the Mobile Ads SDK
 * once ads may be requested. showConsent asks for a consent status update, shows the consent form
 * if one is required, and also checks the stored status right away. Both paths call
 * initializeMobileAdsSdk, which an atomic flag limits to one run per instance. The passed context
 * must be an Activity.
 */
package com.lib.master

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

class GDPRMessage : AppCompatActivity() {
    private var consentInformation: ConsentInformation? = null
    /**
     * Set to true by the first initialization attempt, so later calls from either path return
     * early.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private fun initializeMobileAdsSdk(context: Context?) {

        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(context!!)
    }

    /**
     * When is_released is false, the request acts as if the device were in the EEA for the given
     * hashed test device ID, and stored consent is cleared at the end.
     */
    fun showConsent(context: Context?, is_released: Boolean, hashedID: String) {
        val params: ConsentRequestParameters
        if (is_released) {
            params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
        } else {
            val debugSettings: ConsentDebugSettings = ConsentDebugSettings.Builder(context!!)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(hashedID)
                .build()
            params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()
        }
        consentInformation = UserMessagingPlatform.getConsentInformation(context!!)
        consentInformation!!.requestConsentInfoUpdate(
            context as Activity,
            params,
            {
                // Runs after a successful update; ads start if the status allows it, even when the
                // form reported an error.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    context as Activity
                ) { loadAndShowError ->
                    if (loadAndShowError != null) {
                        // Consent gathering failed.
                        Log.e(
                            "GDPR-Message", String.format(
                                "%s: %s",
                                loadAndShowError.errorCode,
                                loadAndShowError.message
                            )
                        )
                    }

                    // Consent has been gathered.
                    if (consentInformation!!.canRequestAds()) {
                        initializeMobileAdsSdk(context)
                    }
                }
            },
            { requestConsentError ->
                // Consent gathering failed.
                Log.e(
                    "GDPR-Message", String.format(
                        "%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message
                    )
                )
            })
        // Reads consent stored from an earlier session, so ads can start before the update above
        // completes.
        if (consentInformation!!.canRequestAds()) {
            initializeMobileAdsSdk(context)
        }
        if (!is_released) {
            consentInformation!!.reset()
        }
    }

}
