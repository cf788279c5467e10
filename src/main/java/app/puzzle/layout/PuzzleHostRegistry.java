/*
 * Keeps one ConfigHost and one PuzzleHostHooks in static fields that the static getters and
 * setters read and write directly. The Companion instance forwards each call to those static
 * methods, so both routes share the same slots. Only the Companion's public setWatcher and
 * setCallback reject null through Intrinsics.checkNotNull. The Internal variants and the outer
 * static setters store whatever they get, including null, which clears a slot.
 */
package app.puzzle.layout;

import app.ads.camera.module.bridge.ConfigHost;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide static slots for the current ConfigHost and PuzzleHostHooks. Each stays null until
 * it is set.
 */
public final class PuzzleHostRegistry {
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);
    public static PuzzleHostHooks actionListener;
    public static ConfigHost configHost;

    public static final ConfigHost getWatcher() {
        return configHost;
    }

    public static final void setWatcher(ConfigHost listener) {
        configHost = listener;
    }

    public static final PuzzleHostHooks getCallback() {
        return actionListener;
    }

    public static final void setCallback(PuzzleHostHooks listener) {
        actionListener = listener;
    }

    public static final class Companion {
        public final ConfigHost getWatcher() {
            return PuzzleHostRegistry.getWatcher();
        }

        public final void setWatcher(ConfigHost listener) {
            // A null argument makes checkNotNull throw before anything is stored, so the old value
            // stays in place.
            Intrinsics.checkNotNull(listener, "watcher");
            this.setWatcherInternal(listener);
        }

        public final void setWatcherInternal(ConfigHost listener) {
            PuzzleHostRegistry.setWatcher(listener);
        }

        public final void setCallbackInternal(PuzzleHostHooks listener) {
            PuzzleHostRegistry.setCallback(listener);
        }

        public final PuzzleHostHooks getCallback() {
            return PuzzleHostRegistry.getCallback();
        }

        public final void setCallback(PuzzleHostHooks listener) {
            Intrinsics.checkNotNull(listener, "callback");
            this.setCallbackInternal(listener);
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one,
         * and the static companion field is built with it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
