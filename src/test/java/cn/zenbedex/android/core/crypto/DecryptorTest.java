package cn.zenbedex.android.core.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.security.NoSuchAlgorithmException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The cipher and charset names decode to "" (blank literals): no cipher can be made.
@RunWith(RobolectricTestRunner.class)
public class DecryptorTest {

    @Test
    public void decryptorCannotMakeTheBlankCipher() throws Exception {
        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        assertNull(Decryptor.encrypt("id".getBytes("UTF-8"), key));
        assertNull(Decryptor.encrypt(null, key));
        assertNull(Decryptor.decrypt("00".getBytes("UTF-8"), null));
        try {
            Decryptor.decrypt("00".getBytes("UTF-8"), key);
            fail();
        } catch (NoSuchAlgorithmException expected) {
        }
        // from SDK 24 on the seeded key is not derived: the answer is the blank literal
        assertEquals("", Decryptor.decryptWithSeed("00", "c2VlZA=="));
        assertEquals("", Decryptor.decryptWithSeed(null, "c2VlZA=="));
    }

    @Test
    public void hexCodecRoundTrip() {
        byte[] data = {0, 1, 0x7f, (byte) 0x80, (byte) 0xff};
        assertEquals("00017f80ff", HexCodec.toHex(data));
        assertArrayEquals(data, HexCodec.fromHex("00017F80FF"));
    }
}
