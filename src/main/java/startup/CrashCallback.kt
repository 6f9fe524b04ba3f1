package startup

import android.util.Log
import com.eltalin.agent.universe.app.App
import java.io.File

/** Gets each crash report of an earlier run and writes it to the app's log. */
class CrashCallback(private val app: App) : (File) -> Unit {

    override fun invoke(report: File) {
        Log.e(app.packageName, "crash report ${report.name}:\n" + report.readText())
    }
}
