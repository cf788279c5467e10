package sdk.internal.data.net.api.filter;

import java.io.File;
import java.io.IOException;
import com.google.common.io.Files;

/**
 * Reads a colour lookup table file: the table's RGB bytes as stored, which the LUT filter
 * uploads as a 3D texture. A file that can't be read gives no bytes.
 */
public final class LutDecoder {
    private LutDecoder() {
    }

    public static Result decodeFile(File file) {
        try {
            return new Result(Files.toByteArray(file));
        } catch (IOException e) {
            return new Result(null);
        }
    }

    public static final class Result {
        public final byte[] bytes;

        public Result(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
