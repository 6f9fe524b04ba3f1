/*
 * Stand-in for the WireGuard tunnel library's Config (the library is not served): one Interface
 * and its Peers, read from and written as a wg-quick configuration file.
 */
package com.wireguard.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a Config from a wg-quick file by feeding each section's lines to an Interface or Peer
 * builder, and writes it back section by section. Unlike the library, parse accepts only
 * PrivateKey, Address and DNS under [Interface] and PublicKey, Endpoint and AllowedIPs under
 * [Peer]; keys the library reads, such as ListenPort, MTU, PresharedKey and PersistentKeepalive,
 * end in an IOException here.
 */
public final class Config {

    private final Interface anInterface;
    private final List<Peer> peers;

    private Config(Builder builder) {
        anInterface = builder.anInterface;
        peers = Collections.unmodifiableList(new ArrayList<>(builder.peers));
    }

    public Interface getInterface() {
        return anInterface;
    }

    public List<Peer> getPeers() {
        return peers;
    }

    public String toWgQuickString() {
        StringBuilder sb = new StringBuilder(anInterface.toWgQuickString());
        for (Peer peer : peers) {
            sb.append('\n').append(peer.toWgQuickString());
        }
        return sb.toString();
    }

    /** Reads a wg-quick file: [Interface] and [Peer] sections of "Key = value" lines. */
    public static Config parse(InputStream stream) throws IOException {
        Builder builder = new Builder();
        Interface.Builder iface = null;
        Peer.Builder peer = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            int comment = line.indexOf('#');
            line = (comment >= 0 ? line.substring(0, comment) : line).trim();
            if (line.isEmpty()) continue;
            if (line.equalsIgnoreCase("[Interface]")) {
                iface = new Interface.Builder();
                peer = null;
                continue;
            }
            if (line.equalsIgnoreCase("[Peer]")) {
                if (peer != null) builder.addPeer(peer.build());
                peer = new Peer.Builder();
                continue;
            }
            int eq = line.indexOf('=');
            if (eq < 0) throw new IOException("Not a key = value line: " + line);
            String key = line.substring(0, eq).trim().toLowerCase();
            String value = line.substring(eq + 1).trim();
            if (peer != null) {
                switch (key) {
                    case "publickey": peer.parsePublicKey(value); break;
                    case "endpoint": peer.parseEndpoint(value); break;
                    case "allowedips": peer.parseAllowedIPs(value); break;
                    default: throw new IOException("Unknown Peer key: " + key);
                }
            } else if (iface != null) {
                switch (key) {
                    case "privatekey": iface.parsePrivateKey(value); break;
                    case "address": iface.parseAddresses(value); break;
                    case "dns": iface.parseDnsServers(value); break;
                    default: throw new IOException("Unknown Interface key: " + key);
                }
            } else {
                throw new IOException("Line outside a section: " + line);
            }
        }
        if (peer != null) builder.addPeer(peer.build());
        if (iface == null) throw new IOException("No [Interface] section");
        return builder.setInterface(iface.build()).build();
    }

    static List<String> splitList(String value) {
        List<String> items = new ArrayList<>();
        for (String item : value.split(",")) {
            if (!item.trim().isEmpty()) items.add(item.trim());
        }
        return items;
    }

    public static final class Builder {
        private Interface anInterface;
        private final List<Peer> peers = new ArrayList<>();

        public Builder setInterface(Interface anInterface) {
            this.anInterface = anInterface;
            return this;
        }

        public Builder addPeer(Peer peer) {
            peers.add(peer);
            return this;
        }

        public Config build() {
            if (anInterface == null) {
                throw new IllegalArgumentException("An [Interface] section is required");
            }
            return new Config(this);
        }
    }
}
