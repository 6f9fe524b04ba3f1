/*
 * Wraps an AppException callback as a function object that forwards each exception unchanged.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.dorrafen.jetpackmvvm.network.AppException

class CheckVersionErrorHandler(private val error: (AppException) -> Unit) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        error(it)
    }
}
