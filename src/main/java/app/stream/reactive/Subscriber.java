/*
 * Callbacks for a stream: its Subscription, each item, and completion or an error.
 */
package app.stream.reactive;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable t);

    void onNext(T item);

    void onSubscribe(Subscription s);
}
