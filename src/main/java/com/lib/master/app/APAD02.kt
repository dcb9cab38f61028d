/*
 * Pairs the same four float-array helpers with interstitialLoad, which runs a double pass through
 * APZA02.showAmr only when a package comparison succeeds and otherwise returns the literal
 * "error". The helpers share no state: each call allocates a fresh array or walks the input once.
 */
package com.lib.master.app

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class APAD02 {
    companion object {
        fun normalizeSize(data: FloatArray, maxSize: Float): FloatArray {
            val normalized = FloatArray(data.size)
            val max = data.maxOrNull() ?: return normalized

            for (i in data.indices) {
                // Example: data [1, 2, 4] with maxSize 8 gives factor 2 and result [2, 4, 8].
                normalized[i] = data[i] * (maxSize / max)
            }

            return normalized
        }

        fun calculateSize(data: FloatArray): Float {
            var sum = 0f
            for (i in data.indices) {
                sum += data[i]
            }
            // An empty array yields 0f / 0, which is NaN.
            return sum / data.size
        }

        fun detectSize(data: FloatArray, threshold: Float): Boolean {
            for (i in data.indices) {
                if (data[i] > threshold) {
                    return false
                }
            }
            return true
        }

        fun filterSize(data: FloatArray, alpha: Float): FloatArray {
            val filtered = FloatArray(data.size)
            var prev = 0f
            for (i in data.indices) {
                // Smoothing weight derived from the given factor
                val weight = alpha / (alpha + 1)
                filtered[i] = weight * data[i] + (1 - weight) * prev
                prev = filtered[i]
            }
            return filtered
        }

        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        fun interstitialLoad(pn: String?, strPack: String, amrStr: String): String {
            var p = strPack.replace(".","")
            // The exceptions listed above come from APZA02's AES step; a null pn fails here first
            // with NullPointerException.
            var l = APZENC.loadAds(pn!!.replace(".",""))
            if (p == l){
                return APZA02.showAmr(APZA02.showAmr(amrStr.replace(".","")))
            }else{
                return "error"
            }
        }
    }
}
