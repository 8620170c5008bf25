package cn.zenbedex.android.core.crypto;

import android.os.Build;
import android.util.Base64;

import cn.zenbedex.android.core.device2.PermissionUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class Decryptor {
    private final static String ALGORITHM = "AES";
    private static final String CHARSET= "UTF-8";

    public static byte[] encrypt(byte[] data, byte[] key) {
        if ((data != null) && (key != null)) {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(key, ALGORITHM);
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                return HexCodec.toHex(cipher.doFinal(data)).getBytes(CHARSET);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static byte[] decrypt(byte[] encrypted, byte[] key) throws Exception {
        if ((encrypted == null) || (key == null)) {
            return null;
        }
        SecretKeySpec keySpec = new SecretKeySpec(key, ALGORITHM);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return cipher.doFinal(HexCodec.fromHex(new String(encrypted, CHARSET)));
    }

    public static String decryptWithSeed(String encryptedHex, String seed) {
        if ((encryptedHex == null) || (seed == null)) {
            return "";
        }

        if (Build.VERSION.SDK_INT >= 24) {
            return decodeString("", 'V');
        }

        try {
            byte[] seedBytes = Base64.decode(seed, Base64.DEFAULT);
            if (seedBytes == null) {
                return null;
            }
            KeyGenerator keyGenerator = KeyGenerator.getInstance(ALGORITHM);
            SecureRandom secureRandom;
            if (PermissionUtils.isAtLeastSdk(17)) {
                secureRandom = SecureRandom.getInstance(
                        "SHA1PRNG",
                        "Crypto"
                );
            } else {
                secureRandom = SecureRandom.getInstance("SHA1PRNG");
            }
            // The key is derived deterministically from the seed
            secureRandom.setSeed(seedBytes);
            keyGenerator.init(128, secureRandom);
            SecretKeySpec keySpec = (SecretKeySpec) keyGenerator.generateKey();
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] encryptedBytes = HexCodec.fromHex(encryptedHex);
            byte[] decrypted = cipher.doFinal(encryptedBytes);
            return new String(decrypted, CHARSET);
        } catch (Exception e) {
            return "";
        }
    }

    // Decodes an obfuscated literal: hex pairs to bytes, then a chained XOR with the key
    public static String decodeString(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] code = str.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                data[i] = (byte)("".indexOf(code[i * 2]) << 4 | "".indexOf(code[(i * 2 + 1)]));
            }
            key ^= 0x30;
            data[0] = (byte)(data[0] ^ 0x2A);
            byte pre = data[0];
            for (int i = 1; i < len; i++) {
                byte temp = data[i];
                data[i] = ((byte)(pre ^ data[i] ^ key));
                pre = temp;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
