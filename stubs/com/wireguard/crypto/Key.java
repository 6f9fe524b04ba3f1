/*
 * Stand-in for the WireGuard tunnel library's Key (no version of the library is served): a
 * 32-byte Curve25519 key, read from and written as base64 as WireGuard does.
 */
package com.wireguard.crypto;

import java.util.Arrays;
import java.util.Base64;

public final class Key {

    public static final int LENGTH = 32;

    private final byte[] key;

    private Key(byte[] key) {
        this.key = key.clone();
    }

    public static Key fromBase64(String str) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(str.trim());
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Key is not base64: " + str, e);
        }
        if (bytes.length != LENGTH) {
            throw new IllegalArgumentException("Key is not " + LENGTH + " bytes: " + str);
        }
        return new Key(bytes);
    }

    public byte[] getBytes() {
        return key.clone();
    }

    public String toBase64() {
        return Base64.getEncoder().encodeToString(key);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Key && Arrays.equals(key, ((Key) obj).key);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(key);
    }

    @Override
    public String toString() {
        return toBase64();
    }
}
