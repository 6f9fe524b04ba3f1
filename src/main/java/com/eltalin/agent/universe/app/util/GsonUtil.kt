/*
 * Holds one Gson, built lazily on first use of GsonUtil.instance.
 */
package com.eltalin.agent.universe.app.util

import com.google.gson.Gson

/** The app's one Gson. */
class GsonUtil private constructor() {

    val gson = Gson()

    companion object {
        val instance by lazy { GsonUtil() }
    }
}
