// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

/**
 * A key value of an entity, written into a path by {@link ContextPath#addKeys}.
 */
public final class NameValue {

    private final String value;

    public NameValue(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
