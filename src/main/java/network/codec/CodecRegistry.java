package network.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/** The codecs an answer's body may be encoded with, by the name its header gives; null for an unknown name. */
public class CodecRegistry {
    public interface Codec {
        byte[] decode(byte[] data) throws IOException;
    }

    private static final Map<String, Codec> CODECS = new HashMap<>();

    static {
        CODECS.put("gzip", data -> readAll(new GZIPInputStream(new ByteArrayInputStream(data))));
        CODECS.put("deflate", data -> readAll(new InflaterInputStream(new ByteArrayInputStream(data))));
    }

    public static Codec get(String name) {
        return name == null ? null : CODECS.get(name.trim().toLowerCase(java.util.Locale.ROOT));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
