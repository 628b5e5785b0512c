package com.telvolia.mcsappframework.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.telvolia.mcsappframework.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AesHelperTest {

    /** What the server does with the modulus and exponent the device sends. */
    private static String serverEncrypt(String text) throws Exception {
        BigInteger modulus = new BigInteger(1, Base64.getMimeDecoder().decode(RsaHelper.Keys.modulus));
        BigInteger exponent = new BigInteger(1, Base64.getMimeDecoder().decode(RsaHelper.Keys.publicExponent));
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
    }

    @Test
    public void keyExchangeThenAesRoundTrip() throws Exception {
        RsaHelper.generateKeys();
        String cryptKey = serverEncrypt("0123456789abcdef");
        String cryptIv = serverEncrypt("fedcba9876543210");

        AesHelper.setKeys(RsaHelper.decrypt(RsaHelper.loadPrivateKey(RsaHelper.Keys.privateKey), cryptKey),
                RsaHelper.decrypt(RsaHelper.loadPrivateKey(RsaHelper.Keys.privateKey), cryptIv));

        String text = "{\"UserName\":\"促销员\"}";
        String sent = AesHelper.encrypt(text);
        assertNotEquals("", sent);
        // the server decrypts it with the same key and IV
        Cipher server = Cipher.getInstance("AES/CBC/PKCS5Padding");
        server.init(Cipher.DECRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes("UTF-8"), "AES"),
                new IvParameterSpec("fedcba9876543210".getBytes("UTF-8")));
        assertEquals(text, new String(server.doFinal(Base64.getMimeDecoder().decode(sent)), "UTF-8"));
        assertEquals(text, AesHelper.decrypt(sent));
    }

    @Test
    public void decryptOfEmptyOrForeignTextIsEmptyOrNull() {
        AesHelper.setKeys("0123456789abcdef", "fedcba9876543210");
        assertEquals("", AesHelper.decrypt(""));
        assertNull(AesHelper.decrypt("bm90IGFlcyBhdCBhbGwh"));
    }
}
