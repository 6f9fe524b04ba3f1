package startup

import android.os.Build
import com.eltalin.agent.universe.app.App

/** What a crash report says of the app and the device. */
class AppInfoProvider(private val app: App) : () -> String {

    override fun invoke(): String {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        return "${app.packageName} ${info.versionName} (${info.versionCode}), Android ${Build.VERSION.RELEASE}, ${Build.MODEL}"
    }
}
