/*
 * Encrypts and decrypts text with DES under one key fixed in the class, passing ciphertext around
 * as lowercase hex. doEncrypt encrypts the text bytes and hex-encodes them with byteToHex.
 * doDecrypt reverses this through hexToByte. Any failure prints a stack trace and returns null
 * instead of throwing.
 */
package com.drasario.common.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtil {

    public DESUtil() {
    }

    //根据特定的字符串生成钥匙 此字符串最少8个字节
    private static final String MYDESKEY = "CHANGEME";


    //加密原始数据并转为十六进制字符串
    public static String doEncrypt(String plainString) {
        try {
            // Uses the platform default charset, as does the String built in doDecrypt, so both
            // sides must run with the same default.
            byte[] plainText = plainString.getBytes();
            SecureRandom sr = new SecureRandom();
            // DESKeySpec uses only the first 8 key bytes and rejects a shorter array, which would
            // end in the catch with a null result.
            byte rawKeyData[] = MYDESKEY.getBytes();
            DESKeySpec dks = new DESKeySpec(rawKeyData);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key, sr);
            byte encryptedData[] = cipher.doFinal(plainText);
            return byteToHex(encryptedData);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //解密十六进制字符串形式的密文
    public static String doDecrypt(String encryptString) {
        if (encryptString == null) {
            return null;
        }
        try {
            // Input must be an even-length run of hex digits; anything else throws here and the
            // method returns null.
            byte[] encryptText = hexToByte(encryptString);
            SecureRandom sr = new SecureRandom();
            byte rawKeyData[] = MYDESKEY.getBytes();
            DESKeySpec dks = new DESKeySpec(rawKeyData);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key, sr);
            byte decryptedData[] = cipher.doFinal(encryptText);
            return new String(decryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //二进制转十六进制字符串
    public static String byteToHex(byte[] b) {
        String hexString = "";
        for (int i = 0; i < b.length; i++) {
            // Adding 0x100 forces three hex digits, so substring(1) keeps two with a leading zero:
            // byte 0x0A gives 266, "10a", "0a"; byte -1 gives 511, "1ff", "ff".
            hexString += Integer.toString((b[i] & 0xFF) + 0x100, 16).substring(1).toLowerCase();
        }
        return hexString;
    }



    public static byte[] hexToByte(String hexString) {
        byte[] b = new byte[hexString.length() / 2];
        for (int i = 0; i * 2 < hexString.length(); i++) {
            // The byte cast keeps only the low 8 bits, so subtracting 0x100 has no effect: "ff"
            // gives 255-256=-1, and "0a" gives -246, which casts to 10.
            b[i] = (byte) (Integer.parseInt(hexString.substring(i*2,i*2+2),16)- 0x100);
        }
        return b;
    }

    public static void main(String args[]) {
        String value = "中国";
        System.out.println("加密：" + DESUtil.doEncrypt(value));
        System.out.println("解密：" + DESUtil.doDecrypt(DESUtil.doEncrypt(value)));
    }


}
