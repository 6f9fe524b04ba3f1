package com.eltalin.agent.universe.ui.fragment

import com.dorrafen.jetpackmvvm.ext.util.logd
import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.viewmodel.request.getPrivateKeyRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * A location was chosen while the VPN is on (observer kind 1): fetches a key for it, and observer
 * kind 6 moves the tunnel there. A null key (failure) makes kind 6 switch off.
 */
object PrivateKeyRequestAction : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appViewModel = getAppViewModel()
        val location = appViewModel.locationLiveData.value ?: return
        // Replays of the event, and the tunnel's own location, change nothing
        if (location.host == HomeFragment.tunnelHost) {
            return
        }
        HomeFragment.tunnelHost = location.host
        appViewModel.privateKeyLiveData.value = try {
            getPrivateKeyRequest(location.host, HomeFragment.PROTOCOL)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logd("privateKey: ${e.message}")
            null
        }
    }
}
