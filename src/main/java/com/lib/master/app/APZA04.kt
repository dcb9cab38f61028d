// Stands in for a decoder of the app's hidden strings and decodes nothing: it exists so that APAD04 compiles.
package com.lib.master.app

object APZA04 {

    fun showWav(string: String): String = string
}
