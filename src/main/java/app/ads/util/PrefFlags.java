/*
 * Reads and writes one boolean flag in a named preference store through PrefsAccess, using the
 * context from AppFacade.
 */
package app.ads.util;

import app.ads.camera.module.StringDecryptor;

import app.cache.ipc.PrefsAccess;

import app.cache.util.AppFacade;

public class PrefFlags {
    static {
        // decoded value is not kept
        StringDecryptor.decrypt("KR9VPkMpH1U+PgkLSzA9Ew9fABkIBko=");
    }

    public static final String PREF_NAME = StringDecryptor.decrypt("CR9VPjISGmYzBA0P");
    public static final String PREF_KEY = StringDecryptor.decrypt("ETVYChk=");

    public static boolean isEnabled() {
        // Returns true when the flag has never been written.
        return PrefsAccess.getBoolean(AppFacade.getContext(), PREF_NAME, PREF_KEY, true);
    }

    public static void setEnabled(boolean value) {
        PrefsAccess.putBoolean(AppFacade.getContext(), PREF_NAME, PREF_KEY, value);
    }
}
