package app.security.root.common.common;

import app.names.SuspiciousNames;

/** The names that the app-cloning checks look for: the same list as the hook checks ({@link SuspiciousNames}). */
public final class Signatures {
    public static final String[] suspiciousNames = SuspiciousNames.patterns;

    private Signatures() {
    }
}
