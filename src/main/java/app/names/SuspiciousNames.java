package app.names;

/**
 * The name patterns that the hook checks look for. The maker's list is not part of this tree and
 * is not supplied here, so the checks find none.
 */
public final class SuspiciousNames {
    public static final String[] patterns = new String[0];

    private SuspiciousNames() {
    }
}
