/* Stand-in for the MSA (miit mdid) OAID SDK: the device's ids. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
