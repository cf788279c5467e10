package app.cache.store.error;

/** A failure to sign or read a request's account cookie. */
public class CacheException extends Exception {
    public CacheException(String message) {
        super(message);
    }
}
