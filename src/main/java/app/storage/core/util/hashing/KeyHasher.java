package app.storage.core.util.hashing;

/** Hashes a stored file's place (parent, name, whether it is a directory) into a key. */
public interface KeyHasher {
    int computeHash(String parentPath, String fileName, boolean isDirectory);

    int computeNodeHash(int indexOfNode, String parentPath, String fileName, boolean isDirectory);
}
