/*
 * Stand-in for the WireGuard tunnel library's Backend (the library is not served), with the
 * uotRestarted() of the UDP-over-TCP build that the app uses.
 */
package com.wireguard.android.backend;

import com.wireguard.config.Config;

import java.util.Set;

public interface Backend {

    Set<String> getRunningTunnelNames();

    Tunnel.State getState(Tunnel tunnel);

    Statistics getStatistics(Tunnel tunnel);

    String getVersion();

    Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config);

    /** How many times the UDP-over-TCP transport has restarted; 0 lets the app move the endpoint port. */
    int uotRestarted();
}
