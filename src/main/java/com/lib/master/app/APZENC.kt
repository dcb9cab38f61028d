// Stands in for a decoder of the app's hidden strings and decodes nothing: it exists so that APAD01-04 compile.
package com.lib.master.app

object APZENC {

    fun loadAds(string: String): String = string
}
