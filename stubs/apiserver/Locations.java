// Stand-in for the VPN app's HTTP API server (not part of the app): the VPN locations from vlcs.json,
// each with a WireGuard endpoint on this machine, and the key pairs and tunnel addresses it hands out.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Locations {
    /** One location: where its WireGuard endpoint listens and its server key pair. */
    private record Site(String host, String ip, int port, KeyPair keys) {}

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Site> sites = new HashMap<>();        // by host
    private final Map<String, Integer> addresses = new HashMap<>(); // user id -> tunnel address number
    private int nextAddress = 2;                                    // 10.7.0.1 is the server side

    Locations(JsonObject vlcs) {
        Set<Integer> ports = new HashSet<>();
        for (JsonElement category : vlcs.getAsJsonArray("categories")) {
            for (JsonElement e : category.getAsJsonObject().getAsJsonArray("locations")) {
                JsonObject loc = e.getAsJsonObject();
                String host = loc.get("host").getAsString();
                int port;
                do port = 10001 + RANDOM.nextInt(20000); while (!ports.add(port)); // 10001..30000
                if (sites.put(host, new Site(host, loc.get("ip").getAsString(), port, newKeyPair())) != null) {
                    throw new IllegalStateException("vlcs.json lists host " + host + " twice");
                }
            }
        }
    }

    /** Makes a new WireGuard key pair for a device connecting to the location named by host. */
    synchronized JsonObject issueKey(String userId, String host) {
        Site site = sites.get(host);
        if (site == null) throw ApiError.notFound("unknown location host: " + host);
        Integer n = addresses.get(userId);
        if (n == null) {
            do n = nextAddress++; while ((n & 0xFF) == 0 || (n & 0xFF) == 0xFF); // no .0 or .255
            if (n > 0xFFFE) throw new ApiError(503, "90001", "tunnel address pool exhausted");
            addresses.put(userId, n);
        }
        KeyPair device = newKeyPair();
        JsonObject result = new JsonObject();
        result.addProperty("ip", site.ip() + ":" + site.port());
        result.addProperty("privateKey", rawPrivateKey(device));
        result.addProperty("publicKey", rawPublicKey(device));
        result.addProperty("serverPublicKey", rawPublicKey(site.keys()));
        result.addProperty("address", "10.7." + (n >> 8) + "." + (n & 0xFF) + "/32");
        return result;
    }

    private static KeyPair newKeyPair() {
        try {
            // the JDK's own provider, so an extra security provider (e.g. in a test sandbox)
            // cannot change the key encodings read below
            return KeyPairGenerator.getInstance("X25519", "SunEC").generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The raw key is the last 32 bytes of the X.509 encoding (12-byte header + key). */
    private static String rawPublicKey(KeyPair pair) {
        return Base64.getEncoder().encodeToString(last32(pair.getPublic().getEncoded()));
    }

    /**
     * The raw scalar is the last 32 bytes of the PKCS#8 encoding (its key is an OCTET STRING
     * inside the privateKey OCTET STRING). It is clamped as "wg genkey" does; X25519 clamps the
     * scalar anyway, so the public key stays the same.
     */
    private static String rawPrivateKey(KeyPair pair) {
        byte[] k = last32(pair.getPrivate().getEncoded());
        k[0] &= (byte) 248;
        k[31] &= 127;
        k[31] |= 64;
        return Base64.getEncoder().encodeToString(k);
    }

    private static byte[] last32(byte[] encoded) {
        return Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length);
    }
}
