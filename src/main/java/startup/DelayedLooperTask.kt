package startup

import com.eltalin.agent.universe.acra.CrashReporter
import com.eltalin.agent.universe.app.App

/** Runs once the app has settled: removes the crash folder when no report is left in it. */
class DelayedLooperTask : Runnable {

    override fun run() {
        val dir = CrashReporter.reportDir(App.instance)
        if (dir.list()?.isEmpty() == true) dir.delete()
    }
}
