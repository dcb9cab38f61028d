/*
 * Stateless helpers that fire view, email and share intents, convert between density-independent
 * values and pixels, and derive a cache path from a URL's file name.
 */
package com.lib.master

import android.content.Context
import android.content.Intent
import android.net.Uri

class Utils {
    // Open URL
    fun openUrl(context: Context, url: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // Unit Converter
    fun sdpToPx(context: Context, value: Int?): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds the result; with density 2.75 and value 10, 27.5
        // plus 0.5 gives 28. A null value throws.
        return (value!! * scale + 0.5f).toInt()
    }

    fun pxToSdp(context: Context, value: Int?): Int {
        val scale = context.resources.displayMetrics.density
        // It is the inverse of sdpToPx: 28 / 2.75 is about 10.18, and adding 0.5 and truncating
        // gives 10.
        return (value!! / scale + 0.5f).toInt()
    }

    // Cache
    fun getCacheFolderPath(context: Context, fileUrl: String): String {
        // With no "/", lastIndexOf returns -1, so the whole string is kept.
        val filename = fileUrl.substring(fileUrl.lastIndexOf('/') + 1)
        // Keeps the text before the first dot, so "a/photo.v2.jpg" yields "photo".
        val strings = filename.split("[.]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return context.cacheDir.path + "/.new_data/" + strings[0]
    }

    // Send Feedback
    fun sendFeedback(
        context: Context,
        email: String?,
        emailTitle: String,
    ) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        // EXTRA_EMAIL takes an array of addresses, not a single string.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, emailTitle)
        intent.putExtra(Intent.EXTRA_TEXT, "Dear Developer, ")
        context.startActivity(Intent.createChooser(intent, null))
    }

    // Share App
    fun shareApp(
        context: Context,
        shareTitle: String,
        shareDescription: String,
        shareUrl: String,
    ) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        // The asterisks wrap the title and URL, so "App", "Nice", "u" gives "*App* \nNice
        // \n\n*u*".
        intent.putExtra(
            Intent.EXTRA_TEXT, "*" + shareTitle + "* \n" + shareDescription + " \n\n*" + shareUrl + "*"
        )
        context.startActivity(Intent.createChooser(intent, null))
    }
}
