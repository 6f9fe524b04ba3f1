package startup

import com.eltalin.agent.universe.acra.AcraSettings
import com.eltalin.agent.universe.acra.CrashReporter
import com.eltalin.agent.universe.app.App

/** First task on the main looper: hands the crash reports of earlier runs to the crash callback and removes them. */
class MainLooperTask : Runnable {

    override fun run() {
        val reports = CrashReporter.reportDir(App.instance).listFiles() ?: return
        reports.sortedBy { it.name }.forEach { report ->
            AcraSettings.crashCallback?.invoke(report)
            report.delete()
        }
    }
}
