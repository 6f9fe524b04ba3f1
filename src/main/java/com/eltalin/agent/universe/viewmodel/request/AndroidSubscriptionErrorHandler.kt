/*
 * Callback type taking an AppException; RqPayViewModel passes it to requestNoCheck as the
 * subscription error handler.
 */
package com.eltalin.agent.universe.viewmodel.request

import com.dorrafen.jetpackmvvm.network.AppException

typealias AndroidSubscriptionErrorHandler = (error: AppException) -> Unit
