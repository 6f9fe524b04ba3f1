/*
 * The location list as categories, each holding its LocationModel entries. Both lists default to
 * empty.
 */
package com.eltalin.agent.universe.data.model.bean

data class VirtualLocationListModel(var categories: List<LocationCategory> = emptyList())

data class LocationCategory(
    var categoryName: String = "",
    var locations: List<LocationModel> = emptyList()
)
