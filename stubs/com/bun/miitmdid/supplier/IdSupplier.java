// Stand-in for the MSA OAID SDK (not served).
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();
}
