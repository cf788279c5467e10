package app.error;

/** An event parameter that breaks the event rules (a key too long): a fault of the calling code. */
public class InvalidEventParamException extends IllegalArgumentException {
    public InvalidEventParamException(String message) {
        super(message);
    }
}
