package com.eltalin.agent.universe.acra

import android.app.Application
import java.io.File

/**
 * Records each uncaught exception, with the app information, as a file in `crash/`, then hands it
 * on to the handler that was there before.
 */
class CrashReporter(app: Application) : Thread.UncaughtExceptionHandler {

    companion object {
        fun reportDir(app: Application) = File(app.filesDir, "crash")
    }

    private val dir = reportDir(app)

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, error: Throwable) {
        try {
            dir.mkdirs()
            File(dir, "${System.currentTimeMillis()}.txt").writeText(
                (AcraSettings.appInfoProvider?.invoke() ?: "") + "\nthread: ${thread.name}\n" + error.stackTraceToString()
            )
        } finally {
            AcraSettings.client?.uncaughtException(thread, error)
        }
    }
}
