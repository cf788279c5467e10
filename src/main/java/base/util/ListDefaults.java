package base.util;

import java.util.Collections;
import java.util.List;

/** The empty list of the scan page. */
public final class ListDefaults {
    private ListDefaults() {
    }

    public static List empty() {
        return Collections.emptyList();
    }
}
