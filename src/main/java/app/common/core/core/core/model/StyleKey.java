package app.common.core.core.core.model;

import java.util.Objects;

/** What an element shows, as the layers editor compares two of them: an empty key equals another empty one. */
public class StyleKey {
    public String id;

    @Override
    public boolean equals(Object o) {
        return o instanceof StyleKey && Objects.equals(id, ((StyleKey) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
