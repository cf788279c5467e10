package app.config9.util.handler;

/**
 * handle has an empty body, so passing any Token has no effect.
 */
public class TokenHelper {
    public interface Token {
    }

    public static void handle(Token token) {
    }
}
