/*
 * Holds one lazily created HttpRequestManger, built under a lock, and exposes it to Java callers
 * as httpRequestMangerOf.
 */
package com.eltalin.agent.universe.app.network

import kotlin.LazyThreadSafetyMode

val httpRequestManger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    HttpRequestManger()
}

@JvmName("httpRequestMangerOf")
fun getHttpRequestManger(): HttpRequestManger = httpRequestManger
