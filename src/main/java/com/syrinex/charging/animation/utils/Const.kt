package com.syrinex.charging.animation.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object Const {

    /** Logs [event] to Firebase Analytics with [value] under the event's own name. */
    fun caEventCall(context: Context, event: String, value: String) {
        val bundle = Bundle()
        bundle.putString(event, value)
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
    }
}
