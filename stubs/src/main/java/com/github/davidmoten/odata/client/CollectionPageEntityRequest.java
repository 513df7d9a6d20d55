// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

import java.util.List;
import java.util.function.Function;

import com.github.davidmoten.odata.client.internal.RequestHelper;

/** A collection of entities at a path; R is the request of one of its elements. */
public class CollectionPageEntityRequest<T, R> {

    private final ContextPath contextPath;
    private final Class<T> cls;
    private final Function<ContextPath, R> entityRequestFactory;
    private final SchemaInfo schemaInfo;

    public CollectionPageEntityRequest(ContextPath contextPath, Class<T> cls,
            Function<ContextPath, R> entityRequestFactory, SchemaInfo schemaInfo) {
        this.contextPath = contextPath;
        this.cls = cls;
        this.entityRequestFactory = entityRequestFactory;
        this.schemaInfo = schemaInfo;
    }

    public CollectionPage<T> get() {
        return RequestHelper.page(contextPath, cls, schemaInfo, List.of());
    }

    public R id(String id) {
        return entityRequestFactory.apply(contextPath.addKeys(new NameValue(id)));
    }

    public T post(T entity) {
        return RequestHelper.post(entity, contextPath, cls, schemaInfo);
    }
}
