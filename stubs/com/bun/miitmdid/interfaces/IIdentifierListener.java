/* Stand-in for the MSA (miit mdid) OAID SDK: told whether the device supports the id service. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
