/*
 * Stand-in for the WireGuard tunnel library's Peer section (the library is not served): the
 * server's public key, its endpoint and the addresses routed to it, written in wg-quick form.
 */
package com.wireguard.config;

import com.wireguard.crypto.Key;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the endpoint as a string checked only for a host and an integer after the last colon,
 * where the library parses it into an endpoint object; AllowedIPs stay unchecked strings, and the
 * library's PresharedKey and PersistentKeepalive are absent.
 */
public final class Peer {

    private final Key publicKey;
    private final String endpoint;
    private final List<String> allowedIps;

    private Peer(Builder builder) {
        publicKey = builder.publicKey;
        endpoint = builder.endpoint;
        allowedIps = Collections.unmodifiableList(new ArrayList<>(builder.allowedIps));
    }

    public Key getPublicKey() {
        return publicKey;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public List<String> getAllowedIps() {
        return allowedIps;
    }

    public String toWgQuickString() {
        StringBuilder sb = new StringBuilder("[Peer]\n");
        sb.append("PublicKey = ").append(publicKey.toBase64()).append('\n');
        if (!allowedIps.isEmpty()) sb.append("AllowedIPs = ").append(String.join(", ", allowedIps)).append('\n');
        if (endpoint != null) sb.append("Endpoint = ").append(endpoint).append('\n');
        return sb.toString();
    }

    public static final class Builder {
        private Key publicKey;
        private String endpoint;
        private final List<String> allowedIps = new ArrayList<>();

        public Builder parsePublicKey(String publicKey) {
            this.publicKey = Key.fromBase64(publicKey);
            return this;
        }

        /** host:port */
        public Builder parseEndpoint(String endpoint) {
            int colon = endpoint.lastIndexOf(':');
            if (colon <= 0 || colon == endpoint.length() - 1) {
                throw new IllegalArgumentException("Endpoint is not host:port: " + endpoint);
            }
            Integer.parseInt(endpoint.substring(colon + 1));
            this.endpoint = endpoint.trim();
            return this;
        }

        public Builder parseAllowedIPs(String allowedIps) {
            this.allowedIps.addAll(Config.splitList(allowedIps));
            return this;
        }

        public Peer build() {
            if (publicKey == null) {
                throw new IllegalArgumentException("Peers must have a public key");
            }
            return new Peer(this);
        }
    }
}
