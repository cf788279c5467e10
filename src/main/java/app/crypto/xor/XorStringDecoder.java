package app.crypto.xor;

/**
 * The decoder that {@code StringDecoder} calls with its key: the code hides its own strings behind
 * it. By the owner's rule nothing is decoded here: each call hands back the text it was given.
 */
public final class XorStringDecoder {

    public String decrypt(String encoded, String key) {
        return encoded;
    }
}
