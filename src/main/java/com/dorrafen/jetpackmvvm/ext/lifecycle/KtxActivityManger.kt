package com.dorrafen.jetpackmvvm.ext.lifecycle

import android.app.Activity

/** The activities that are created and not yet destroyed, oldest first. */
object KtxActivityManger {

    val activities = mutableListOf<Activity>()

    fun pushActivity(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    fun popActivity(activity: Activity) {
        activities.remove(activity)
    }
}
