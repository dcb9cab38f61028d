/*
 * Parcelable top-level wrapper that pairs a list of category models with a message string.
 */
package com.syrinex.charging.animation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AGCA_MainModel(
    val data: List<AGCA_DataModel>,
    val message: String
):Parcelable
