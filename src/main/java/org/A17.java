package org;

/** The file-backed TLS session cache for platforms before KitKat; it keeps sessions as {@link A24} does. */
public class A17 extends A24 {
}
