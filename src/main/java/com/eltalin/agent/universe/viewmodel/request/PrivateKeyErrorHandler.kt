/*
 * Callback type with one AppException parameter and no result, the error counterpart of
 * PrivateKeySuccessHandler.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.dorrafen.jetpackmvvm.network.AppException

typealias PrivateKeyErrorHandler = (error: AppException) -> Unit
