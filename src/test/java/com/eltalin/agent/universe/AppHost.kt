package com.eltalin.agent.universe

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.eltalin.agent.universe.app.App
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.app.eventViewModel
import com.eltalin.agent.universe.databinding.FragmentMeBindingImpl
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.eltalin.agent.universe.ui.activity.WelcomeActivity
import com.eltalin.agent.universe.ui.fragment.HomeFragment
import com.eltalin.agent.universe.ui.fragment.MeFragment
import com.eltalin.agent.universe.vpn.testSpeed.TestSpeedUtils
import dialog.DialogHolder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.UUID

/** What the tests need of the host: the API server stand-in and a main looper that runs. */
object AppHost {

    val kv: MMKV get() = MMKV.mmkvWithID("leap_vpn")

    /**
     * Points the app at the API server stand-in, through the setting that the app reads. Robolectric
     * makes a new App for each test in one JVM, but the app's process-wide singletons (the lazy
     * view models of AppKt, the speed test, the loading dialog, the tunnel's host) stay: they are
     * handed to the new App emptied, as a new process would have them.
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
        HomeFragment.tunnelHost = null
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

    /** Registers this device as a first start does, with the guide done, then starts MainActivity. */
    fun startMain(): ActivityController<MainActivity> {
        launch(WelcomeActivity::class.java)
        kv.encode("first", false)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** The screen shown in the navigation host of an activity. */
    fun FragmentActivity.screen(host: Int = R.id.host_fragment): Fragment =
        supportFragmentManager.findFragmentById(host)!!.childFragmentManager.primaryNavigationFragment!!

    /** Page [index] of the main screen's pager: 0 connect, 1 statistics, 2 pay, 3 me. */
    fun MainActivity.page(index: Int): Fragment = screen().childFragmentManager.findFragmentByTag("f$index")!!

    /** Taps a view as a user would: a tap or navigation within 500 ms of the last one is dropped. */
    fun tap(view: View) {
        Thread.sleep(600)
        view.performClick()
    }

    /** Taps the Me tab: the Me page's binding. */
    fun MainActivity.me(): FragmentMeBindingImpl {
        tap(findViewById<View>(R.id.navigation_me)!!)
        return (page(3) as MeFragment).mDatabind as FragmentMeBindingImpl
    }

    /** The screen of the navigation host once it is an F with its view. */
    inline fun <reified F> MainActivity.opened(what: String): F {
        runUntil(what) { screen() is F && !screen().isRemoving && screen().view != null }
        return screen() as F
    }

    /** Back, as a user presses it after reading the screen: a navigation within 500 ms of the last one is dropped. */
    fun MainActivity.back() {
        Thread.sleep(600)
        onBackPressedDispatcher.onBackPressed()
    }

    /** The row at [position] of a list, scrolled to and laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        runUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun <A : Activity> ActivityController<A>.close() {
        pause().stop().destroy()
    }

    /** A call to the API server stand-in as another client, with the session token given; the JSON answer. */
    fun call(method: String, path: String, body: String?, token: String? = null): JsonObject {
        val request = Request.Builder().url(ApiServer.shared().baseUrl() + path)
            .method(method, body?.let { RequestBody.create(MediaType.parse("application/json"), it) })
        token?.let { request.header("Authorization", "Bearer $it") }
        OkHttpClient().newCall(request.build()).execute().use {
            return JsonParser.parseString(it.body()!!.string()).asJsonObject
        }
    }

    /** Another account registered on the server: its user id and session token. */
    fun otherAccount(): Pair<String, String> {
        val session = call("POST", "registerUser", """{"email":"other-${UUID.randomUUID()}","password":"secret"}""")
        return session["user"].asJsonObject["id"].asString to session["sessionToken"].asJsonObject["id"].asString
    }
}
