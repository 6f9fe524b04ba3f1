/*
 * Failure callback for the user request; it takes no action on the exception.
 */
package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.network.AppException

object UserError : (AppException) -> Unit {
    override fun invoke(exception: AppException) {

    }
}
