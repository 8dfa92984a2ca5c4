/*
 * Encrypts and decrypts bytes with DES. Base64 is applied after encryption and removed before
 * decryption, so both sides pass text-safe bytes. Each call builds a fresh Cipher for the key
 * given.
 */
package com.evlavik.common.utils.http;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding，密文以 Base64 文本传输
 */
public class EncryptUtil {
    private static final String ALGORITHM = "DES/ECB/PKCS5Padding";

    public static byte[] encryptDES(byte[] data, String key) throws Exception {
        return Base64Util.encode(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data));
    }

    public static byte[] decryptDES(byte[] data, String key) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64Util.decode(data));
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        // DESKeySpec uses the first 8 bytes of the UTF-8 key and throws if there are fewer than 8.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
        return cipher;
    }
}
