package com.eltalin.agent.universe.vpn.model

import com.eltalin.agent.universe.app.App
import com.eltalin.agent.universe.data.model.bean.PrivateKeyModel
import com.eltalin.agent.universe.vpn.databinding.ObservableKeyedArrayList
import com.wireguard.android.backend.Statistics
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.config.Interface
import com.wireguard.config.Peer
import configstore.RootStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The tunnels saved in the config store, with their state on the backend. */
class TunnelManager(private val configStore: RootStore) {

    private val tunnels = CompletableDeferred<ObservableKeyedArrayList<String, ObservableTunnel>>()

    /** Loads the saved tunnels once the backend exists. */
    fun onCreate() {
        App.instance.scope.launch {
            val backend = App.instance.backendDeferred.await()
            val list = ObservableKeyedArrayList<String, ObservableTunnel>()
            withContext(Dispatchers.IO) {
                val running = backend.runningTunnelNames
                configStore.enumerate().sorted().forEach { name ->
                    list.add(ObservableTunnel(this@TunnelManager, name, configStore.load(name), Tunnel.State.of(name in running)))
                }
            }
            tunnels.complete(list)
        }
    }

    suspend fun getTunnels(): ObservableKeyedArrayList<String, ObservableTunnel> = tunnels.await()

    /** Saves the config, and applies it to the backend when the tunnel is up. */
    suspend fun setConfig(tunnel: ObservableTunnel, config: Config): Config = withContext(Dispatchers.IO) {
        val backend = App.instance.backendDeferred.await()
        backend.setState(tunnel, tunnel.state, config)
        configStore.save(tunnel.name, config).also { tunnel.config = it }
    }

    suspend fun getTunnelStatistics(tunnel: ObservableTunnel): Statistics = withContext(Dispatchers.IO) {
        App.instance.backendDeferred.await().getStatistics(tunnel)
    }

    /** The tunnel of a private key answer: the device key and address, the location as its only peer. */
    fun buildConfig(model: PrivateKeyModel): Config = Config.Builder()
        .setInterface(Interface.Builder().parsePrivateKey(model.privateKey).parseAddresses(model.address).build())
        .addPeer(
            Peer.Builder().parsePublicKey(model.serverPublicKey).parseEndpoint(model.ip)
                .parseAllowedIPs("0.0.0.0/0, ::/0").build()
        )
        .build()
}
