/*
 * Handle for demand: request(n) asks for n more items, and cancel stops the flow.
 */
package app.stream.reactive;

public interface Subscription {
    void cancel();

    void request(long n);
}
