// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

import java.util.Map;

import com.github.davidmoten.odata.client.internal.RequestHelper;
import com.github.davidmoten.odata.client.internal.TypedObject;

/** A function call, with GET, that returns one object. */
public final class FunctionRequestReturningNonCollection<T> {

    private final ContextPath contextPath;
    private final Class<T> cls;
    private final SchemaInfo schemaInfo;

    public FunctionRequestReturningNonCollection(ContextPath contextPath, Class<T> cls,
            Map<String, TypedObject> parameters, SchemaInfo schemaInfo) {
        this.contextPath = contextPath.addParameters(parameters);
        this.cls = cls;
        this.schemaInfo = schemaInfo;
    }

    public T get() {
        return RequestHelper.get(contextPath, cls, schemaInfo);
    }
}
