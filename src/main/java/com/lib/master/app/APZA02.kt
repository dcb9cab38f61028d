package com.lib.master.app

import android.annotation.SuppressLint
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.JvmStatic

/**
 * Singleton subclass of APZA00 whose showAmr hex-decodes a string, AES-decrypts the bytes with the
 * private amrID key and returns the result as text. It keeps its own copies of the parser and
 * decrypt step, declares the checked crypto exceptions for Java callers, and repeats the
 * float-array helpers. APAD02.interstitialLoad feeds the output of one showAmr call into a second.
 */
object APZA02 : APZA00() {

    private val amrID: ByteArray =
        byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

    // Parses a hex string into bytes
    private fun startAmr(input: String): ByteArray {
        // len floors the halved length, so "abc" yields a single byte and the trailing character
        // is ignored.
        val len = input.length / 2
        val result = ByteArray(len)
        var i = 0
        while (i < len) {
            result[i] = Integer.valueOf(input.substring(i * 2, i * 2 + 2), 16).toByte()
            i++
        }
        return result
    }

    @SuppressLint("GetInstance")
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    private fun endAmr(input: ByteArray): ByteArray {
        val key = SecretKeySpec(amrID, "AES")
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, key)
        // A ciphertext whose length is not a multiple of the 16-byte block makes doFinal throw
        // IllegalBlockSizeException.
        return cipher.doFinal(input)
    }

    fun normalizeSize(data: FloatArray, maxSize: Float): FloatArray {
        val normalized = FloatArray(data.size)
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
            // An alpha of 1/3 gives weight 0.25, so a constant input of 4 climbs 1, 1.75, 2.3125
            // toward 4.
            filtered[i] = weight * data[i] + (1 - weight) * prev
            prev = filtered[i]
        }
        return filtered
    }

    @JvmStatic
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun showAmr(string: String): String {
        val encrypted = endAmr(startAmr(string))
        // The decrypted bytes become text as UTF-8.
        return String(encrypted)
    }

}
