// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

public final class Util {

    private Util() {
    }

    public static <T> T nvl(T value, T ifNull) {
        return value == null ? ifNull : value;
    }
}
