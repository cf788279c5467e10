/*
 * Declares an empty abstract class with no fields or methods to inherit.
 */
package app.cache.ads.loader;

public abstract class PrefsHelper {}
