/*
 * Encrypts text with AES in CBC mode with PKCS5 padding and returns Base64 with no line breaks.
 * The constructor builds the cipher, key and IV once from fixed strings. Each encrypt call
 * re-initialises the cipher with the same key and IV, so equal input always gives equal output.
 */
package com.caltezo.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 加密，结果 Base64
 */
public class AESCrypt {
    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final String IV = "YOUR_AES_IV_16BY";
    private final Cipher cipher;
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public AESCrypt() throws NoSuchPaddingException, NoSuchAlgorithmException, UnsupportedEncodingException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV are the UTF-8 bytes of the constants. AES accepts only 16, 24 or 32 byte
        // keys and CBC needs a 16 byte IV; other lengths make init throw.
        key = new SecretKeySpec(KEY.getBytes("UTF-8"), "AES");
        iv = new IvParameterSpec(IV.getBytes("UTF-8"));
    }

    public String encrypt(String plainText) throws InvalidKeyException, InvalidAlgorithmParameterException,
            UnsupportedEncodingException, BadPaddingException, IllegalBlockSizeException {
        // Re-initialising on every call resets the cipher, so each result is independent of
        // earlier calls.
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        // NO_WRAP keeps the Base64 output on one line.
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
