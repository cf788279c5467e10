package app.cache.loader2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.io.Serializable;

/**
 * Holds either a value or the throwable of a failed operation.
 */

public final class StringDecoder<T> implements Serializable {

    @Nullable
    public final Object value;

    public StringDecoder(@Nullable Object value) {
        this.value = value;
    }

    @NonNull
    public static Object failure(Throwable throwable) {
        return new Failure(throwable);
    }

    public static <T> StringDecoder<T> error(@NonNull Throwable throwable) {
        return new StringDecoder<>(failure(throwable));
    }

    public static <T> StringDecoder<T> success(@NonNull T value) {
        return new StringDecoder<>(value);
    }

    @NonNull
    public final StringDecoder<T> ifSuccess(@NonNull Consumer2<T> onSuccess) {

        if (isSuccess()) {
            @SuppressWarnings("unchecked") // cast can't fail
                    T result = (T) value;

            onSuccess.accept(result);
        }

        return this;
    }

    @NonNull
    public final StringDecoder<T> ifFailure(@NonNull Consumer2<Throwable> onFailure) {

        Optional<Throwable> throwable = getError();

        if (throwable.isPresent()) {
            onFailure.accept(throwable.get());
        }

        return this;
    }

    public final Optional<Throwable> getError() {
        if (value instanceof Failure) {
            final Failure failure = (Failure) value;
            return Optional.of(failure.getThrowable());
        }
        return Optional.absent();
    }

    public final boolean isSuccess() {
        return !(value instanceof Failure);
    }

    public static class Failure implements Serializable {
        @NonNull
        public final Throwable throwable;

        private Failure(@NonNull Throwable throwable) {
            this.throwable = throwable;
        }

        @NonNull
        public Throwable getThrowable() {
            return throwable;
        }
    }
}
