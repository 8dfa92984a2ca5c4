/*
 * Checks the request-body encoding used by the HTTP layer, in which JSON bytes are
 * gzip-compressed, then DES-encrypted with a shared key. It also checks that running those steps
 * in reverse restores the exact original text, including non-ASCII characters.
 */
package com.evlavik.common.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WireEncodingTest {
    private static final String KEY = "YOUR_KEY";

    @Test
    public void bodyEncodedAsHttpToolSendsItDecodesBackToTheSameJson() throws Exception {
        String json = "{\"errorCode\":\"00000\",\"name\":\"张三\",\"list\":[1,2,3]}";
        byte[] wire = EncryptUtil.encryptDES(CompressUtil.compressByGzip(json.getBytes("UTF-8")), KEY);
        String text = new String(wire, "utf-8");
        // The encrypted bytes are read back as UTF-8 text, so the test requires them to be only
        // Base64-style characters and spaces, which keeps the body intact when it is carried as a
        // string.
        assertTrue(text.matches("[A-Za-z0-9+/= ]+"));
        byte[] plain = CompressUtil.uncompressByGzip(EncryptUtil.decryptDES(text.getBytes("UTF-8"), KEY), "UTF-8");
        assertEquals(json, new String(plain, "UTF-8"));
    }

    @Test(expected = Exception.class)
    public void bodyEncodedWithAnotherKeyDoesNotDecode() throws Exception {
        byte[] wire = EncryptUtil.encryptDES(CompressUtil.compressByGzip("{}".getBytes("UTF-8")), "OTHERKEY");
        // Decrypting with a different key must throw somewhere in the decrypt or gunzip step, and
        // any Exception type satisfies the test.
        CompressUtil.uncompressByGzip(EncryptUtil.decryptDES(wire, KEY), "UTF-8");
    }
}
