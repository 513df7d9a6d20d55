// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

import java.util.List;
import java.util.Map;

import com.github.davidmoten.odata.client.internal.RequestHelper;
import com.github.davidmoten.odata.client.internal.TypedObject;

/** A function call, with GET, that returns a collection. */
public final class CollectionPageNonEntityRequest<T> {

    private final ContextPath contextPath;
    private final Class<T> cls;
    private final SchemaInfo schemaInfo;

    private CollectionPageNonEntityRequest(ContextPath contextPath, Class<T> cls, SchemaInfo schemaInfo) {
        this.contextPath = contextPath;
        this.cls = cls;
        this.schemaInfo = schemaInfo;
    }

    public static <T> CollectionPageNonEntityRequest<T> forFunction(ContextPath contextPath, Class<T> cls,
            Map<String, TypedObject> parameters, SchemaInfo schemaInfo) {
        return new CollectionPageNonEntityRequest<T>(contextPath.addParameters(parameters), cls, schemaInfo);
    }

    public CollectionPage<T> get() {
        return RequestHelper.page(contextPath, cls, schemaInfo, List.of());
    }
}
