/*
 * Settings as fourteen nullable Strings, each defaulting to null. Readers must handle any field
 * being absent and must convert values themselves, since none is typed.
 */
package com.eltalin.agent.universe.data.model.bean

data class SysSettingModel(
    var showEPM: String? = null,
    var shareURL: String? = null,
    var supportURL: String? = null,
    var downloadURL: String? = null,
    var pow: String? = null,
    var lvfilepath: String? = null,
    var websitePath: String? = null,
    var purchasePath: String? = null,
    var rdc: String? = null,
    var useWithLimit: String? = null,
    var freePremiumTrial: String? = null,
    var monthlytrial_price: String? = null,
    var yearlytrial_price: String? = null,
    var payType: String? = null
)
