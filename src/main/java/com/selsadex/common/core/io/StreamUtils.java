/*
 * Byte-stream helpers built around copy, which drains an input stream into an output stream;
 * readString and writeBytes both go through it, and readString buffers the whole input in memory
 * before decoding.
 */
package com.selsadex.common.core.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    public static String readString(InputStream inputStream) throws IOException {
        // Decodes as UTF-8; other charsets go through the two-argument overload.
        return readString(inputStream, "UTF-8");
    }

    public static String readString(InputStream inputStream, String encoding) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        copy(inputStream, bos);
        return new String(bos.toByteArray(), encoding);
    }

    public static void copy(InputStream inputStream, OutputStream out) throws IOException {
        byte[] buffer = new byte[16];
        int byteCount;
        // read returns -1 only at end of stream, so a zero-length read just loops again; neither
        // stream is closed here, so callers keep ownership of both.
        while ((byteCount = inputStream.read(buffer)) >= 0) {
            out.write(buffer, 0, byteCount);
        }
        out.flush();
    }

    public static void writeBytes(byte[] bytes, OutputStream os) throws IOException {
        copy(new ByteArrayInputStream(bytes), os);
    }

}
