package runtime.functions.internal;

/** Marks the gallery album page's synthetic constructors (kotlin's DefaultConstructorMarker); never made. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
