// Stands in for the decoder of the app's hidden strings and decodes nothing (shared/PROJECT.md, "Hidden strings").
package com.lib.master.app

object APZDEC {

    /**
     * The content server's base address from the "content.server" setting, without a trailing
     * slash, since callers append "/json/..." and "/app-main-data/...".
     */
    fun showData(pn: String, pack: String, aac: String, amr: String, mp3: String, wav: String): String =
        System.getProperty("content.server", "http://127.0.0.1:8089/").removeSuffix("/")

    // Hands the encoded value on unchanged, as an opaque value the server accepts.
    fun showCode(pn: String, pack: String, code: String): String = code

    // Hands the encoded value on unchanged, as an opaque value the server accepts.
    fun showVersion(pn: String, pack: String, version: String): String = version
}
