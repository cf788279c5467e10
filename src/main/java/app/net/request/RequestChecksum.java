package app.net.request;

import java.util.zip.CRC32;

/** The checksum a request's signature is made from. */
public class RequestChecksum {
    /** The CRC-32 of the bytes, or -1 when there are none. */
    public static long checksum(byte[] content) {
        if (content == null) {
            return -1;
        }
        CRC32 crc = new CRC32();
        crc.update(content);
        return crc.getValue();
    }
}
