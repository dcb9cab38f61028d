// Stands in for a decoder of the app's hidden strings and decodes nothing: it exists so that APAD03 compiles.
package com.lib.master.app

object APZA03 {

    fun showMp3(string: String): String = string
}
