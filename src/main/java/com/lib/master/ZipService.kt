/*
 * Downloads a zip archive from a URL into a cache folder, extracts it on a background thread into
 * a second cache folder named after the archive, and reports the result through Callback. The
 * password overload builds both the archive password and a data-file password by appending the
 * same suffix, derived from lastKey, to the caller's strings. After extraction it decodes
 * data.lock into data.txt. downloadId is shared across calls so that a running download is
 * cancelled before a new one starts.
 */
package com.lib.master

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.lib.master.downloader.DownloaderError
import com.lib.master.downloader.DownloaderService
import com.lib.master.downloader.DownloaderStatus
import com.lib.master.downloader.OnDownloadListener
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class ZipService : AppCompatActivity() {
    /**
     * Id returned by the most recent download start. It is 0 until the first call and is
     * overwritten by each later call.
     */
    private var downloadId: Int = 0
    /**
     * Passed through showAcc twice, so the first decryption must itself produce an even-length hex
     * string.
     */
    private val lastKey =
        "51F15EE136FD47DE72D8F9F245A473E2FBC912F98440CE6272467BD433BF79623CC44D072C31F8B8A711E9E4A05C9A0F6A9F7C3B371F104491CE9867CA742E4FA9B037CE21DEF718CCB5458501B9531B"
    // 16-byte AES key used to unwrap lastKey
    private val accID = ByteArray(16)



    /**
     * Returns cacheDir/.zip_data and creates it if it is missing. Downloaded archives are written
     * here.
     */
    private fun getZipFolderPath(context: Context): File {
        val assetsFolder = File(context.cacheDir, ".zip_data")
        if (!assetsFolder.exists()) {
            assetsFolder.mkdirs()
        }
        return assetsFolder
    }

    /**
     * Returns cacheDir/.new_data, the parent of each extracted folder, creating it if needed.
     */
    fun getNewFolderPath(context:Context): File{
        val assetsFolder = File(context.cacheDir, ".new_data")
        if (!assetsFolder.exists()) {
            assetsFolder.mkdirs()
        }
        return  assetsFolder
    }

    interface Callback {
        fun onSuccess()
        fun onError()
    }

    // Parses a hex string into raw bytes
    private fun startAcc(string: String): ByteArray {
        // Each output byte comes from two hex characters, so "4AFF" yields 0x4A then 0xFF, which
        // is stored as -1 by toByte. An odd trailing character is ignored, and a non-hex pair
        // throws NumberFormatException.
        val bArr = ByteArray(string.length / 2)
        for (i in bArr.indices) {
            val index = i * 2
            bArr[i] = string.substring(index, index + 2).toInt(16).toByte()
        }
        return bArr
    }

    // Decrypts a hex-encoded AES ciphertext into a UTF-8 string
    private fun showAcc(string: String): String {
        // String(bytes) decodes with the platform default charset.
        val decryptedBytes = endAcc(startAcc(string))
        return String(decryptedBytes)
    }

    @SuppressLint("GetInstance")
    private fun endAcc(data: ByteArray): ByteArray {
        val aesKey = SecretKeySpec(accID, "AES")
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, aesKey)
        // doFinal throws if the input length or padding does not fit the cipher.
        return cipher.doFinal(data)
    }

    fun startDownloadService(context: Context?, url: String?, callback: Callback?) {
        // The non-null assertions sit outside the try, so a null context or url throws to the
        // caller and no callback is invoked.
        val zipFolderPath = getZipFolderPath(context!!)
        // Takes the text after the last '/', so ".../pack.v2.zip" gives "pack.v2.zip".
        val zipFileName = url!!.substring(url.lastIndexOf('/') + 1)
        val zipFile = File(zipFolderPath, zipFileName)

        try {
            zipFile.mkdirs()
            // Only the previous id is checked, but cancelAll then stops every other download as
            // well.
            if (DownloaderService.getStatus(downloadId) == DownloaderStatus.RUNNING) {
                DownloaderService.cancel(downloadId)
                DownloaderService.cancelAll()
            }
            // The new id is stored so that the next call can cancel this download.
            downloadId = DownloaderService
                .download(url, getZipFolderPath(context).absolutePath, zipFile.name)
                .setTag(1).build().setOnProgressListener {
                }.start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        val name = url.substring(url.lastIndexOf('/') + 1)
                        // For "pack.v2.zip" the parts are pack, v2 and zip, so the folder is
                        // "pack". A name like ".zip" gives an empty first part, and files are then
                        // extracted directly into .new_data.
                        val nameParts = name.split(".").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val output = File(getNewFolderPath(context), nameParts[0])
                        // A new single-thread executor is created for each completed download and
                        // is shut down in each branch after its callback is posted.
                        val executor = Executors.newSingleThreadExecutor()
                        executor.execute {
                            try {
                                ZipFile(zipFile).extractAll(output.absolutePath)
                                zipFile.delete()
                                // runOnUiThread posts the callback to the main thread, away from
                                // the extraction worker.
                                runOnUiThread { callback!!.onSuccess() }
                                executor.shutdown()
                            } catch (e: ZipException) {
                                runOnUiThread { callback!!.onError() }
                                executor.shutdown()
                            }

                        }
                    }

                    override fun onError(error: DownloaderError) {
                        // Called directly here, without runOnUiThread.
                        callback!!.onError()
                    }

                })
        } catch (_: Exception) {
            // Catches exceptions thrown while the download is being set up or started.
            callback!!.onError()
        }
    }

    fun startDownloadService(
        context: Context?,
        url: String?,
        zipPassword: String?,
        dataPassword: String?,
        callback: Callback?
    ) {
        val zipFolderPath = getZipFolderPath(context!!)
        val zipFileName = url!!.substring(url.lastIndexOf('/') + 1)
        val zipFile = File(zipFolderPath, zipFileName)

        // Both passwords get the same suffix. It is computed before the try, so a decryption
        // failure throws to the caller instead of reaching onError.
        val zipPass = zipPassword!!.plus(
            showAcc(
                showAcc(
                    lastKey
                )
            )
        )
        val dataPass = dataPassword!!.plus(showAcc(showAcc(lastKey)))
        try {
            zipFile.mkdirs()
            if (DownloaderService.getStatus(downloadId) == DownloaderStatus.RUNNING) {
                DownloaderService.cancel(downloadId)
                DownloaderService.cancelAll()
            }
            downloadId = DownloaderService.download(
                url,
                getZipFolderPath(context).absolutePath,
                zipFile.name
            ).setTag(1).build().setOnProgressListener {
            }.start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    val name = url.substring(url.lastIndexOf('/') + 1)
                    val nameParts = name.split(".").dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val output = File(getNewFolderPath(context), nameParts[0])
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute {
                        try {
                            // Shadows the outer String with the char array that zip4j expects.
                            val zipPass = zipPass.toCharArray()
                            ZipFile(zipFile, zipPass).extractAll(output.absolutePath)
                            // Decoding is attempted only when the archive file is still present
                            // after extraction; otherwise onError is reported.
                            if (zipFile.exists()) {
                                // decodeDataFile runs on the main thread. The executor shutdown
                                // and archive deletion that follow do not wait for it.
                                runOnUiThread { decodeDataFile(dataPass, output.absolutePath, callback!!) }
                                executor.shutdown()
                                zipFile.delete()
                            } else {
                                runOnUiThread { callback!!.onError() }
                                executor.shutdown()
                            }

                        } catch (e: ZipException) {
                            runOnUiThread { callback!!.onError() }
                            executor.shutdown()
                        }
                    }

                }

                override fun onError(error: DownloaderError) {
                    callback!!.onError()
                }

            })
        } catch (_: Exception) {
            callback!!.onError()
        }

    }

    /**
     * Joins the lines of data.lock without separators, so line breaks in the stored text are
     * dropped before it is passed to Encode. Any exception, including a missing data.lock, ends in
     * onError.
     */
    fun decodeDataFile(key: String, path: String, callback: Callback) {
        val lockFile = File(path, "data.lock")
        val decodeFile = File(path, "data.txt")
        try {
            val reader = BufferedReader(FileReader(lockFile))
            val stringBuilder = StringBuilder()
            val writer: FileWriter
            var line: String?
            line = reader.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = reader.readLine()
            }
            reader.close()
            val output = Encode.decryptStrAndFromBase64(key, stringBuilder.toString())
            // data.txt is created or overwritten in the same extracted folder.
            writer = FileWriter(decodeFile)
            writer.use {
                writer.append(output)
                writer.flush()
            }
            // data.lock is deleted only after data.txt has been written, so a failed write leaves
            // the lock file in place.
            lockFile.delete()
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onError()
        }
    }

}
