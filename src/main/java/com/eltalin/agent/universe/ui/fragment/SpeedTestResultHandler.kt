package com.eltalin.agent.universe.ui.fragment

import app.util.AppStore
import com.eltalin.agent.universe.app.getAppViewModel
import com.eltalin.agent.universe.data.model.localbean.TestSpeedResult

/**
 * A new speed test result (observer kind 0, on the UI thread): while the VPN is off, a mode
 * location (optimal, streaming, gaming) follows the fresh entry of its mode, and with no location
 * yet the optimal entry is taken.
 */
class SpeedTestResultHandler(
    private val result: TestSpeedResult?,
    private val fragment: HomeFragment
) : Runnable {
    override fun run() {
        val locations = result?.locations ?: return
        val appViewModel = getAppViewModel()
        val current = appViewModel.locationLiveData.value
        // A location picked outside the modes stays, and so does the one the tunnel runs on
        if ((current != null && fragment.selectedMode < 0) || HomeFragment.tunnelHost != null) {
            return
        }
        val location = locations.getOrNull(fragment.selectedMode.coerceAtLeast(0)) ?: return
        // The chooser's rules: an address, and a trial location unless the user is special
        if (location.ip.isNullOrEmpty() || (!location.trial && !AppStore.isSpecialUser())) {
            return
        }
        if (location != current) {
            appViewModel.locationLiveData.value = location
        }
    }
}
