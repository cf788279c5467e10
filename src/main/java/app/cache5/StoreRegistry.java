package app.cache5;

import java.util.Collections;
import java.util.Set;

/** What the stores hand out when there is no database. */
public final class StoreRegistry {
    private StoreRegistry() {
    }

    public static final class TagDao {
        private TagDao() {
        }

        /** The tag set of no database. */
        public static final class Empty {
            private Empty() {
            }

            public static Set<Tag> getInstance() {
                return Collections.emptySet();
            }
        }
    }
}
