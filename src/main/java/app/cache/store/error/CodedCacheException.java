package app.cache.store.error;

/** A failure that carries a code, such as a login type that no channel handles. */
public class CodedCacheException extends Exception {
    public final int code;

    public CodedCacheException(int code, String message) {
        super(message);
        this.code = code;
    }
}
