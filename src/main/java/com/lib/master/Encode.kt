package com.lib.master

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The bundle data file's format: Base64 of a 12-byte IV followed by the AES-256-GCM ciphertext
 * and its 16-byte tag, keyed by the SHA-256 of the key text's UTF-8 bytes.
 */
object Encode {

    /**
     * Throws when the text is not Base64 or the key is wrong (the tag does not match).
     */
    fun decryptStrAndFromBase64(key: String, text: String): String {
        val data = Base64.decode(text, Base64.DEFAULT)
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secret, GCMParameterSpec(128, data, 0, 12))
        return String(cipher.doFinal(data, 12, data.size - 12), Charsets.UTF_8)
    }
}
