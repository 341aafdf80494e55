/*
 * Encrypts and decrypts short strings such as API keys with AES/GCM under one fixed class key.
 * encryptData draws a fresh 12-byte IV, so the same text never gives the same ciphertext twice. It
 * returns Base64 of the IV followed by the ciphertext and its 128-bit tag. decryptData splits that
 * layout apart again. If a value fails decoding or authentication, decryptData hands it back
 * unchanged.
 */
package kd.tsc.tsrbd.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description 敏感数据（如API Key）加解密：AES/GCM，密文为Base64(12字节随机IV + 密文)
 */
public class PermissionServiceUtils {
    private static final SecretKeySpec KEY = new SecretKeySpec("tsc-tsrsc-apikey".getBytes(StandardCharsets.UTF_8), "AES");

    public static String encryptData(String data) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(data.getBytes(StandardCharsets.UTF_8));
            // Copying the IV into a longer array leaves room for the ciphertext after it. For
            // example, "key-123" is 7 bytes and GCM adds a 16-byte tag, so the result is 12 + 23 =
            // 35 bytes, which Base64 turns into 48 characters.
            byte[] result = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return Base64.getEncoder().encodeToString(result);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解密；不是此类密文（如2024-09-30前保存的明文）时原样返回
     */
    public static String decryptData(String data) {
        try {
            byte[] bytes = Base64.getDecoder().decode(data);
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(bytes, 12)).doFinal(bytes, 12, bytes.length - 12);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return data;
        }
    }

    private static Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, KEY, new GCMParameterSpec(128, iv));
        return cipher;
    }
}
