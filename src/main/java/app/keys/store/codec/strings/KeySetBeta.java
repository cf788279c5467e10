package app.keys.store.codec.strings;

import app.ads.camera.module.StringDecryptor;

/**
 * Beta key set.
 */
public class KeySetBeta implements KeySetProvider {

    @Override
    public String getKeyOne() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getKeyTwo() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getKeyThree() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getKeyFour() {
        return StringDecryptor.decrypt("");
    }
}
