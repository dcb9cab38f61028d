/*
 * Serializable, mutable duration option that holds a number, its display text and an integer
 * image.
 */
package com.syrinex.charging.animation.model

import java.io.Serializable

class AGCA_PlayDurationModel(
    @JvmField var playDurationTime: Int,
    @JvmField var playDurationText: String,
    @JvmField var playDurationImage: Int,
) : Serializable
