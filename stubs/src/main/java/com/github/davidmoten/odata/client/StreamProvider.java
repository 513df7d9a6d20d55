// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import com.github.davidmoten.odata.client.internal.RequestHelper;

/** The media content of an entity: its content type and, on request, its bytes. */
public final class StreamProvider {

    private final ContextPath contextPath;
    private final String contentType;

    public StreamProvider(ContextPath contextPath, String contentType) {
        this.contextPath = contextPath;
        this.contentType = contentType;
    }

    public String contentType() {
        return contentType;
    }

    public InputStream get() {
        return new ByteArrayInputStream(RequestHelper.send("GET", contextPath, null, List.of()));
    }
}
