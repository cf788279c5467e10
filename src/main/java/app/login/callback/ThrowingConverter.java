package app.login.callback;

public interface ThrowingConverter<E, T> {
    T convert(T input) throws Exception;

    E transform(E input) throws Exception;
}
