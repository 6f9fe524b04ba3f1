/*
 * Plain data for one entry of LocationCategory.locations. Every field has a default, so
 * LocationModel() can be built with no arguments.
 */
package com.eltalin.agent.universe.data.model.bean

data class LocationModel(
    var categoryName: String = "",
    var categoryNameCn: String = "",
    var locationName: String = "",
    var locationNameCn: String = "",
    var l_info_location: String? = null,
    var trial: Boolean = false,
    var order: Int = 0,
    var host: String = "",
    var ip: String? = null,
    var flag: String = "",
    /** measured latency in ms; null or <= 0 when not reachable */
    var l_time_delay: Long? = null
)
