/*
 * Stand-in for the WireGuard tunnel library's Interface section (the library is not served):
 * the device's private key, its tunnel addresses and DNS servers, written in wg-quick form.
 */
package com.wireguard.config;

import com.wireguard.crypto.Key;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the private key, and the addresses and DNS servers as comma-split strings with no address
 * check, where the library parses them into network and address objects; settings the library also
 * holds, such as ListenPort and MTU, are absent.
 */
public final class Interface {

    private final Key privateKey;
    private final List<String> addresses;
    private final List<String> dnsServers;

    private Interface(Builder builder) {
        privateKey = builder.privateKey;
        addresses = Collections.unmodifiableList(new ArrayList<>(builder.addresses));
        dnsServers = Collections.unmodifiableList(new ArrayList<>(builder.dnsServers));
    }

    public Key getPrivateKey() {
        return privateKey;
    }

    public List<String> getAddresses() {
        return addresses;
    }

    public List<String> getDnsServers() {
        return dnsServers;
    }

    public String toWgQuickString() {
        StringBuilder sb = new StringBuilder("[Interface]\n");
        if (!addresses.isEmpty()) sb.append("Address = ").append(String.join(", ", addresses)).append('\n');
        if (!dnsServers.isEmpty()) sb.append("DNS = ").append(String.join(", ", dnsServers)).append('\n');
        sb.append("PrivateKey = ").append(privateKey.toBase64()).append('\n');
        return sb.toString();
    }

    public static final class Builder {
        private Key privateKey;
        private final List<String> addresses = new ArrayList<>();
        private final List<String> dnsServers = new ArrayList<>();

        public Builder parsePrivateKey(String privateKey) {
            this.privateKey = Key.fromBase64(privateKey);
            return this;
        }

        public Builder parseAddresses(String addresses) {
            this.addresses.addAll(Config.splitList(addresses));
            return this;
        }

        public Builder parseDnsServers(String dnsServers) {
            this.dnsServers.addAll(Config.splitList(dnsServers));
            return this;
        }

        public Interface build() {
            if (privateKey == null) {
                throw new IllegalArgumentException("Interfaces must have a private key");
            }
            return new Interface(this);
        }
    }
}
