/*
 * Wraps one named tunnel for TunnelManager, and keyed lists find it by its name. The backend
 * reports each state change through onStateChange, which records the new state and posts a
 * TunnelEvent. Statistics are fetched through the manager.
 */
package com.eltalin.agent.universe.vpn.model

import com.eltalin.agent.universe.app.App
import com.wireguard.android.backend.Statistics
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import keyed.KeyedItem
import kotlinx.coroutines.runBlocking

/** A tunnel of the TunnelManager: its name, saved config and last known state. */
class ObservableTunnel internal constructor(
    private val manager: TunnelManager,
    private val name: String,
    var config: Config?,
    @JvmField var state: Tunnel.State
) : Tunnel, KeyedItem<String> {

    override val key: String
        get() = name

    override fun getName(): String = name

    override fun onStateChange(newState: Tunnel.State) {
        state = newState
        App.appViewModel.tunnelEvents.postValue(TunnelEvent(this, newState))
    }

    suspend fun getStatistics(): Statistics = manager.getTunnelStatistics(this)

    /**
     * Blocks the calling thread until the manager returns the statistics.
     */
    fun getStatisticsBlocking(): Statistics = runBlocking { getStatistics() }
}
