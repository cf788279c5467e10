package app.jsbridge.command;

/**
 * The type of a bridge command, picked by its name. The tree names no command type but
 * {@code None} (the one {@link Command#parse} drops), so every name is {@code None}.
 */
public enum CommandType {
    None;

    public static CommandType fromName(String name) {
        return None;
    }
}
