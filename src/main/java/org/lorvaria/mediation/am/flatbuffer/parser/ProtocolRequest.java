/*
 * Decodes a framed message into an object of a caller-chosen class. The frame has a 9-byte header,
 * which is a marker, a body length and a CRC32, followed by a compressed body masked with XOR. The
 * input is either an InputStream or a byte array, chosen by the constructor. deserialize reads the
 * header, checks the CRC over the body bytes as received, and removes the XOR mask with the symbol
 * byte. It then inflates the result and hands it to FlatBuffersUtil.execute.
 */
package org.lorvaria.mediation.am.flatbuffer.parser;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.zip.CRC32;

import org.lorvaria.mediation.am.flatbuffer.utils.BytesToIntUtil;
import org.lorvaria.mediation.am.flatbuffer.utils.FlatBuffersUtil;
import org.lorvaria.mediation.am.flatbuffer.utils.GZipUtils;

import app.ads.camera.module.StringDecryptor;

public class ProtocolRequest {
    public static final String TAG = StringDecryptor.decrypt("MRhWIQICBVUHCBAfXCYZ");
    public static final boolean DEBUG = false;

    /**
     * Exactly one of buffer or in is set, depending on which constructor was used; deserialize
     * checks each for null to pick the input path.
     */
    public byte[] buffer;
    public InputStream in;
    public Class<?> clazz;

    public ProtocolRequest(byte[] buffer, Class<?> clazz) {
        this.buffer = buffer;
        this.clazz = clazz;
    }

    public ProtocolRequest(InputStream inputStream, Class<?> clazz) {
        in = inputStream;
        this.clazz = clazz;
    }

    public Object deserialize(byte symbol) throws IOException {
        byte[] bytes = null;
        int crc = 0;
        int len = 0;
        // Header: 1 marker byte, 4 bytes body length, 4 bytes CRC32 of the body
        if (in != null) {
            DataInputStream dis = new DataInputStream(in);
            // The marker byte is consumed and its value is not checked.
            dis.readByte();

            len = dis.readInt();

            crc = dis.readInt();

            if (len < 0) {
                throw new IOException("Invalid body length: " + len);
            }
            // readBody returns exactly len bytes or throws, so a truncated stream fails here
            // instead of failing the CRC check.
            bytes = readBody(dis, len);
        }

        if (this.buffer != null) {
            // On the array path the same layout is read by index: bytes 1 to 4 are the length, 5
            // to 8 the CRC, and everything from index 9 to the end is the body, whatever the
            // stated length says.
            len = BytesToIntUtil.byteArrayToInt(Arrays.copyOfRange(this.buffer, 1, 5));
            crc = BytesToIntUtil.byteArrayToInt(Arrays.copyOfRange(this.buffer, 5, 9));
            bytes = Arrays.copyOfRange(this.buffer, 9, this.buffer.length);
        }

        CRC32 crc32 = new CRC32();
        crc32.update(bytes);
        int crc32Value = (int) crc32.getValue();
        // The CRC covers the masked bytes as transmitted, so it is checked before the XOR is
        // undone; a mismatch skips decoding and returns null.
        if (crc == crc32Value) {
            // Undo the XOR mask before inflating
            int i = 0;
            while (true) {
                if (i >= bytes.length) {
                    break;
                }

                bytes[i] = (byte) (bytes[i] ^ symbol);
                i++;
            }

            byte[] p = GZipUtils.inflate(bytes);
            try {
                return FlatBuffersUtil.execute(p, this.clazz);
            } catch (Exception e) {
                Log.e(StringDecryptor.decrypt("EQtLJghBDFU0GQMfXzMIExkZMB8TBUs="), e.getLocalizedMessage());

                // If building the object fails, the caller receives the raw inflated byte array
                // instead, so the return type has to be checked.
                return p;
            }
        }
        return null;
    }

    private static byte[] readBody(DataInputStream dis, int len) throws IOException {
        // Starting capacity is capped at 8192, so a large declared length does not allocate up
        // front. For example, len 20000 is read as 8192, 8192 and then 3616 bytes, assuming full
        // reads.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, 8192));
        byte[] chunk = new byte[8192];
        int remaining = len;
        while (remaining > 0) {
            int read = dis.read(chunk, 0, Math.min(chunk.length, remaining));
            if (read == -1) {
                throw new EOFException();
            }
            out.write(chunk, 0, read);
            remaining -= read;
        }
        return out.toByteArray();
    }
}
