package app.ui.screen;

/**
 * doesn't have any method, use to mark any class is screen
 */
public interface ScreenMarker {

    /** Closes what the screen shows; a plain marker has nothing to close. */
    default void close() {
    }


    /** Ids (as strings) of locked entries unlocked for this run by a rewarded ad. */
    final class Screen {
        public static final java.util.Set<String> UNLOCKED = new java.util.HashSet<>();

        public static boolean contains(String id) {
            return UNLOCKED.contains(id);
        }
    }
}
