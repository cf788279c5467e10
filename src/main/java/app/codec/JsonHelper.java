package app.codec;

import com.sdk.core.app.codec.StringDecoder;

/** The decoder of the content pages' answers: like the code's other decoders it hands its input back. */
public final class JsonHelper {
    private JsonHelper() {
    }

    public static String decode(String text) {
        return StringDecoder.decode(text);
    }
}
