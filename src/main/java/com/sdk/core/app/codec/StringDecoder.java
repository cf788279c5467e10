package com.sdk.core.app.codec;

/**
 * The decoder of the page answers. Like the code's other string decoders it decodes nothing
 * here (owner's rule): it hands its input back.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
