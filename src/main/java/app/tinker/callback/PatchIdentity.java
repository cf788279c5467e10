package app.tinker.callback;

/** A patch on the patch server: where its file is (its version's address) and its id, the file's MD5. */
public interface PatchIdentity {
    String getVersion();

    String getPatchId();
}
