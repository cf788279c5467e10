package app.cache.core.impl.impl;

/** An index item that the unit section keys by. */
public class Unit {
}
