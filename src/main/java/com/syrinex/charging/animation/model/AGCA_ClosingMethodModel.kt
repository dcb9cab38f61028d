/*
 * Bundles an Int tap value, a text and an Int image into one Serializable object with public JVM
 * fields.
 */
package com.syrinex.charging.animation.model

import java.io.Serializable
import kotlin.jvm.JvmField

class AGCA_ClosingMethodModel constructor(
    @JvmField
    var closingMethodTap: Int, @JvmField var closingMethodText: String, @JvmField var closingMethodImage: Int
) : Serializable
