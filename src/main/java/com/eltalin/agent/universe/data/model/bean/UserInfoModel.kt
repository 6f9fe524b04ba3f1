package com.eltalin.agent.universe.data.model.bean

/** The account as registerUser and userLogin return it; stored as JSON under "user". */
data class UserInfoModel(
    var user: User? = null,
    var sessionToken: SessionToken? = null
)

data class SessionToken(
    var id: String? = null,
    /** epoch milliseconds */
    var expiredAt: Long = 0L
)
