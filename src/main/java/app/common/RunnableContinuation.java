/*
 * Adapts a Runnable so it can be run directly or chained as a Bolts continuation; either way it
 * just calls the wrapped runnable.
 */
package app.common;

import bolts.Task;

import bolts.Continuation;

public class RunnableContinuation implements Continuation<Void, Object>, Runnable {

    public final Runnable runnable;

    public RunnableContinuation(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public Object then(Task<Void> task) throws Exception {
        runnable.run();
        return null;
    }
}
