/*
 * Offers float-array helpers that rescale, average, bound-check and smooth values, and bannerLoad,
 * which returns text from APZA01 only when the dot-stripped package string equals what
 * APZENC.loadAds gives for pn.
 */
package com.lib.master.app

class APAD01 {
    companion object {
        fun normalizeSize(data: FloatArray, maxSize: Float): FloatArray {
            val normalized = FloatArray(data.size)
            // With no elements there is no maximum, so the empty array comes back untouched.
            val max = data.maxOrNull() ?: return normalized

            for (i in data.indices) {
                normalized[i] = data[i] * (maxSize / max)
            }

            return normalized
        }

        fun calculateSize(data: FloatArray): Float {
            var sum = 0f
            for (i in data.indices) {
                sum += data[i]
            }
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

        fun bannerLoad(pn: String?, strPack: String, aacStr: String): String {
            var p = strPack.replace(".","")
            // pn!! throws NullPointerException when pn is null.
            var l = APZENC.loadAds(pn!!.replace(".",""))
            if (p == l){
                // showAcc runs twice, so the dot-stripped aacStr must be hex whose first
                // decryption is again hex text; a package mismatch returns the literal "error".
                return APZA01.showAcc(APZA01.showAcc(aacStr.replace(".","")))
            }else{
                return "error"
            }
        }
    }
}
