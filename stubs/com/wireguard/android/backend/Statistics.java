/*
 * Stand-in for the WireGuard tunnel library's Statistics (the library is not served): bytes
 * received and sent per peer.
 */
package com.wireguard.android.backend;

import com.wireguard.crypto.Key;

import java.util.HashMap;
import java.util.Map;

public class Statistics {

    private final Map<Key, long[]> peers = new HashMap<>();

    public void add(Key peer, long rx, long tx) {
        long[] counts = peers.computeIfAbsent(peer, k -> new long[2]);
        counts[0] += rx;
        counts[1] += tx;
    }

    public long peerRx(Key peer) {
        long[] counts = peers.get(peer);
        return counts == null ? 0 : counts[0];
    }

    public long peerTx(Key peer) {
        long[] counts = peers.get(peer);
        return counts == null ? 0 : counts[1];
    }
}
