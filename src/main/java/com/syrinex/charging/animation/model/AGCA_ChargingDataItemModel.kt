/*
 * Stores the size, color and font family of the clock, date, battery and battery-state text for
 * one charging screen, with every value kept as a String. JvmField turns each property into a
 * plain public field for Java code, and Serializable lets the whole object be passed at once.
 */
package com.syrinex.charging.animation.model

import java.io.Serializable
import kotlin.jvm.JvmField

class AGCA_ChargingDataItemModel constructor(
    @JvmField var chargingID: Int,
    @JvmField var chargingName: String,
    @JvmField var clockFontSize: String, @JvmField var clockFontColor: String, @JvmField var clockFontFamily: String,
    @JvmField var dateFontSize: String, @JvmField var dateFontColor: String, @JvmField var dateFontFamily: String,
    @JvmField var batteryFontSize: String, @JvmField var batteryFontColor: String, @JvmField var batteryFontFamily: String,
    @JvmField var batteryStateFontSize: String, @JvmField var batteryStateFontColor: String, @JvmField var batteryStateFontFamily: String
) : Serializable
