/*
 * Serializable, mutable sound entry with an id, a name, a flag and a change number.
 */
package com.syrinex.charging.animation.model

import java.io.Serializable

class AGCA_SoundModel(
    @JvmField var soundID: Int,
    @JvmField var soundName: String,
    var isSoundBoolean: Boolean,
    @JvmField var soundChangeNumber: Int
) : Serializable {


}
