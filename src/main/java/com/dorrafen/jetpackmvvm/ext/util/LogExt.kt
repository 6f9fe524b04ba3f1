package com.dorrafen.jetpackmvvm.ext.util

import android.util.Log

/** Whether logd writes to the log. */
var jetpackMvvmLog = true

fun String.logd(tag: String = "JetpackMvvm") {
    if (jetpackMvvmLog) Log.d(tag, this)
}

fun logd(msg: String?) {
    msg.toString().logd()
}
