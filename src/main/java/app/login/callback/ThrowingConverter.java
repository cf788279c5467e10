/*
 * Converter whose request and response conversions each return the same type they take and may
 * throw any exception.
 */
package app.login.callback;

public interface ThrowingConverter<E, T> {
    T convertResponse(T input) throws Exception;

    E convertRequest(E input) throws Exception;
}
