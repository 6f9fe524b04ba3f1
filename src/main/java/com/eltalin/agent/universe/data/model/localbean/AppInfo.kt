package com.eltalin.agent.universe.data.model.localbean

import android.graphics.drawable.Drawable

/** An installed app as the per-app proxy list shows it. */
data class AppInfo(val appName: String, val packageName: String, val appIcon: Drawable?)
