@file:JvmName("AppKt")

package com.eltalin.agent.universe.app

import com.eltalin.agent.universe.app.event.AppViewModel
import com.eltalin.agent.universe.app.event.EventViewModel

/**
 * Both globals read App's instances on first access only and cache them afterwards.
 */
val appViewModel: AppViewModel by lazy { App.appViewModel }

/** The function form that Kotlin callers use; Java reaches the property getter of that name. */
@JvmName("appViewModelOf")
fun getAppViewModel(): AppViewModel = appViewModel

val eventViewModel: EventViewModel by lazy { App.eventViewModel }
