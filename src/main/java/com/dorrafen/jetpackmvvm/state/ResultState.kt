/*
 * Three request states. Loading and Error are typed Nothing, so they fit any ResultState<T>.
 */
package com.dorrafen.jetpackmvvm.state

import com.dorrafen.jetpackmvvm.network.AppException

sealed class ResultState<out T> {
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
