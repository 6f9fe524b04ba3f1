/*
 * Turns two strings into a short hexadecimal identifier. buildShortId joins them as "lc" + first +
 * "@" + second, sha256Hex hashes the UTF-8 bytes of that text with SHA-256, and toHexString
 * renders the 32-byte digest as 64 lowercase hex characters, of which only the last 8 are
 * returned. The static methods share no state, and each hash gets its own MessageDigest, so calls
 * need no particular order.
 */
package app.remote;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;

public final class HashUtils {
    /**
     * Masks each byte with 255 so negative bytes map to 0..255 before conversion. For example,
     * byte -1 gives "ff" and byte 10 gives "a", which is padded to "0a", so each byte yields
     * exactly two characters. An empty array skips the loop and yields an empty string.
     */
    public static final String toHexString(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        int length = bytes.length - 1;
        if (length >= 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                String hexString = Integer.toHexString(bytes[index] & 255);
                if (hexString.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(hexString);
                // The loop stops after the byte at index length, the last valid index, is written.
                if (next > length) {
                    break;
                }
                index = next;
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Arguments "a" and "b" are hashed as the text "lca@b". StringBuilder writes a null argument
     * as the text "null".
     */
    public static final String buildShortId(String str, String str2) {
        StringBuilder sb = new StringBuilder(100);
        sb.append("lc");
        sb.append(str);
        sb.append("@");
        sb.append(str2);
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        String sha256Hex = sha256Hex(sb2);
        if (sha256Hex == null) {
            return null;
        }
        // last 8 hex characters of the SHA-256 digest
        String substring = sha256Hex.substring(sha256Hex.length() - 8);
        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
        return substring;
    }

    /**
     * Kotlin's Intrinsics check throws on a null argument before any hashing starts.
     */
    public static final String sha256Hex(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        try {
            // keeps the UnsupportedEncodingException handler valid for the compiler
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(\"SHA-256\")");
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "Charset.forName(charsetName)");
            // Encoding as UTF-8 makes the digest independent of the platform's default charset.
            byte[] bytes = str.getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            instance.update(bytes);
            byte[] digest = instance.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "messageDigest.digest()");
            return toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
