// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.github.davidmoten.odata.client.internal.RequestHelper;

/** One page of a collection, with the link to the next page that the service sent, if any. */
public final class CollectionPage<T> {

    private final ContextPath contextPath;
    private final Class<T> cls;
    private final List<T> list;
    private final Optional<String> nextLink;
    private final SchemaInfo schemaInfo;
    private final List<Map.Entry<String, String>> requestHeaders;

    public CollectionPage(ContextPath contextPath, Class<T> cls, List<T> list, Optional<String> nextLink,
            SchemaInfo schemaInfo, List<Map.Entry<String, String>> requestHeaders) {
        this.contextPath = contextPath;
        this.cls = cls;
        this.list = Util.nvl(list, Collections.emptyList());
        this.nextLink = nextLink;
        this.schemaInfo = schemaInfo;
        this.requestHeaders = requestHeaders;
    }

    public List<T> currentPage() {
        return list;
    }

    public Optional<CollectionPage<T>> nextPage() {
        return nextLink.map(link -> RequestHelper.page(contextPath.link(link), cls, schemaInfo, requestHeaders));
    }
}
