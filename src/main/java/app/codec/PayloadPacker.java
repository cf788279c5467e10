/*
 * Runs a byte array through chained stages, each of which swaps data for a new array and returns
 * the same packer, and toBytes hands back the result. The stages apply in call order, so pack then
 * deflate compresses the framed bytes. A failure goes to logError, and that stage keeps whatever
 * bytes it wrote before the failure.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import app.io.util.stream.IoUtils;

/**
 * Builds protocol payloads with chainable packing stages.
 */
public class PayloadPacker {

    public byte[] data;

    public PayloadPacker(byte[] original) {
        this.data = original;
    }

    /**
     * Frames data as a one-byte tag, a four-byte big-endian length, a CRC32 and the XORed bytes,
     * so three input bytes give 1+4+4+3 = 12 bytes.
     */
    public PayloadPacker pack(int tag, int seed) {
        ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
        DataOutputStream dataOutput = new DataOutputStream(outBuffer);
        try {
            dataOutput.write(tag);
            int length = data.length;
            dataOutput.writeInt(length);
            // XORs in place, so in a first stage the array given to the constructor changes too;
            // only the low eight bits of seed take effect.
            for (int i = 0; i < length; i++) {
                data[i] = (byte) (data[i] ^ seed);
            }
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            int crc32Value = (int) crc32.getValue();
            dataOutput.writeInt(crc32Value);
            dataOutput.write(data);
            dataOutput.flush();
        } catch (Exception e) {
            logError(e);
        } finally {
            IoUtils.closeQuietly(outBuffer);
            IoUtils.closeQuietly(dataOutput);
        }
        data = outBuffer.toByteArray();
        return this;
    }

    public PayloadPacker prefixLength() {
        ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
        DataOutputStream dataOutput = new DataOutputStream(outBuffer);
        try {
            // Only the low 16 bits of the length fit, so a 70000-byte payload gets the prefix
            // 4464.
            dataOutput.writeShort(data.length & 0xFFFF);
            dataOutput.write(data);
            dataOutput.flush();
        } catch (Exception e) {
            logError(e);
        } finally {
            IoUtils.closeQuietly(outBuffer);
            IoUtils.closeQuietly(dataOutput);
        }
        data = outBuffer.toByteArray();
        return this;
    }

    public PayloadPacker deflate() {
        // Passing true gives raw deflate output with no zlib header or checksum.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
        ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterOutput = new DeflaterOutputStream(outBuffer, deflater);
        try {
            deflaterOutput.write(data);
        } catch (Exception e) {
            logError(e);
        }
        try {
            deflaterOutput.finish();
            deflaterOutput.flush();
        } catch (IOException e) {
            logError(e);
        } finally {
            IoUtils.closeQuietly(deflaterOutput);
            IoUtils.closeQuietly(outBuffer);
            // Closing the stream does not end a deflater that was passed in, so end is called here
            // to release its native memory.
            deflater.end();
        }
        data = outBuffer.toByteArray();
        return this;
    }

    public byte[] toBytes() {
        return data;
    }

    public static void logError(Throwable throwable) {
    }
}
