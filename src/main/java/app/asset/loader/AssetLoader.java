/*
 * Picks the newer of two copies of a named entry, the one bundled in the app's assets or a local
 * file, by comparing a version header, then decodes its payload into a ByteBuffer. open reads the
 * header from both copies and returns the winning stream already positioned past that header,
 * which is where readBuffer expects to start; loadBuffer chains the two and closes the stream. The
 * locator is one static shared by all callers and set through setLocator.
 */
package app.asset.loader;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.common.StringIntCache;
import app.io.util.stream.IoUtils;

public class AssetLoader {

    public static FileLocator locator;

    static {
        StringDecryptor.decrypt("TxoL");
        new StringIntCache(1024);
    }

    public static InputStream open(Context context, String entryName) {
        // Stays 0 when the asset cannot be opened, so a file then needs version 1 or higher to
        // win; an asset that opens but lacks a valid header gives -1.
        int assetVersion = 0;
        InputStream is = null;
        try {
            is = context.getAssets().open(entryName);
            assetVersion = readVersion(is);
        } catch (Exception e) {
            // do nothing
        }
        File file;
        if (locator != null) {
            // When no locator is set, the file of the same name in the app's private files
            // directory is checked instead; a null result skips the file.
            file = locator.locate(context, entryName);
        } else {
            file = context.getFileStreamPath(entryName);
        }
        if (file != null && file.isFile()) {
            try {
                InputStream fileIs = new FileInputStream(file);
                int version = readVersion(fileIs);
                // Strictly newer wins, and a tie keeps the asset: with asset version 3, a file at
                // version 4 is returned, a file at version 3 is closed.
                if (version > assetVersion) {
                    IoUtils.closeQuietly(is);
                    return fileIs;
                } else {
                    IoUtils.closeQuietly(fileIs);
                }
            } catch (Exception e) {
                // do nothing
            }
        }
        // Null when the asset is missing and no file with a higher version opened.
        return is;
    }

    public static ByteBuffer loadBuffer(Context context, String entryName) {
        InputStream is = open(context, entryName);
        ByteBuffer buffer = null;
        if (is != null) {
            buffer = readBuffer(is);
            IoUtils.closeQuietly(is);
        }
        return buffer;
    }

    public static void setLocator(FileLocator locator) {
        AssetLoader.locator = locator;
    }

    /**
     * The header is the byte 2 followed by a big-endian int; any other first byte or a read
     * failure gives -1, with that first byte already consumed.
     */
    public static int readVersion(InputStream is) {
        try {
            if (is.read() == 2) {
                DataInputStream dis = new DataInputStream(is);
                int version = dis.readInt();
                return version;
            }
        } catch (Exception e) {
            // do nothing
        }
        return -1;
    }

    /**
     * Expects an unsigned 16-bit length (so at most 65535 bytes), a CRC32 stored as two 16-bit
     * halves, then raw deflate data without a zlib header; returns null on a read failure or
     * checksum mismatch.
     */
    public static ByteBuffer readBuffer(InputStream is) {
        InflaterInputStream uis = null;
        try {
            DataInputStream dis = new DataInputStream(is);
            int size = dis.readUnsignedShort();
            int crc_h = dis.readUnsignedShort();
            int crc_l = dis.readUnsignedShort();
            // Halves 0x1234 and 0x5678 join to 0x12345678, compared against the unsigned value
            // CRC32 reports.
            long crc = (long) crc_h << 16 | crc_l;

            byte[] bytes = new byte[size];
            uis = new InflaterInputStream(is, new Inflater(true));
            IoUtils.readFully(uis, bytes);
            CRC32 crc32 = new CRC32();
            crc32.update(bytes);
            if (crc32.getValue() == crc) {
                return ByteBuffer.wrap(bytes);
            }
        } catch (Exception e) {
            // do nothing
        } finally {
            // Closing the inflater stream also closes the stream it wraps.
            IoUtils.closeQuietly(uis);
        }
        return null;
    }

    public interface FileLocator {
        File locate(Context context, String entryName);
    }
}
