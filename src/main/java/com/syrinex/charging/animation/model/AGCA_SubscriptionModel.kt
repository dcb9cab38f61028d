/*
 * Serializable, mutable description of one subscription offer: numeric and app ids, a code, four
 * title lines, primary, status and type strings, a text price and a trial flag, all exposed to
 * Java through generated getters and setters.
 */
package com.syrinex.charging.animation.model

import java.io.Serializable

class AGCA_SubscriptionModel(
    var subscriptionId:Int,
    var appId:String,
    var subscriptionCode:String,
    var subscriptionTitleOne:String,
    var subscriptionTitleTwo:String,
    var subscriptionTitleThree:String,
    var subscriptionTitleFour:String,
    var subscriptionPrimary:String,
    var subscriptionStatus:String,
    var subscriptionType:String,
    var price:String,
    var isTrialCheck:Boolean
):Serializable
