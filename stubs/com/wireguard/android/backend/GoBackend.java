/*
 * Stand-in for the WireGuard tunnel library's GoBackend, which drives a VPN device that a JVM
 * does not have: it keeps each tunnel's state and configuration and per-peer statistics (which
 * stay at zero, as no packets flow), and never restarts a UDP-over-TCP transport.
 */
package com.wireguard.android.backend;

import android.content.Context;

import com.wireguard.config.Config;
import com.wireguard.config.Peer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GoBackend implements Backend {

    private static AlwaysOnCallback alwaysOnCallback;

    private final Map<String, Config> running = new HashMap<>();
    private final Map<String, Statistics> statistics = new HashMap<>();

    /** The device would be opened through the context; the stand-in has none to open. */
    public GoBackend(Context context) {
    }

    public static void setAlwaysOnCallback(AlwaysOnCallback cb) {
        alwaysOnCallback = cb;
    }

    @Override
    public synchronized Set<String> getRunningTunnelNames() {
        return new HashSet<>(running.keySet());
    }

    @Override
    public synchronized Tunnel.State getState(Tunnel tunnel) {
        return Tunnel.State.of(running.containsKey(tunnel.getName()));
    }

    @Override
    public synchronized Statistics getStatistics(Tunnel tunnel) {
        Statistics stats = statistics.get(tunnel.getName());
        return stats != null ? stats : new Statistics();
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) {
        Tunnel.State current = getState(tunnel);
        if (state == Tunnel.State.TOGGLE) {
            state = current == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        }
        if (state == Tunnel.State.UP) {
            if (config == null) {
                throw new IllegalArgumentException("Trying to bring up a tunnel with no config");
            }
            running.put(tunnel.getName(), config);
            Statistics stats = new Statistics();
            for (Peer peer : config.getPeers()) {
                stats.add(peer.getPublicKey(), 0, 0);
            }
            statistics.put(tunnel.getName(), stats);
        } else {
            running.remove(tunnel.getName());
            statistics.remove(tunnel.getName());
        }
        if (state != current) {
            tunnel.onStateChange(state);
        }
        return state;
    }

    @Override
    public int uotRestarted() {
        return 0;
    }

    public interface AlwaysOnCallback {
        void alwaysOnTriggered();
    }
}
