package com.eltalin.agent.universe.app.event

import com.eltalin.agent.universe.data.model.bean.VirtualLocationListModel

/**
 * Wraps a success callback as a function object; invoking it hands the VirtualLocationListModel
 * straight to that callback.
 */
class SpeedTestLocationsSuccessHandler(
	private val success: (VirtualLocationListModel) -> Unit,
) : (VirtualLocationListModel) -> Unit {
	override operator fun invoke(it: VirtualLocationListModel) {
		success(it)
	}
}
