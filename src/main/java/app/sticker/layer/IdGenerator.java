/*
 * Hands out increasing ids from a static counter starting at 100000, plus a separate count from 0;
 * next and nextId just call generateId.
 */
package app.sticker.layer;

// Thread-safe id and counter generation
public class IdGenerator {

    public static int count = 0;
    public static int nextId = 100000;

    public static synchronized int generateId() {
        return nextId++;
    }

    public static int next() {
        return generateId();
    }

    public static int nextId() {
        return generateId();
    }

    public static synchronized int generateCount() {
        return count++;
    }

}
