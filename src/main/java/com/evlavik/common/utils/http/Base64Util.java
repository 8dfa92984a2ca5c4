/*
 * Converts between bytes and Base64 text using the 64-character alphabet with '=' padding. encode
 * packs each three bytes into a 24-bit int and emits four 6-bit indexes into legalChars, putting a
 * space after every fifteenth group. It returns the UTF-8 bytes of that text. The public decode
 * turns bytes into a String and feeds the private stream decoder, which reads four characters at a
 * time through the char-to-value mapper into a ByteArrayOutputStream. The inserted spaces survive
 * a round trip because the decoder skips whitespace between groups.
 */
package com.evlavik.common.utils.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Base64Util {
    public static final String UTF8 = "UTF-8";
    private static final char[] legalChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    public static byte[] encode(byte[] data) throws UnsupportedEncodingException {
        int start = 0;
        int len = data.length;
        // Only an initial capacity for the buffer; the buffer grows as needed.
        StringBuffer buf = new StringBuffer(data.length * 3 / 2);
        int end = len - 3;
        int i = start;
        int n = 0;
        while (i <= end) {
            int d = ((((int) data[i]) & 0x0ff) << 16) | ((((int) data[i + 1]) & 0x0ff) << 8)
                    | (((int) data[i + 2]) & 0x0ff);
            buf.append(legalChars[(d >> 18) & 63]);
            buf.append(legalChars[(d >> 12) & 63]);
            buf.append(legalChars[(d >> 6) & 63]);
            buf.append(legalChars[d & 63]);
            i += 3;
            // n starts at 0 and reaches 14 on the fifteenth group, so a space follows every 60
            // output characters.
            if (n++ >= 14) {
                n = 0;
                buf.append(" ");
            }
        }
        // Handles the bytes the loop left over. Two leftover bytes give three characters and "=";
        // one gives two characters and "==". For example, with 4 input bytes the loop stops at i =
        // 3 = len - 1, so the one-byte branch runs. Empty input matches neither branch and yields
        // an empty array.
        if (i == start + len - 2) {
            int d = ((((int) data[i]) & 0x0ff) << 16) | ((((int) data[i + 1]) & 255) << 8);
            buf.append(legalChars[(d >> 18) & 63]);
            buf.append(legalChars[(d >> 12) & 63]);
            buf.append(legalChars[(d >> 6) & 63]);
            buf.append("=");
        } else if (i == start + len - 1) {
            int d = (((int) data[i]) & 0x0ff) << 16;
            buf.append(legalChars[(d >> 18) & 63]);
            buf.append(legalChars[(d >> 12) & 63]);
            buf.append("==");
        }
        return buf.toString().getBytes(UTF8);
    }

    public static byte[] decode(byte[] s) {
        String str = new String(s);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decode(str, bos);
        } catch (IOException e) {
            // The IOException comes from writing to a ByteArrayOutputStream; it is rethrown
            // unchecked without its cause.
            throw new RuntimeException();
        }
        byte[] decodedBytes = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException ex) {
            System.err.println("Error while decoding BASE64: " + ex.toString());
        }
        return decodedBytes;
    }

    private static void decode(String s, OutputStream os) throws IOException {
        int i = 0;
        int len = s.length();
        while (true) {
            // Skips every character at or below space, including the spaces encode inserts and
            // line breaks, but only between four-character groups.
            while (i < len && s.charAt(i) <= ' ')
                i++;
            if (i == len)
                break;
            // Expects four more characters after the whitespace; a shorter tail makes charAt
            // throw.
            int tri = (decode(s.charAt(i)) << 18) + (decode(s.charAt(i + 1)) << 12)
                    + (decode(s.charAt(i + 2)) << 6) + (decode(s.charAt(i + 3)));
            os.write((tri >> 16) & 255);
            // A '=' in the third position means the group held one byte, and a '=' in the fourth
            // means it held two. Decoding stops at the first padded group, so any text after it is
            // ignored.
            if (s.charAt(i + 2) == '=')
                break;
            os.write((tri >> 8) & 255);
            if (s.charAt(i + 3) == '=')
                break;
            os.write(tri & 255);

            i += 4;
        }
    }

    /**
     * Maps one alphabet character to its 6-bit value. '=' counts as 0 so padded groups can still
     * be summed, and any other character throws.
     */
    private static int decode(char c) {
        if (c >= 'A' && c <= 'Z')
            return ((int) c) - 65;
        else if (c >= 'a' && c <= 'z')
            return ((int) c) - 97 + 26;
        else if (c >= '0' && c <= '9')
            return ((int) c) - 48 + 26 + 26;
        else
            switch (c) {
                case '+':
                    return 62;

                case '/':
                    return 63;

                case '=':
                    return 0;

                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
    }
}
