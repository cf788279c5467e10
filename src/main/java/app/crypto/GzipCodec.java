/*
 * Compresses and expands whole byte arrays in memory with the gzip format. Each method copies its
 * input through a 4096-byte buffer between a byte-array stream and a gzip stream, then returns the
 * collected bytes. Each method closes every stream it opened in a finally block and ignores errors
 * from closing.
 */
package app.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipCodec {

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayInputStream input = null;
        ByteArrayOutputStream output = null;
        GZIPOutputStream compressor = null;
        try {
            input = new ByteArrayInputStream(data);

            output = new ByteArrayOutputStream();
            compressor = new GZIPOutputStream(output);

            // The start value is overwritten by the first read, and the loop ends when read
            // returns -1 at the end of the input.
            int readed = 1;
            byte[] buffer = new byte[4096];
            while ((readed = input.read(buffer)) != -1) {
                compressor.write(buffer, 0, readed);
            }

            compressor.flush();
            // finish writes the remaining compressed data and the gzip trailer into output, so it
            // must come before toByteArray or the returned bytes would be cut short.
            compressor.finish();

            return output.toByteArray();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ex) {
                    // Ignore
                }
            }

            if (output != null) {
                try {
                    output.close();
                } catch (Exception ex) {
                    // Ignore
                }
            }

            if (compressor != null) {
                try {
                    compressor.close();
                } catch (Exception ex) {
                    // Ignore
                }
            }
        }
    }

    public static byte[] decompress(byte[] data) throws IOException {
        ByteArrayInputStream input = null;
        GZIPInputStream decompressor = null;
        ByteArrayOutputStream output = null;
        try {
            input = new ByteArrayInputStream(data);
            // The constructor already reads the gzip header, so input that is empty or not gzip
            // fails here with an IOException that reaches the caller.
            decompressor = new GZIPInputStream(input);

            int readed;
            byte[] buffer = new byte[4096];

            output = new ByteArrayOutputStream();
            while ((readed = decompressor.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, readed);
            }

            output.flush();
            return output.toByteArray();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception ex) {
                    // Ignore
                }
            }

            if (decompressor != null) {
                try {
                    decompressor.close();
                } catch (Exception ex) {
                    // Ignore
                }
            }

            if (input != null) {
                try {
                    input.close();
                } catch (Exception ex) {
                    // Ignore
                }
            }
        }
    }

}
