/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. It uses a 16-byte key
 * built from a password and a fixed or caller-supplied IV. encrypt emits Base64 with '+', '/' and
 * '=' swapped for '-', '_' and '.', and decrypt undoes that swap before decoding, so ciphertext
 * round-trips between these two methods. Each call builds a fresh Cipher, so key and iv, set once
 * in the constructor, are the only state.
 */
package com.torrerio.services.util;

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

import org.apache.commons.codec.binary.Base64;

public class AESCipher
{
    private static final String errorMessage = "Could not initialize Cryptographer. ";

    private static final int blockSize = 16;

    /**
     * Charset used both for the plaintext bytes before encryption and for rebuilding the text
     * after decryption.
     */
    private static final String charset = "UTF8";

    /**
     * Null when the constructor receives a null IV, in which case init is called without IV
     * parameters.
     */
    private IvParameterSpec iv = null;

    private SecretKeySpec key = null;

    public AESCipher(String aPassword)
    {
        // The one-argument form supplies a fixed 16-byte IV, one AES block long.
        this(aPassword, new byte[] { 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07,
                0x08, 0x09, 0x0a, 0x0b, 0x0c, 0x0d, 0x0e, 0x0f, 0x10 });
    }
       
    public AESCipher(String aPassword, byte[] aIV)
    {
        // getBytes() here uses the platform default charset to turn the password into key bytes.
        byte key[] = aPassword.getBytes();

        // 16 = 128 bit
        byte paddedKey[] = new byte[16];
        // The key is always 16 bytes. A shorter password is zero-padded: "secret" fills 6 bytes
        // and leaves 10 zeros. A longer password is cut at 16 bytes.
        System.arraycopy(key, 0, paddedKey, 0, key.length > 16?16:key.length);

        if (aIV != null)
        {
            // The IV is copied, so later changes to the caller's array do not affect this
            // instance.
            byte[] ivValue = new byte[aIV.length];
            System.arraycopy(aIV, 0, ivValue, 0, aIV.length);
            this.iv = new IvParameterSpec(ivValue, 0, ivValue.length);
        }

        this.key = new SecretKeySpec(paddedKey, "AES");
    }

    private Cipher createEncryptCipher()
    {
        try
        {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            // An IV that is not 16 bytes long makes init throw InvalidAlgorithmParameterException,
            // which is rethrown below as SecurityException.
            cipher.init(Cipher.ENCRYPT_MODE, this.key, this.iv);

            return cipher;
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new SecurityException(AESCipher.errorMessage, e);
        }
        catch (NoSuchPaddingException e)
        {
            throw new SecurityException(AESCipher.errorMessage, e);
        }
        catch (InvalidKeyException e)
        {
            throw new SecurityException(AESCipher.errorMessage, e);
        }
        catch (InvalidAlgorithmParameterException e)
        {
            throw new SecurityException(AESCipher.errorMessage, e);
        }
    }

    private Cipher createDecryptCipher()
    {
        try
        {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            cipher.init(Cipher.DECRYPT_MODE, this.key, this.iv);

            return cipher;
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new SecurityException(AESCipher.errorMessage, e);
        }
        catch (NoSuchPaddingException e)
        {
            throw new SecurityException(AESCipher.errorMessage, e);
        }
        catch (InvalidKeyException e)
        {
            throw new SecurityException(AESCipher.errorMessage, e);
        }
        catch (InvalidAlgorithmParameterException e)
        {
            throw new SecurityException(AESCipher.errorMessage, e);
        }
    }

    public String decrypt(String aEncryptedString)
    {
        String result = null;

        try
        {
            Cipher cipher = createDecryptCipher();

            // The null check sits inside the try, so a null input surfaces wrapped as "Could not
            // decrypt: Decrypt string is null".
            if (aEncryptedString == null)
            {
                throw new SecurityException("Decrypt string is null");
            }
                        
            // Maps '_' to '/', '-' to '+' and '.' to '=', then Base64-decodes and decrypts. Any
            // exception, such as a padding error in doFinal, is rethrown as SecurityException.
            byte[] dataBytes = cipher.doFinal(Base64.decodeBase64((aEncryptedString.replace('_', '/').replace('-', '+').replace('.', '=')).getBytes()));
            result = new String(dataBytes, AESCipher.charset);
        }
        catch (Exception e)
        {
            throw new SecurityException("Could not decrypt: " + e.getMessage(), e);
        }

        return result;
    }

    public String encrypt(String aTestString) throws UnsupportedEncodingException
    {
        String result = null;

        try
        {
            Cipher cipher = createEncryptCipher();

            // A null aTestString throws NullPointerException here, and no catch below handles it.
            byte[] dataBytes = cipher.doFinal(aTestString.getBytes(AESCipher.charset));
            byte[] digestBytes = Base64.encodeBase64(dataBytes);

            StringBuilder buffer = new StringBuilder(digestBytes.length);
            for (int i = 0; i < digestBytes.length; i++)
            {
                // Base64 output is ASCII, so casting each byte to char rebuilds the text without
                // needing a charset.
                buffer.append((char) digestBytes[i]);
            }
            // For example, a Base64 text ending "ab+/==" becomes "ab-_..", which decrypt maps
            // back.
            result = buffer.toString().replace('+', '-').replace('/', '_').replace('=', '.');
        }
        catch (IllegalBlockSizeException e)
        {
            throw new SecurityException("Could not encrypt.", e);
        }
        catch (BadPaddingException e)
        {
            throw new SecurityException("Could not encrypt.", e);
        }

        return result;
    }
}
