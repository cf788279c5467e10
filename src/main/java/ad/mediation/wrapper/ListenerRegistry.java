/*
 * Static map from string keys to AdController instances; take removes and returns the entry, while
 * get leaves it registered.
 */
package ad.mediation.wrapper;

import java.util.HashMap;

public class ListenerRegistry {

    public static HashMap<String, AdController> controllers = new HashMap<>();

    public static AdController take(String s) {
        return controllers.remove(s);
    }

    /** The controller registered under the key, which stays registered. */
    public static AdController get(String s) {
        return controllers.get(s);
    }

    public static void remove(String s) {
        controllers.remove(s);
    }

    public static void put( String key, AdController main) {
        controllers.put(key, main);
    }

    /**
     * Detaches the controller's event listener but keeps it registered; absent keys are ignored.
     */
    public static void clearListener(String key) {
        if(controllers.containsKey(key)) {
            controllers.get(key).setEventListener(null);
        }
    }
}
