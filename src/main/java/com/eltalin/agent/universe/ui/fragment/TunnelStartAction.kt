package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.ext.util.logd
import com.eltalin.agent.universe.R
import com.eltalin.agent.universe.app.App
import com.eltalin.agent.universe.app.ext.showMessage
import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.data.model.bean.PrivateKeyModel
import com.eltalin.agent.universe.vpn.model.ObservableTunnel
import com.tencent.mmkv.MMKV
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A key for the chosen location (observer kind 6): builds the config, creates or updates the tunnel
 * named vpn_name (saved by setConfig), brings it UP and records the start time. A null key, or any
 * failure, switches the VPN off with the "connect failed" message.
 */
class TunnelStartAction(
    private val fragment: HomeFragment,
    private val model: PrivateKeyModel?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Switched off meanwhile
        if (HomeFragment.tunnelHost == null) {
            return
        }
        if (model == null) {
            fail()
            return
        }
        try {
            val manager = App.requireTunnelManager()
            val config = manager.buildConfig(model)
            val name = App.instance.getString(R.string.vpn_name)
            val tunnels = manager.getTunnels()
            val tunnel = tunnels.findByKey(name)
                ?: ObservableTunnel(manager, name, null, Tunnel.State.DOWN).also { tunnels.add(it) }
            // Applied at once when the tunnel is already up (a new location)
            val saved = manager.setConfig(tunnel, config)
            if (HomeFragment.tunnelHost == null) {
                return
            }
            val backend = App.instance.backendDeferred.await()
            withContext(Dispatchers.IO) { backend.setState(tunnel, Tunnel.State.UP, saved) }
            MMKV.mmkvWithID("leap_vpn").encode(HomeFragment.KEY_START_TIME, System.currentTimeMillis())
            getAppViewModel().tunnelLiveData.value = tunnel
            if (fragment.view != null) {
                fragment.mDatabind.toggleSwitch.setCheckedInternal(true)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logd("startVpn: ${e.message}")
            fail()
        }
    }

    private fun fail() {
        fragment.stopVpn()
        if (fragment.view != null) {
            fragment.showMessage(fragment.getString(2131820978))
        }
    }
}
