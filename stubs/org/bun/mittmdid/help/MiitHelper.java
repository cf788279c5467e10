/*
 * Stand-in for the vendor's OAID helper (MiitHelper over the MSA SDK). No OAID provider exists
 * here, so the helper reports no OAID until one is set.
 */
package org.bun.mittmdid.help;

public final class MiitHelper {
    private static volatile String oaid;

    private MiitHelper() {
    }

    /** The device's OAID, or null when none is known. */
    public static String getOAID() {
        return oaid;
    }

    public static void setOAID(String value) {
        oaid = value;
    }
}
