/*
 * Failure callback for the version check; it takes no action on the exception.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.network.AppException

object VersionCheckError : (AppException) -> Unit {
    override fun invoke(exception: AppException) {

    }
}
