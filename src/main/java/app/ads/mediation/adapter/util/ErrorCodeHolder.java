package app.ads.mediation.adapter.util;

/** The ad request in progress, as the conversion events report it: its format. */
public final class ErrorCodeHolder {
    public static ErrorCodeHolder current = new ErrorCodeHolder();

    public String adFormat;
}
