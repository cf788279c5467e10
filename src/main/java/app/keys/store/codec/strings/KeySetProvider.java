package app.keys.store.codec.strings;

/**
 * A common interface for key sets.
 */
public interface KeySetProvider {
    String getKeyOne();
    String getKeyTwo();
    String getKeyThree();
    String getKeyFour();
}
