package com.eltalin.agent.universe.app

import com.eltalin.agent.universe.app.event.AppViewModel
import com.eltalin.agent.universe.app.event.EventViewModel

/**
 * Both globals read App's instances on first access only and cache them afterwards.
 */
val appViewModel: AppViewModel by lazy { App.appViewModelInstance }

val eventViewModel: EventViewModel by lazy { App.eventViewModelInstance }
