// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

import com.github.davidmoten.odata.client.internal.RequestHelper;

/** The entity at a path. */
public class EntityRequest<T> {

    private final Class<T> cls;
    private final ContextPath contextPath;
    private final SchemaInfo schemaInfo;

    public EntityRequest(Class<T> cls, ContextPath contextPath, SchemaInfo schemaInfo) {
        this.cls = cls;
        this.contextPath = contextPath;
        this.schemaInfo = schemaInfo;
    }

    public T get() {
        return RequestHelper.get(contextPath, cls, schemaInfo);
    }
}
