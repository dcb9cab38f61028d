/*
 * Immutable parcelable group holding one category's id and name with its list of charging entries.
 */
package com.syrinex.charging.animation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AGCA_DataModel(
    val category_id: Int,
    val category_name: String,
    val chargingData: List<AGCA_CategoryDataModel>
):Parcelable
