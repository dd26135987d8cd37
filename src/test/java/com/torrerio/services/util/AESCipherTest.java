/*
 * Round-trips text with non-ASCII and URL-reserved characters through AESCipher, checking that the
 * ciphertext holds only letters, digits, underscore, dot and hyphen, decrypts back under the same
 * password and changes with the password.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AESCipherTest {

    @Test
    public void encryptedTextIsUrlSafeAndDecryptsBack() throws Exception {
        String plain = "token=地图/瓦片?a+b=c";
        AESCipher cipher = new AESCipher("a-password");
        String encrypted = cipher.encrypt(plain);
        assertTrue(encrypted, encrypted.matches("[A-Za-z0-9_.-]+"));
        assertEquals(plain, new AESCipher("a-password").decrypt(encrypted));
        assertNotEquals(encrypted, new AESCipher("another-password").encrypt(plain));
        // The key is the password's first 16 bytes.
        assertEquals(plain, new AESCipher("0123456789abcdefXYZ").decrypt(new AESCipher("0123456789abcdef").encrypt(plain)));
    }
}
