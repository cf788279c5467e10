package app.aging;

import com.mmxjandroid.txcameracts.R;

/** Texts of the grow-old effect's options. */
public final class AgingOptionTexts {
    public static final int twenty_years_later = R.string.twenty_years_later;
    public static final int thirty_years_later = R.string.thirty_years_later;
    public static final int forty_years_later = R.string.forty_years_later;
    public static final int now = R.string.now;

    private AgingOptionTexts() {
    }
}
