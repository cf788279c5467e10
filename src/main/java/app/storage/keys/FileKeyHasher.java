/*
 * Hashes a file or directory key by formatting the parent path and name into one string, digesting
 * it and taking the digest's hashCode.
 */
package app.storage.keys;

import app.storage.core.util.FormatHelper;
import app.storage.core.util.hashing.KeyHasher;

public class FileKeyHasher implements KeyHasher {

    @Override
    public int computeHash(String parentPath, String fileName, boolean isDirectory) {
        // The "@dir" suffix makes a directory and a file with the same parent and name digest
        // different strings.
        if (isDirectory) {
            return FormatHelper.digest(FormatHelper.format("%sp%s@dir", parentPath, fileName)).hashCode();
        }
        return FormatHelper.digest(FormatHelper.format("%sp%s", parentPath, fileName)).hashCode();
    }

    // The node index does not take part in the hash.
    @Override
    public int computeNodeHash(int indexOfNode, String parentPath, String fileName, boolean isDirectory) {
        return computeHash(parentPath, fileName, isDirectory);
    }
}
