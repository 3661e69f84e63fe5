/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding and returns UTF-8 plain text. Any
 * failure in key setup, decoding or decryption returns the input string unchanged.
 */
package com.altenor.apps.utils.coder;

import com.altenor.apps.utils.coder.rt.BASE64Decoder;
import com.altenor.apps.utils.coder.rt.CEStreamExhausted;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PushbackInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncodeAndDecode {
    public static String decrypt(String sSrc, String sKey) {
        try {
            // The key bytes come from the platform default charset, and AES accepts only 16, 24 or
            // 32 bytes; any other length makes init throw, so the input is returned.
            byte[] raw = sKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw,"AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/補碼方式"
            IvParameterSpec iv = new IvParameterSpec(new byte[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,});
            cipher.init(Cipher.DECRYPT_MODE, skeySpec,iv);
            BASE64Decoder decoder = new BASE64Decoder();
            // The deprecated getBytes overload keeps the low 8 bits of each char, giving one byte
            // per char, which suits ASCII Base64 text.
            byte[] sByte = new byte[sSrc.length()];
            sSrc.getBytes(0, sSrc.length(), sByte, 0);
            ByteArrayInputStream in = new ByteArrayInputStream(sByte);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            PushbackInputStream ps = new PushbackInputStream(in);
            // decode line by line (72 chars each) until the input is exhausted
            try {
                // The loop has no normal exit and ends only when an exception escapes it, such as
                // the CEStreamExhausted caught below.
                while (true) {
                    // Decodes groups of 4 characters over a 72-character line. For example, when i
                    // reaches 68, i + 4 equals 72, so the eighteenth group is decoded and the next
                    // line starts at i = 0.
                    for (int i = 0; ; i += 4) {
                        if (i + 4 < 72) {
                            decoder.decodeAtom(ps, output, 4);
                        } else if (i + 4 == 72) {
                            decoder.decodeAtom(ps, output, 4);
                            break;
                        } else {
                            decoder.decodeAtom(ps, output, 72 - i);
                            break;
                        }
                    }
                }
            } catch (CEStreamExhausted e) {
                // end of input reached
            }
            // doFinal also checks and strips the padding, so a wrong key or corrupt input throws
            // here and falls back to returning sSrc.
            byte[] utf8 = cipher.doFinal(output.toByteArray());
            return new String(utf8,"utf-8");
        } catch (Exception e) {
            return sSrc;
        }
    }
}
