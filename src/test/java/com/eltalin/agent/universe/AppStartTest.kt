/*
 * Checks what App.onCreate leaves behind and what the launcher opens. The first test reads the app
 * singleton, its view models, LoadSir's callbacks and default, the logging flag and the crash
 * handler, then loads tunnels on the app's scope and waits until that has returned. The second
 * resolves the launcher activity through the package manager, runs it with AppHost.launch until it
 * has started the next screen, and checks that its data binding is the one on the content root and
 * shows the logo.
 */
package com.eltalin.agent.universe

import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.dorrafen.jetpackmvvm.ext.util.jetpackMvvmLog
import com.eltalin.agent.universe.acra.CrashReporter
import com.eltalin.agent.universe.app.App
import com.eltalin.agent.universe.app.weight.loadCallBack.EmptyCallback
import com.eltalin.agent.universe.app.weight.loadCallBack.ErrorCallback
import com.eltalin.agent.universe.app.weight.loadCallBack.LoadingCallback
import com.eltalin.agent.universe.databinding.ActivityWelcomeBinding
import com.eltalin.agent.universe.ui.activity.WelcomeActivity
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app starts as a user starts it: the host creates App, then the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appOnCreateRunsToItsEnd() {
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, App.instance)
        // the view models come from the app's own store
        assertSame(App.appViewModel, app.getAppViewModelProvider().get(App.appViewModel.javaClass))
        assertNotNull(App.eventViewModel)
        // The order counts: loading, then error, then empty.
        assertEquals(
            listOf(LoadingCallback::class.java, ErrorCallback::class.java, EmptyCallback::class.java),
            LoadSir.getDefault().callbacks.map { it.javaClass }
        )
        assertEquals(SuccessCallback::class.java, LoadSir.getDefault().defaultCallback)
        assertFalse(jetpackMvvmLog)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashReporter)
        // the backend is made off the main thread, and the tunnel manager then loads its tunnels
        var tunnels: List<Any>? = null
        // tunnels is set only when getTunnels returns, so the wait below also covers the backend
        // being made off the main thread.
        app.scope.launch { tunnels = App.requireTunnelManager().getTunnels() }
        AppHost.runUntil("the tunnel manager's tunnels") { tunnels != null }
        assertNotNull(app.backend)
        // A fresh app has no saved tunnels.
        assertTrue(tunnels!!.isEmpty())
    }

    @Test
    fun launcherIsWelcomeActivityShowingItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.resolveActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        )
        assertEquals(WelcomeActivity::class.java.name, launcher!!.activityInfo.name)

        // launch waits for WelcomeActivity to start its next screen, which needs the server
        // address and emptied shared state that useServer sets.
        AppHost.useServer()
        val activity = AppHost.launch(WelcomeActivity::class.java).first
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        // The binding is looked up from the first child of the content view, the layout the
        // activity set.
        val binding = DataBindingUtil.getBinding<ActivityWelcomeBinding>(root)
        assertSame(activity.mDatabind, binding)
        // isShown is true only if the logo and all its parents are visible.
        assertTrue(binding!!.logoImage.isShown)
    }
}
