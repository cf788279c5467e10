/*
 * A single-method callback that receives one item of type T.
 */
package app.ui.loading.overlay;

public interface ItemConsumer<T> {
    void accept(T item);
}
