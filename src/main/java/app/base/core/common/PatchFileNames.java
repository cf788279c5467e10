package app.base.core.common;

/** File names for downloaded patches. */
public final class PatchFileNames {

    /** One file name per patch address: the hex of the address's hash, so each version has its own file. */
    public static String toFileName(String version) {
        return Integer.toHexString(version == null ? 0 : version.hashCode()) + ".apk";
    }
}
