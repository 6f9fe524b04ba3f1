/*
 * Shows sent and received bytes and connection time for the selected tunnel, refreshing once a
 * second while the page is resumed. onResume starts a loop on the lifecycle scope that calls
 * updateStats until the polling flag is cleared or onPause cancels the job. A change of selected
 * tunnel triggers one extra refresh. updateStats uses TrafficCounter totals while that counter
 * runs; otherwise it reads per-peer tunnel statistics and shows the change since the previous
 * reading.
 */
package com.eltalin.agent.universe.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.dialog2.StatisticsObserver
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.appViewModel
import com.eltalin.agent.universe.app.base.BaseFragment
import com.eltalin.agent.universe.databinding.FragmentStatisticsBinding
import com.eltalin.agent.universe.viewmodel.state.StatisticsViewModel
import com.tencent.mmkv.MMKV
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import traffic.TrafficCounter

/**
 * Statistics Fragment
 * Polling refresh for TX/RX/Duration
 */
class StatisticsFragment : BaseFragment<StatisticsViewModel, FragmentStatisticsBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Starts as TOGGLE, so the first non-UP state differs from it and is read once; later non-UP
     * states are read only when the state changes.
     */
    @JvmField
    var lastTunnelState: Tunnel.State = Tunnel.State.TOGGLE
    /**
     * Cleared by onPause, and by events for a tunnel other than the selected one; the loop stops
     * at its next check.
     */
    private var polling = true
    private var pollingJob: Job? = null
    /**
     * Previous raw readings that each new tunnel reading is subtracted from.
     */
    @JvmField
    var lastTxBytes: Long = 0
    @JvmField
    var lastRxBytes: Long = 0

    override fun createObserver() {
        appViewModel.tunnelLiveData.observeInFragment(this, {
            onSelectedTunnelChanged()
        })
        // The chosen location fills the endpoint, address and flag. It is published before this
        // page observes, and not handed to a new observer, so the current one is handed on here.
        val locationObserver = StatisticsObserver(this, 1)
        appViewModel.locationLiveData.observeInFragment(this, locationObserver)
        appViewModel.locationLiveData.value?.let(locationObserver::onChanged)
        appViewModel.tunnelEvents.observeInFragment(this, {
            // An event for another tunnel stops polling until the next onResume sets the flag
            // again.
            if (it.tunnel != appViewModel.tunnelLiveData.value) {
                polling = false
            }
        })
    }

    override fun layoutId() = R.layout.fragment_statistics

    override fun initView(savedInstanceState: Bundle?) {
        // The stored switch state sets the connected flag; onResume reads it again.
        mViewModel.connected.set(MMKV.mmkvWithID("leap_vpn").getBoolean("switch_protocol_x", false))
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = ClickProxy()
        setToolbarTitleResWithNav(com.eltalin.agent.universe.R.string.label_statistics, false)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.connected.set(MMKV.mmkvWithID("leap_vpn").getBoolean("switch_protocol_x", false))
        polling = true
        // A new job is started on each resume; onPause cancels it, which also ends any pending
        // delay.
        pollingJob = lifecycleScope.launch {
            while (true) {
                if (!polling) break
                updateStats()
                delay(1000L)
            }
        }
    }

    override fun onPause() {
        polling = false
        pollingJob?.cancel()
        super.onPause()
    }

    // Refreshes the statistics once outside of the polling loop.
    fun onSelectedTunnelChanged() {
        lifecycleScope.launch {
            updateStats()
        }
    }

    private suspend fun updateStats() {
        // Refreshes requested while paused or with no tunnel selected do nothing.
        if (!isResumed || appViewModel.tunnelLiveData.value == null) return

        // While TrafficCounter runs, its totals are shown directly and tunnel statistics are
        // skipped.
        if (TrafficCounter.counter.isRunning) {
            mViewModel.txBytes.set(TrafficCounter.txBytes.toLong())
            mViewModel.rxBytes.set(TrafficCounter.rxBytes.toLong())

            val startTime = MMKV.mmkvWithID("leap_vpn")
                .getLong("key_use_location_start_time", 0L)

            // A start time stored 60000 ms ago gives 60000; a missing key gives 0.
            val duration = if (startTime > 0L) {
                System.currentTimeMillis() - startTime
            } else 0L
            mViewModel.duration.set(duration)

            return
        }

        val tunnel = appViewModel.tunnelLiveData.value ?: return
        if (tunnel.config == null) return

        val state = tunnel.state

        // UP is always read; a repeated non-UP state, such as DOWN twice in a row, returns early.
        if (state != Tunnel.State.UP && lastTunnelState == state) return

        lastTunnelState = state

        // Any failure is printed and the previously shown values stay.
        try {
            val statistics = tunnel.getStatisticsBlocking()
            val config = tunnel.config!!

            for (peer in config.peers) {
                val key = peer.publicKey
                val rxBytes = statistics.peerRx(key)
                val txBytes = statistics.peerTx(key)

                // Calculate delta (difference from last update), default to 0 if negative
                var txDelta = txBytes - lastTxBytes
                // If the counter falls, for example from 5000 to 1200 after a reconnect, 0 is
                // shown instead of -3800.
                if (txDelta < 0) txDelta = 0
                mViewModel.txBytes.set(txDelta)

                var rxDelta = rxBytes - lastRxBytes
                if (rxDelta < 0) rxDelta = 0
                mViewModel.rxBytes.set(rxDelta)

                lastTxBytes = txBytes
                lastRxBytes = rxBytes

                val startTime = MMKV.mmkvWithID("leap_vpn")
                    .getLong("key_use_location_start_time", 0L)

                val duration = if (startTime > 0L) {
                    System.currentTimeMillis() - startTime
                } else 0L
                mViewModel.duration.set(duration)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Handed to the layout binding so it can reach the fragment.
     */
    inner class ClickProxy {

        val fragment: StatisticsFragment get() = this@StatisticsFragment
    }
}
