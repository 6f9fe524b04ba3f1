package com.eltalin.agent.universe.acra

import java.io.File

/** Crash-report settings: the handler reports are handed on to, and the app's own hooks. */
object AcraSettings {

    /** The uncaught-exception handler that was in place before the reporter; it gets every crash after us. */
    val client: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    var appInfoProvider: (() -> String)? = null

    var crashCallback: ((File) -> Unit)? = null
}
