package app.cache.core.impl.impl;

/** An index item that the label section keys by. */
public class Label {
}
