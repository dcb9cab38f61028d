/*
 * Describes one animation entry; Parcelize generates its Parcelable code so it can travel in a
 * Bundle. Note that is_premium is a String while is_music is a Boolean.
 */
package com.syrinex.charging.animation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AGCA_CategoryDataModel(
    val charging_id: Int,
    val charging_name: String,
    val charging_thumbnail: String,
    val charging_bundle: String,
    val charging_type: String,
    val is_premium: String,
    val is_music: Boolean
) : Parcelable
