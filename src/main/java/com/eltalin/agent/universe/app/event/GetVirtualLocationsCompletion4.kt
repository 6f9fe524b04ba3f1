package com.eltalin.agent.universe.app.event

import com.dorrafen.jetpackmvvm.network.AppException

/**
 * Error counterpart: passes each AppException to the given callback unchanged.
 */
class GetVirtualLocationsCompletion4(
	private val error: (AppException) -> Unit,
) : (AppException) -> Unit {
	override operator fun invoke(it: AppException) {
		error(it)
	}
}
