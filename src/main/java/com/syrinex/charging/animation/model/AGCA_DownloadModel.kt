/*
 * Serializable, mutable holder of four strings for an animation's name and type and its thumbnail
 * with that thumbnail's type.
 */
package com.syrinex.charging.animation.model

import java.io.Serializable

class AGCA_DownloadModel(
    @JvmField var animationName: String,
    @JvmField var animationThumbnailType: String,
    @JvmField var animationThumbnail: String,
    @JvmField var animationType: String,
) : Serializable
