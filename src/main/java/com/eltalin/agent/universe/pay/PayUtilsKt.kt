/*
 * Provides one shared PayUtils, built on first use under a lock, which Java code reaches through
 * payUtilsOf().
 */
package com.eltalin.agent.universe.pay

import kotlin.LazyThreadSafetyMode

val payUtils: PayUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    PayUtils()
}

@JvmName("payUtilsOf")
fun getPayUtils(): PayUtils = payUtils
