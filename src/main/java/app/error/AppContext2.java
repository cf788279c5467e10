package app.error;

/** An event parameter that breaks the event rules (a key too long): a fault of the calling code. */
public class AppContext2 extends IllegalArgumentException {
    public AppContext2(String message) {
        super(message);
    }
}
