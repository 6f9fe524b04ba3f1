/*
 * Keeps the VPN service's underlying network set to the network this callback last reported. An
 * available network, or one whose capabilities changed, becomes the only underlying network. A
 * lost network clears the setting, whichever network was lost.
 */
package com.eltalin.agent.universe.v2ray;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

public final class UnderlyingNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final V2RayVpnService vpnService;

    public UnderlyingNetworkCallback(V2RayVpnService vpnService) {

        this.vpnService = vpnService;
    }

    @Override
    public void onAvailable(@NonNull Network network) {

        vpnService.setUnderlyingNetworks(new Network[]{network});
    }

    @Override
    public void onCapabilitiesChanged(
            @NonNull Network network,
            @NonNull NetworkCapabilities networkCapabilities) {

        vpnService.setUnderlyingNetworks(new Network[]{network});
    }

    @Override
    public void onLost(@NonNull Network network) {

        // Passing null tells the VPN service to follow the system's default network instead of a
        // fixed one.
        vpnService.setUnderlyingNetworks(null);
    }
}
