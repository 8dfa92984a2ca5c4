/*
 * Gzip-compresses and decompresses byte arrays entirely in memory. Both methods return null for
 * null or empty input. Compression only prints an IOException and returns whatever bytes were
 * produced. Decompression passes IOException to the caller.
 */
package com.evlavik.common.utils.http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressUtil {

	public static byte[] compressByGzip(byte[] data)
	{
		if (data == null || data.length == 0) return null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try
		{
			GZIPOutputStream gzipout = new GZIPOutputStream(baos);
			gzipout.write(data);
			// Closing writes the gzip trailer; reading baos before this would give an incomplete
			// stream.
			gzipout.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return baos.toByteArray();
	}

	public static byte[] uncompressByGzip(byte[] data, String charset) throws IOException
	{
		if (data == null || data.length == 0) return null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(data);
		GZIPInputStream gzipin;
		gzipin = new GZIPInputStream(in);
		byte[] buffer = new byte[256];
		int offset = -1;
		// read returns -1 at the end of the stream; a return of 0 just repeats the loop.
		while ((offset = gzipin.read(buffer)) >= 0)
		{
			baos.write(buffer, 0, offset);
		}
		gzipin.close();
		return baos.toByteArray();
	}

}
