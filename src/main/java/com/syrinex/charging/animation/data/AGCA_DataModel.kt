/*
 * Holds one response: the list of category entries plus its message string.
 */
package com.syrinex.charging.animation.data

import com.syrinex.charging.animation.model.AGCA_CategoryDataModel

data class AGCA_DataModel(val data: List<AGCA_CategoryDataModel>, val message: String)
