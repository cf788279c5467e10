/*
 * Holds one mutable Book reference in a public field, without accessors.
 */
package app.cache.loader;

import app.library.model.Book;

public class StoreHolder {
    public Book book;
}
