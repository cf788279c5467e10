package app.splash2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class ensures that a given action is executed only once, regardless of the number of times it is called.
 */
public final class OnceRunner {
    // Singleton instance of OnceRunner
    public static final OnceRunner INSTANCE = new OnceRunner();

    // Flag to check if the action has already been executed
    public static final AtomicBoolean executed = new AtomicBoolean(false);

    // Lock to ensure thread safety
    public static final ReentrantLock guard = new ReentrantLock();

    /**
     * Runs the given action if it has not been executed before.
     *
     * @param attribution The attribution type to pass to the action.
     * @param action The action to be executed, represented as a function.
     */
    public final void run(AttributionManager.AttributionType attribution, Function1<? super AttributionManager.AttributionType, Unit> action) {
        Intrinsics.checkNotNullParameter(attribution, "attribution");
        Intrinsics.checkNotNullParameter(action, "action");

        // Lock the guard to ensure thread safety
        Lock lock = guard;
        // The lock makes the check and the set below one step, so two threads can never both pass.
        lock.lock();
        try {
            // Check if the action has already been executed
            if (executed.get()) {
                // Later calls return quietly, even with a different attribution or action.
                return;
            }
            // Set the executed flag to true
            executed.compareAndSet(false, true);
        } finally {
            // Unlock the guard
            lock.unlock();
        }

        // Execute the action
        action.invoke(attribution);
    }
}
