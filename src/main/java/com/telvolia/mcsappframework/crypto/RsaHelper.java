/*
 * Generates a 2048-bit RSA key pair and exports it as Base64 strings in the static Keys holder:
 * the private key in its encoded form, and the public key as a separate modulus and exponent.
 * loadPrivateKey turns the stored private string back into a PrivateKey. decrypt then uses that
 * key to open Base64 ciphertext made with PKCS#1 v1.5 padding and reads the plaintext as UTF-8.
 * generateKeys must run before Keys is read, and each run overwrites all three fields.
 */
package com.telvolia.mcsappframework.crypto;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密解密
 */
public class RsaHelper {
    /**
     * Filled only by generateKeys; all three fields are null until it has run.
     */
    public static class Keys{
        public static String privateKey;
        public static String publicExponent; //指数
        public static String modulus; //模数
    }

    public static void generateKeys() throws Exception
    {
        // 创建RSA密钥对
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        KeyPair pair = gen.generateKeyPair();
        // 取出私钥和公钥
        RSAPrivateKey privateKey = (RSAPrivateKey)pair.getPrivate();
        RSAPublicKey publicKey = (RSAPublicKey)pair.getPublic();
        // 用RSAPublicKeySpec取出模数和指数
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        RSAPublicKeySpec rsaPublicKeySpec = keyFactory.getKeySpec(publicKey, RSAPublicKeySpec.class);
        BigInteger modulus = rsaPublicKeySpec.getModulus();   //模数
        BigInteger exponent = rsaPublicKeySpec.getPublicExponent();  //指数
        byte [] modulusArr = modulus.toByteArray();
        byte [] exponentArr = exponent.toByteArray();
        String modulusSt, exponentSt;
        // toByteArray is signed, so a 2048-bit modulus with its top bit set comes out as 257 bytes
        // with a leading 0 sign byte; dropping that byte leaves the plain 256-byte value.
        if(modulusArr[0]==0 && modulusArr.length==257)
        {
            byte[] newArr = new byte[modulusArr.length-1];
            for(int i=1;i<modulusArr.length;i++)newArr[i-1] = modulusArr[i];
            modulusSt = Base64.encodeToString(newArr, Base64.DEFAULT);
        }
        else modulusSt = Base64.encodeToString(modulusArr, Base64.DEFAULT);
        exponentSt = Base64.encodeToString(exponentArr, Base64.DEFAULT);

        Keys.privateKey = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);
        // Only the exponent has its line breaks removed; the modulus and private key keep the
        // newlines Base64.DEFAULT inserts every 76 characters.
        Keys.publicExponent = exponentSt.replace("\n", "");
        Keys.modulus = modulusSt;
    }

    public static PrivateKey loadPrivateKey(String privateKeyStr) throws Exception {
        byte[] buffer = Base64.decode(privateKeyStr, Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    public static String decrypt(PrivateKey privateKey, String encryptStr) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.decode(encryptStr.getBytes(), Base64.DEFAULT)), "UTF-8");
    }
}
