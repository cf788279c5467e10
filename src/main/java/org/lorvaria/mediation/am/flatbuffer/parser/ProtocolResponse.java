/*
 * Encodes a byte array into the same framed layout that ProtocolRequest reads. The frame is a
 * 9-byte header with marker 4, body length and CRC32, followed by a raw-deflated body. serialize
 * compresses through an XORByteArrayOutputStream built with the byte c and returns a new array
 * holding the header and the body. serialize2XALBuffer instead compresses into a StreamBuffer,
 * then writes the header into the first nine bytes of that buffer's array using its own body size
 * and CRC. Both paths stream data through copy, which reuses a per-thread scratch array.
 */
package org.lorvaria.mediation.am.flatbuffer.parser;

import com.google.common.io.Closeables;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.lorvaria.mediation.am.flatbuffer.utils.BytesToIntUtil;
import org.lorvaria.mediation.am.flatbuffer.utils.StreamBuffer;
import org.lorvaria.mediation.am.flatbuffer.utils.XORByteArrayOutputStream;

import app.ads.camera.module.StringDecryptor;

public class ProtocolResponse {
    public byte[] buffer;

    /**
     * Each thread gets its own 8192-byte scratch array, so concurrent copy calls never share it.
     */
    public static final ThreadLocal<byte[]> LOCAL_BUFFER = new ThreadLocal<byte[]>() {
        @Override
        public byte[] initialValue() {
            return new byte[8192];
        }
    };

    public static final String TAG = StringDecryptor.decrypt("MRhWIQICBVUHCBIaVjseBA==");
    public static final boolean DEBUG = false;

    public ProtocolResponse(byte[] buffer) {
        this.buffer = buffer;
    }

    /**
     * Copies until read returns -1; neither stream is closed here.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = LOCAL_BUFFER.get();
        while (true) {
            int read = in.read(buffer);
            if (read == -1) {
                break;
            }
            out.write(buffer, 0, read);
        }
    }

    public static StreamBuffer serialize2XALBuffer(byte[] data, byte c) throws IOException {
        InputStream in = new ByteArrayInputStream(data);
        // The data.length / 3 argument sizes the StreamBuffer from the input, and c is handed to
        // it along with that size.
        StreamBuffer buffer = new StreamBuffer(data.length / 3, c);
        DeflaterOutputStream out = new DeflaterOutputStream(buffer,
                new Deflater(Deflater.BEST_SPEED, true));


        copy(in, out);
        out.finish();
        out.close();

        // The header is written into bs after compression, so getBuffer must return an array with
        // room for nine header bytes ahead of the body.
        byte[] bs = buffer.getBuffer();
        int len = buffer.bodySize();
        int crc = (int) buffer.getCRC32();

        // Fill the 9-byte header: marker, body length, CRC32
        bs[0] = 0x00000004;
        byte[] lenBytes = BytesToIntUtil.intToByteArray(len);
        bs[1] = lenBytes[0];
        bs[2] = lenBytes[1];
        bs[3] = lenBytes[2];
        bs[4] = lenBytes[3];
        byte[] crcBytes = BytesToIntUtil.intToByteArray(crc);
        bs[5] = crcBytes[0];
        bs[6] = crcBytes[1];
        bs[7] = crcBytes[2];
        bs[8] = crcBytes[3];
        return buffer;
    }

    public byte[] serialize(byte c) {
        InputStream in = new ByteArrayInputStream(buffer);
        // The initial size of one third of the input is only a starting capacity; the stream
        // receives c and the deflated bytes.
        XORByteArrayOutputStream baos = new XORByteArrayOutputStream(buffer.length / 3, c);

        DeflaterOutputStream out = new DeflaterOutputStream(baos,
                new Deflater(Deflater.BEST_SPEED, true));

        byte[] compressed;
        try {
            copy(in, out);
            out.finish();
            out.close();
            compressed = baos.toByteArray();
        } catch (IOException e) {
            // An IOException from the in-memory streams becomes an unchecked
            // IllegalStateException, so callers declare no checked exception.
            throw new IllegalStateException(e);
        } finally {
            Closeables.closeQuietly(in);
        }

        long crc32Value = 0;
        int len = compressed.length;
        CRC32 crc32 = new CRC32();
        // The CRC is taken over the bytes exactly as the stream produced them, which matches the
        // receiver checking it before any unmasking.
        crc32.update(compressed);
        crc32Value = crc32.getValue();
        // 9-byte header: marker, body length, CRC32, followed by the body
        byte[] newBytes = new byte[compressed.length + 9];
        newBytes[0] = 0x00000004;
        byte[] lenBytes = BytesToIntUtil.intToByteArray(len);
        newBytes[1] = lenBytes[0];
        newBytes[2] = lenBytes[1];
        newBytes[3] = lenBytes[2];
        newBytes[4] = lenBytes[3];
        byte[] crcBytes = BytesToIntUtil.intToByteArray((int) crc32Value );
        newBytes[5] = crcBytes[0];
        newBytes[6] = crcBytes[1];
        newBytes[7] = crcBytes[2];
        newBytes[8] = crcBytes[3];
        System.arraycopy(compressed, 0, newBytes, 9, compressed.length);
        return newBytes;
    }
}
