/*
 * Mutable record of a music id and name with an integer path, and it is neither Serializable nor
 * Parcelable.
 */
package com.syrinex.charging.animation.model

class AGCA_MusicModel(
    var id: Int,
    @JvmField var musicName: String,
    @JvmField var musicPath:         Int,
)
