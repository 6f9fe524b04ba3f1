package com.eltalin.agent.universe.app.event

import com.dorrafen.jetpackmvvm.network.AppException

/**
 * Wraps an error callback as a function object; invoking it passes the AppException straight
 * through.
 */
class SpeedTestLocationsErrorHandler(
	private val error: (AppException) -> Unit,
) : (AppException) -> Unit {
	override operator fun invoke(it: AppException) {
		error(it)
	}
}
