// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

import java.net.URI;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import com.github.davidmoten.odata.client.internal.TypedObject;

/**
 * An immutable URL on an OData service: the service root, a path below it and the query options
 * that a path built from a next link carries.
 */
public final class ContextPath {

    private final String root;
    private final String path;
    private final String query;

    public ContextPath(String serviceRoot) {
        this(serviceRoot.replaceAll("/+$", ""), serviceRoot.replaceAll("/+$", ""), "");
    }

    private ContextPath(String root, String path, String query) {
        this.root = root;
        this.path = path;
        this.query = query;
    }

    public ContextPath addSegment(String segment) {
        return new ContextPath(root, path + "/" + segment, query);
    }

    public ContextPath addKeys(NameValue... keys) {
        return append(Arrays.stream(keys)
                .map(key -> key.value().matches("[0-9]+") ? key.value() : quote(key.value()))
                .collect(Collectors.joining(",", "(", ")")));
    }

    /** Appends function parameters as OData literals: (userName='x',tripId=7). */
    ContextPath addParameters(Map<String, TypedObject> parameters) {
        return append(parameters.entrySet().stream()
                .map(p -> p.getKey() + "=" + ("Edm.String".equals(p.getValue().typeName())
                        ? quote(String.valueOf(p.getValue().object())) : String.valueOf(p.getValue().object())))
                .collect(Collectors.joining(",", "(", ")")));
    }

    private ContextPath append(String text) {
        return new ContextPath(root, path + text, query);
    }

    private static String quote(String value) {
        return "'" + value.replace("'", "''") + "'";
    }

    public ContextPath clearQueries() {
        return new ContextPath(root, path, "");
    }

    /** The path of a link sent by the service, absolute or relative to the service root. */
    public ContextPath link(String link) {
        String url = URI.create(root + "/").resolve(link).toString();
        int q = url.indexOf('?');
        return q < 0 ? new ContextPath(root, url, "") : new ContextPath(root, url.substring(0, q), url.substring(q));
    }

    public String toUrl() {
        return path + query;
    }

    @Override
    public String toString() {
        return toUrl();
    }
}
