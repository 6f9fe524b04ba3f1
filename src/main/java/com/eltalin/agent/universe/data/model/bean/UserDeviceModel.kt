/*
 * Plain data holding an id, email, username and OS version, all with defaults.
 */
package com.eltalin.agent.universe.data.model.bean

data class UserDeviceModel(
    var id: String = "",
    var email: String? = null,
    var username: String? = null,
    var osVersion: String? = null
)
