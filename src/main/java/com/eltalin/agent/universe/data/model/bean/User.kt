/*
 * Account data carried by UserInfoModel.user. The refer field, when present, nests the referral
 * count and day figures as a Refer.
 */
package com.eltalin.agent.universe.data.model.bean

data class User(
    var id: String = "",
    var email: String? = null,
    var username: String? = null,
    var type: Int = 0,
    var status: Int? = null,
    var groupEmail: String? = null,
    /** epoch milliseconds */
    var expiredAt: Long = 0L,
    var referId: String? = null,
    var refer: Refer? = null
)

data class Refer(
    var referPath: String? = null,
    var referredCount: Int = 0,
    var earnedDays: Double = 0.0,
    var daysPerRefer: Double = 0.0
)
