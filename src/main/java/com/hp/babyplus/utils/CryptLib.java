/*
 * Offers AES in CBC mode with PKCS5 padding over Base64 text, plus SHA-256 and random hex helpers.
 * encrypt and decrypt both route through crypt, which rebuilds the instance's key and IV buffers
 * from the given strings and reinitialises its single cipher on every call, so overlapping calls
 * on one instance would share that state. The static helpers need no instance.
 */
package com.hp.babyplus.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptLib
{
  public Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
  public byte[] key = new byte[32];
  public byte[] iv = new byte[16];
  
  public CryptLib()
    throws NoSuchAlgorithmException, NoSuchPaddingException
  {}
  
  /**
   * The digest is always 32 bytes, giving 64 lowercase hex characters; a sizelimit of 16 returns
   * the first 16, a limit of 64 or more returns all 64, and a negative limit makes substring
   * throw.
   */
  public static String sha256Hex(String base, int sizelimit)
    throws UnsupportedEncodingException, NoSuchAlgorithmException
  {
    MessageDigest digest = MessageDigest.getInstance("SHA-256");
    digest.update(base.getBytes("UTF-8"));
    byte[] shabyte = digest.digest();
    StringBuffer hash = new StringBuffer();
    int i = 0;
    int j = shabyte.length;
    while (i < j)
    {
      hash.append(String.format("%02x", new Object[] { Byte.valueOf(shabyte[i]) }));
      i += 1;
    }
    return sizelimit > hash.toString().length() ? hash.toString() : hash.toString().substring(0, sizelimit);
  }
  
  /**
   * Sixteen random bytes give 32 hex characters, truncated to sizelimit the same way as sha256Hex.
   */
  public static String randomHex(int sizelimit)
  {
    SecureRandom random = new SecureRandom();
    byte[] strBytes = new byte[16];
    random.nextBytes(strBytes);
    StringBuffer sb = new StringBuffer();
    int i = 0;
    while (i < 16)
    {
      sb.append(String.format("%02x", new Object[] { Byte.valueOf(strBytes[i]) }));
      i += 1;
    }
    if (sizelimit > sb.toString().length()) {
      return sb.toString();
    }
    return sb.toString().substring(0, sizelimit);
  }
  
  public String decrypt(String strEncryptedText, String strKey, String strIv)
    throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException
  {
    return crypt(strEncryptedText, strKey, EncryptMode.DECRYPT, strIv);
  }
  
  public String encrypt(String strNormalText, String strKey, String strIv)
    throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException
  {
    return crypt(strNormalText, strKey, EncryptMode.ENCRYPT, strIv);
  }
  
  // Key and IV bytes are copied into the fixed-size buffers, truncated to the buffer length.
  public final String crypt(String strEncryptedText, String strKey, EncryptMode strMode, String strIv)
    throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException
  {
    // For example, a 3-byte key fills key[0..2] and leaves the other 29 bytes zero after the fill
    // below, while a 40-byte key uses only its first 32 bytes; the IV works the same with 16.
    int i = strKey.getBytes("UTF-8").length;
    if (strKey.getBytes("UTF-8").length > this.key.length) {
      i = this.key.length;
    }
    int ivBytesLength = strIv.getBytes("UTF-8").length;
    int ivLength = ivBytesLength;
    if (strIv.getBytes("UTF-8").length > this.iv.length) {
      ivLength = this.iv.length;
    }
    // Zeroing first keeps bytes from a longer key or IV of an earlier call out of this one.
    Arrays.fill(this.key, (byte) 0);
    Arrays.fill(this.iv, (byte) 0);
    System.arraycopy(strKey.getBytes("UTF-8"), 0, this.key, 0, i);
    System.arraycopy(strIv.getBytes("UTF-8"), 0, this.iv, 0, ivLength);
    SecretKeySpec objKeySpec = new SecretKeySpec(this.key, "AES");
    IvParameterSpec objIvSpec = new IvParameterSpec(this.iv);
    String res = "";
    if (strMode.equals(EncryptMode.ENCRYPT))
    {
      // Modes 1 and 2 are Cipher.ENCRYPT_MODE and DECRYPT_MODE; Base64 flag 0 is DEFAULT for both
      // encoding and decoding.
      this.cipher.init(1, objKeySpec, objIvSpec);
      res = Base64.encodeToString(this.cipher.doFinal(strEncryptedText.getBytes("UTF-8")), 0);
    }
    if (strMode.equals(EncryptMode.DECRYPT))
    {
      this.cipher.init(2, objKeySpec, objIvSpec);
      // The Base64 input bytes and the decrypted String use the platform default charset rather
      // than UTF-8.
      res = new String(this.cipher.doFinal(Base64.decode(strEncryptedText.getBytes(), 0)));
    }
    return res;
  }
  
  public enum EncryptMode {
    ENCRYPT,
    DECRYPT
  }
}
