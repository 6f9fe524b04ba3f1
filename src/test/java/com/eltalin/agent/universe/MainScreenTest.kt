package com.eltalin.agent.universe

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.eltalin.agent.universe.AppHost.close
import com.eltalin.agent.universe.AppHost.opened
import com.eltalin.agent.universe.AppHost.page
import com.eltalin.agent.universe.AppHost.screen
import com.eltalin.agent.universe.app.App
import com.eltalin.agent.universe.data.model.bean.LocationModel
import com.eltalin.agent.universe.data.model.localbean.TestSpeedResult
import com.eltalin.agent.universe.databinding.FragmentStatisticsBindingImpl
import com.eltalin.agent.universe.ui.activity.MainActivity
import com.eltalin.agent.universe.ui.fragment.ChooseProxyFragment
import com.eltalin.agent.universe.ui.fragment.HomeFragment
import com.eltalin.agent.universe.ui.fragment.MainFragment
import com.eltalin.agent.universe.ui.fragment.StatisticsFragment
import com.google.gson.Gson
import com.wireguard.android.backend.Tunnel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/** The main screen as the app starts it: its tabs, connecting with the chosen location, and statistics. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() = AppHost.useServer()

    /** MainActivity once its connect page has taken the default location. */
    private fun startMain() = AppHost.startMain().also {
        // connect and the chooser both work from this location, so every test waits for it first.
        AppHost.runUntil("a default location") { App.appViewModel.locationLiveData.value != null }
    }

    private fun home(main: MainActivity) = main.page(0) as HomeFragment

    private fun tunnel() = App.appViewModel.tunnelLiveData.value

    /**
     * The first peer's endpoint as "host:port"; the tests split it at ':'.
     */
    private fun endpoint() = tunnel()!!.config!!.peers[0].endpoint

    /** Taps the connect toggle, gives the system's VPN consent, and waits for the tunnel to come up. */
    private fun connect(main: MainActivity) {
        AppHost.tap(home(main).mDatabind.toggleSwitch)
        // The toggle asks for consent with startActivityForResult; the test takes that request and
        // answers it with RESULT_OK, as a user accepting.
        val consent = shadowOf(main).nextStartedActivityForResult
        // A null prepare result means consent is already given, so later consent checks pass too.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null)
        AppHost.runUntil("the tunnel to come up") { tunnel()?.state == Tunnel.State.UP }
    }

    @Test
    fun tabsShowTheirPagesAndASecondBackLeaves() {
        val main = startMain()
        val pager = (main.get().screen() as MainFragment).mDatabind.viewPager
        // Each pair is a tab and the pager index it shows; the last goes back to page 0 before the
        // back presses.
        for ((item, page) in listOf(R.id.navigation_phone to 1, R.id.navigation_me to 3, R.id.navigation_pc to 0)) {
            main.get().findViewById<View>(item)!!.performClick()
            assertEquals(page, pager.currentItem)
        }
        // the web tab is not offered in this build
        assertNull(main.get().findViewById<View>(R.id.navigation_web))

        // The first back is only a warning; the second one finishes the activity.
        main.get().onBackPressedDispatcher.onBackPressed()
        assertFalse(main.get().isFinishing)
        main.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(main.get().isFinishing)
        main.close()
    }

    @Test
    fun connectBringsTheTunnelUpWithTheServersKeyAndDisconnectTakesItDown() {
        val main = startMain()

        connect(main.get())

        val key = App.appViewModel.privateKeyLiveData.value!!
        val config = tunnel()!!.config!!
        // The interface key and the peer key are the base64 of the server's key record, and the
        // endpoint is the record's address, whose host is the chosen location's ip.
        assertEquals(key.privateKey, config.`interface`.privateKey.toBase64())
        assertEquals(key.serverPublicKey, config.peers[0].publicKey.toBase64())
        assertEquals(key.ip, endpoint())
        assertEquals(App.appViewModel.locationLiveData.value!!.ip, key.ip.substringBefore(':'))
        // The start time is set while connected and reset to 0 once the tunnel is down.
        assertTrue(AppHost.kv.getLong(HomeFragment.KEY_START_TIME, 0) > 0)

        val up = tunnel()!!
        AppHost.tap(home(main.get()).mDatabind.toggleSwitch)
        // Both the old tunnel's state and the live data must clear before the start time is
        // checked.
        AppHost.runUntil("the tunnel to go down") { up.state == Tunnel.State.DOWN && tunnel() == null }
        assertEquals(0L, AppHost.kv.getLong(HomeFragment.KEY_START_TIME, 0))
        main.close()
    }

    @Test
    fun bytesSentWithNoneReceivedMoveTheEndpointToAnotherPort() {
        val main = startMain()
        connect(main.get())
        val before = endpoint()
        // up for more than 10 s, and the device counts bytes out but none in
        AppHost.kv.encode(HomeFragment.KEY_START_TIME, System.currentTimeMillis() - 11_000)
        App.instance.backend!!.getStatistics(tunnel()!!).add(tunnel()!!.config!!.peers[0].publicKey, 0, 4096)

        AppHost.runUntil("the endpoint to move") { endpoint() != before }

        // Only the port changes: same host, new port between 10001 and 30000.
        assertEquals(before.substringBefore(':'), endpoint().substringBefore(':'))
        assertTrue(endpoint().substringAfter(':').toInt() in 10001..30000)
        assertEquals(Tunnel.State.UP, tunnel()!!.state)
        main.close()
    }

    @Test
    fun aChosenLocationIsWhatConnectUsesAndOneWithoutAnAddressIsRefused() {
        val main = startMain()
        val current = App.appViewModel.locationLiveData.value!!
        // the cached list names the default location's own entry with no address
        val cached = Gson().fromJson(AppHost.kv.decodeString("key_location_list_sort"), TestSpeedResult::class.java)
        val locations = cached.locations
        // The search skips the first three entries; the entry with the default's host loses its
        // address, and the list is written back so the chooser reads it that way.
        val noAddress = locations.drop(3).first { it.host == current.host }.apply { ip = "" }
        AppHost.kv.encode("key_location_list_sort", Gson().toJson(cached))
        // A trial entry with another host, so choosing it visibly changes the location.
        val chosen = locations.drop(3).first { it.trial && it.host != current.host }

        // The chooser is opened from the status text's parent view.
        AppHost.tap(home(main.get()).mDatabind.statusText.parent as View)
        val list = main.get().opened<ChooseProxyFragment>("the location chooser").mDatabind.recyclerView

        // Rows are found by their index in the cached list, so the chooser's rows must keep that
        // list's order.
        AppHost.tap(AppHost.row(list, locations.indexOf(noAddress)))
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals(main.get().getString(R.string.bad_location), toast.text.toString())
        // The refused entry leaves the location as it was and the chooser open.
        assertEquals(current, App.appViewModel.locationLiveData.value)
        assertTrue(main.get().screen() is ChooseProxyFragment)
        AppHost.tap(AppHost.row(list, locations.indexOf(chosen)))
        main.get().opened<MainFragment>("the main screen")
        assertEquals(chosen.host, App.appViewModel.locationLiveData.value!!.host)

        connect(main.get())
        assertEquals(chosen.ip, endpoint().substringBefore(':'))
        main.close()

        // a list of fewer than three takes the Hong Kong location's address all the same
        val short = listOf(LocationModel(host = "a"), LocationModel(host = "hk-1", ip = "127.0.0.9", order = 3))
        assertEquals("127.0.0.9", ChooseProxyFragment().fillMissingLocations(short)[0].ip)
    }

    @Test
    fun statisticsShowTheTunnelsBytesAndTheLocation() {
        val main = startMain()
        connect(main.get())
        main.get().findViewById<View>(R.id.navigation_phone)!!.performClick()
        val binding = (main.get().page(1) as StatisticsFragment).mDatabind as FragmentStatisticsBindingImpl

        // 1024 bytes received and 3 MiB sent for the tunnel's first peer.
        App.instance.backend!!.getStatistics(tunnel()!!).add(tunnel()!!.config!!.peers[0].publicKey, 1024, 3 * 1024 * 1024)

        fun shown(view: TextView) = view.text.toString()
        // Units are of 1024: 3 * 1024 * 1024 bytes sent show as "3" with "MB/s", and 1024 received
        // show as "1" with "KB/s".
        AppHost.runUntil("the bytes") { shown(binding.txValue) == "3" }
        assertEquals("MB/s", shown(binding.fourthText))
        assertEquals("1", shown(binding.mboundView8))
        assertEquals("KB/s", shown(binding.thirdText))
        val location = App.appViewModel.locationLiveData.value!!
        // Category and name joined by '-', with empty parts dropped: "Asia" and "Tokyo" give
        // "Asia-Tokyo", "" and "Tokyo" give "Tokyo".
        assertEquals(listOf(location.categoryName, location.locationName).filter { it.isNotEmpty() }.joinToString("-"), shown(binding.thValue))
        // A non-empty category, so the joined form is what gets compared.
        assertNotEquals("", location.categoryName)
        main.close()
    }
}
