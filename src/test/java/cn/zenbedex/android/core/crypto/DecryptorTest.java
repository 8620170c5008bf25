package cn.zenbedex.android.core.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import javax.crypto.BadPaddingException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecryptorTest {

    @Test
    public void decryptGivesBackWhatEncryptHidUnderTheSameKeyOnly() throws Exception {
        byte[] key1 = "0123456789abcdef".getBytes("UTF-8");
        byte[] key2 = "fedcba9876543210".getBytes("UTF-8");
        byte[] id = Decryptor.encrypt("id".getBytes("UTF-8"), key1);
        byte[] text = Decryptor.encrypt("a longer text, two blocks".getBytes("UTF-8"), key2);
        // AES blocks as hex text
        assertEquals(32, id.length);
        assertEquals(64, text.length);
        assertEquals("id", new String(Decryptor.decrypt(id, key1), "UTF-8"));
        assertEquals("a longer text, two blocks", new String(Decryptor.decrypt(text, key2), "UTF-8"));
        try {
            Decryptor.decrypt(id, key2);
            fail();
        } catch (BadPaddingException expected) {
        }
    }

    @Test
    public void missingInputsAndTheSeededKeyFromSdk24() throws Exception {
        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        assertNull(Decryptor.encrypt(null, key));
        assertNull(Decryptor.decrypt("00".getBytes("UTF-8"), null));
        // a key of no AES length: encrypt swallows the error
        assertNull(Decryptor.encrypt("id".getBytes("UTF-8"), "short".getBytes("UTF-8")));
        // from SDK 24 on the seeded key is not derived: the answer is the blank literal
        assertEquals("", Decryptor.decryptWithSeed("00", "c2VlZA=="));
        assertEquals("", Decryptor.decryptWithSeed(null, "c2VlZA=="));
    }
}
