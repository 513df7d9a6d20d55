// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client.internal;

/** A parameter value with its Edm type name, such as Edm.String. */
public final class TypedObject {

    private final String typeName;
    private final Object object;

    public TypedObject(String typeName, Object object) {
        this.typeName = typeName;
        this.object = object;
    }

    public String typeName() {
        return typeName;
    }

    public Object object() {
        return object;
    }
}
