package app.cache.core.impl.impl;

/** An index item that the group section keys by. */
public class Group {
}
