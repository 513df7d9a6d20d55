// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

/**
 * Options of a request; the classes here pass only {@link #EMPTY}.
 */
public final class RequestOptions {

    public static final RequestOptions EMPTY = new RequestOptions();

    private RequestOptions() {
    }
}
