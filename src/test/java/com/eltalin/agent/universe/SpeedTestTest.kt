package com.eltalin.agent.universe

import com.eltalin.agent.universe.app.App
import com.eltalin.agent.universe.data.model.bean.LocationModel
import com.eltalin.agent.universe.data.model.bean.User
import com.eltalin.agent.universe.data.model.bean.UserInfoModel
import com.eltalin.agent.universe.data.model.localbean.TestSpeedResult
import com.eltalin.agent.universe.ui.activity.WelcomeActivity
import com.eltalin.agent.universe.vpn.testSpeed.TestSpeedUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The locations of the API server and their latency test, sorted as sortLocationModelList says. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {

    /** The mode entries that the sort puts first have no location name. */
    private fun isMode(location: LocationModel) = location.locationName.isEmpty()

    @Before
    fun setUp() = AppHost.useServer()

    private fun sorted(vararg locations: LocationModel): List<LocationModel> {
        App.appViewModel.speedTestLiveData.value = null
        TestSpeedUtils.sortLocationModelList(locations.toList())
        AppHost.runUntil("the sorted list") { App.appViewModel.speedTestLiveData.value != null }
        return App.appViewModel.speedTestLiveData.value!!.locations
    }

    private fun location(host: String, delay: Long?, trial: Boolean = false, order: Int = 9) =
        LocationModel(categoryName = host, host = host, ip = "127.0.0.1", trial = trial, order = order, l_time_delay = delay)

    private fun delay(location: LocationModel) = location.l_time_delay?.takeIf { it > 0 } ?: 3000L

    @Test
    fun firstStartTestsEveryLocationOfTheServerAndCachesTheSortedList() {
        AppHost.launch(WelcomeActivity::class.java)
        AppHost.runUntil("the speed test") { App.appViewModel.speedTestLiveData.value != null }

        val result = App.appViewModel.speedTestLiveData.value!!.locations
        val real = result.filterNot(::isMode)
        // every location but the "optimal" one, each reached on this machine
        assertEquals(
            listOf("ca-1", "de-1", "hk-1", "jp-1", "jp-game-1", "sg-1", "uk-1", "us-1", "us-2", "us-stream-1"),
            real.map { it.host }.sorted()
        )
        assertTrue(real.all { it.l_time_delay!! > 0 })
        assertEquals(real.sortedBy { it.l_time_delay }, real)
        // the mode entries come first, none made from the "optimal" host, named after the server's
        // first three locations
        assertEquals(result.indexOfFirst { !isMode(it) }, result.count(::isMode))
        assertTrue(result.none { it.host == "optimal" })
        val names = mapOf("Auto" to "智能优选", "Streaming" to "流媒体", "Gaming" to "游戏")
        assertTrue(result.filter(::isMode).all { names[it.categoryName] == it.categoryNameCn })
        val cached = Gson().fromJson(AppHost.kv.decodeString("key_location_list_sort"), TestSpeedResult::class.java)
        assertEquals(result, cached.locations)
    }

    @Test
    fun modeEntriesLeadAndLocationsFollowByDelayWithUnreachedOnesLast() {
        val list = sorted(
            location("a", null), location("b", 0), location("c", 120), location("d", 50, trial = true), location("optimal", 10)
        )
        // A user limited to trials gets Auto from the fastest trial location. The "optimal"
        // placeholder is dropped, and streaming and gaming copy the fastest of the others.
        assertEquals(listOf("Auto", "Streaming", "Gaming", "d", "c", "a", "b"), list.map { it.categoryName })
        assertTrue(list.take(3).all { it.host == "d" })
        // null and 0 count as 3000 ms and keep their order
        assertEquals(list.drop(3).sortedBy(::delay), list.drop(3))
        // with no trial location Auto copies the fastest one
        assertEquals(listOf("y", "y", "y", "y", "x"), sorted(location("x", 80), location("y", 40)).map { it.host })

        // special users (types 2 and 3) get Optimal from the fastest location
        AppHost.kv.encode("user", Gson().toJson(UserInfoModel(User(id = "u", type = 2))))
        val special = sorted(location("x", 80), location("y", 40))
        assertEquals(listOf("Optimal", "Streaming", "Gaming", "y", "x"), special.map { it.categoryName })
        assertTrue(special.take(3).all { it.host == "y" })
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun inChinaAHongKongLocationIsTheOptimalOne() {
        val list = sorted(location("us-1", 20, trial = true), location("hk-1", 90, order = 3), location("hk-2", 30, order = 1))
        // the first "hk-" location with an order above 2 is the head, and streaming and gaming copy it
        assertEquals(listOf("hk-1", "hk-1", "hk-1"), list.take(3).map { it.host })
    }
}
