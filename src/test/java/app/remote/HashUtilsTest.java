package app.remote;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account screens send a password only as the SHA-256 hex that HashUtils makes of it. */
@RunWith(RobolectricTestRunner.class)
public class HashUtilsTest {

    @Test
    public void passwordIsSentAsLowercaseSha256Hex() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                HashUtils.sha256Hex("abc"));
        // UTF-8 bytes, not the platform charset
        assertEquals("a621ab606db2a11f63edc576a729843b8269250dc324206871d90635ac5e531c",
                HashUtils.sha256Hex("密码"));
    }
}
