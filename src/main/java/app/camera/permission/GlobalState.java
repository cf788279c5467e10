/*
 * Keeps one process-wide int in a static field, read and written through static methods or through
 * one shared Accessor object. Every Accessor method forwards to those statics, so all paths see
 * the same value.
 */
package app.camera.permission;

public final class GlobalState {
    /**
     * Starts at 0, like any static int. No method checks or limits its range.
     */
    public static int value;
    public static final Accessor instance = new Accessor();
    /**
     * Same object as instance, so either name reaches the same methods and the same value.
     */
    public static final Accessor holder = instance;

    public GlobalState() {
    }

    public static final int getValue() {
        return value;
    }

    public static final void setValue(int newValue) {
        value = newValue;
    }

    // the flag is ignored
    public static final void setFlag(boolean flag) {
    }

    public static final class Accessor {
        public final int getValue() {
            return GlobalState.getValue();
        }

        public final void setValue(int newValue) {
            GlobalState.setValue(newValue);
        }

        public final void setFlag(boolean flag) {
            GlobalState.setFlag(flag);
        }

        /**
         * Reads the same static as getValue, so the two return identical results.
         */
        public final int getState() {
            return GlobalState.getValue();
        }

        public final void setState(int newValue) {
            GlobalState.setValue(newValue);
        }

        /**
         * Ends the current step, leaving the state at newValue (0 is the idle state).
         */
        public final void dismiss(int newValue) {
            GlobalState.setValue(newValue);
        }
    }
}
