package app.ads.mediation.adapter.util;

/** The ad load that the conversion events describe: its ad format, as the loading ad sets it. */
public class ErrorCodeHolder {
    public static volatile ErrorCodeHolder current = new ErrorCodeHolder();

    public String adFormat;
}
