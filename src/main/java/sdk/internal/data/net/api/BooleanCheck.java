package sdk.internal.data.net.api;

/** A member state: whether the membership is valid. */
public interface BooleanCheck {
    boolean isValidBoolean();
}
