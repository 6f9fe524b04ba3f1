package com.eltalin.agent.universe

import android.app.Activity
import android.content.Intent
import android.os.Looper
import apiserver.ApiServer
import com.eltalin.agent.universe.app.App
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.app.eventViewModel
import com.eltalin.agent.universe.vpn.testSpeed.TestSpeedUtils
import dialog.DialogHolder
import com.tencent.mmkv.MMKV
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the tests need of the host: the API server stand-in and a main looper that runs. */
object AppHost {

    val kv: MMKV get() = MMKV.mmkvWithID("leap_vpn")

    /**
     * Points the app at the API server stand-in, through the setting that the app reads. Robolectric
     * makes a new App for each test in one JVM, but the app's process-wide singletons (the lazy
     * view models of AppKt, the speed test, the loading dialog) stay: they are handed to the new
     * App emptied, as a new process would have them.
     */
    fun useServer() {
        App.appViewModel = appViewModel.apply {
            userInfoLiveData.value = null
            locationLiveData.value = null
            privateKeyLiveData.value = null
            tunnelLiveData.value = null
            speedTestLiveData.value = null
        }
        App.eventViewModel = eventViewModel
        TestSpeedUtils.manager.isStarted = false
        TestSpeedUtils.manager.dispatcher.runningTasks.clear()
        TestSpeedUtils.manager.dispatcher.readyTasks.clear()
        DialogHolder.loadingDialog = null
        kv.encode("key_base_url", ApiServer.shared().baseUrl())
    }

    /** Lets the main looper run, in steps of 100 ms of its clock, until done() or 30 s have passed. */
    fun runUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Starts activity as the launcher would and runs it until it starts the next activity and the
     * location speed test that it started has ended, so that no work of it is left for a later test.
     */
    fun <A : Activity> launch(activity: Class<A>): Pair<A, Intent> {
        val started = Robolectric.buildActivity(activity).setup().get()
        var next: Intent? = null
        runUntil("${activity.simpleName} to start the next screen") {
            next = shadowOf(started).nextStartedActivity
            next != null
        }
        runUntil("the speed test to end") { !TestSpeedUtils.manager.isStarted }
        return started to next!!
    }
}
