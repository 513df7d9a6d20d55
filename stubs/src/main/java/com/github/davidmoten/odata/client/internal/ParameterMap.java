// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds the parameters of an action or function call, in order. */
public final class ParameterMap {

    private ParameterMap() {
    }

    public static Builder put(String name, String typeName, Object value) {
        return new Builder().put(name, typeName, value);
    }

    public static Map<String, TypedObject> empty() {
        return Collections.emptyMap();
    }

    public static final class Builder {

        private final Map<String, TypedObject> map = new LinkedHashMap<>();

        Builder() {
        }

        public Builder put(String name, String typeName, Object value) {
            map.put(name, new TypedObject(typeName, value));
            return this;
        }

        public Map<String, TypedObject> build() {
            return map;
        }
    }
}
