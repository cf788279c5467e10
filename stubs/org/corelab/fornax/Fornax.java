// Stand-in for the vendor-private Fornax remote-switch SDK (org.corelab.fornax): the code only
// reads whether one feature switch is on, and the engine's device tier and config version for a
// start-up event. No switch is set here, so it reads off.
package org.corelab.fornax;

public final class Fornax {
    /** The SDK's switch board. */
    public static final Switches जणजुणडणज = new Switches();

    /** The engine's configuration: device tier d() and configuration version v(). */
    public static final Config config = new Config();

    private Fornax() {
    }

    public static final class Config {
        private Config() {
        }

        /** Device tier of the effects engine; "none" without the engine. */
        public String d() {
            return "none";
        }

        /** Configuration version; 0 without the engine. */
        public int v() {
            return 0;
        }
    }

    public static final class Switches {
        private volatile boolean enabled;

        /** Whether the switch is on; off until the SDK's configuration turns it on. */
        public boolean तुाजतल() {
            return enabled;
        }

        public void set(boolean on) {
            enabled = on;
        }
    }
}
