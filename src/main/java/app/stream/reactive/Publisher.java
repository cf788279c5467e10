/*
 * Stream source: subscribe attaches a downstream Subscriber to receive its signals.
 */
package app.stream.reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> downstream);
}
