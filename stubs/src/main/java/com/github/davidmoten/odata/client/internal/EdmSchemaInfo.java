// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client.internal;

import java.util.Map;

import com.github.davidmoten.odata.client.SchemaInfo;

/** The classes of the Edm primitive types. */
public enum EdmSchemaInfo implements SchemaInfo {

    INSTANCE;

    private static final Map<String, Class<?>> CLASSES = Map.of("Edm.String", String.class, "Edm.Boolean",
            Boolean.class, "Edm.Int32", Integer.class, "Edm.Int64", Long.class, "Edm.Single", Float.class,
            "Edm.Double", Double.class);

    @Override
    public Class<?> getClassFromTypeWithNamespace(String name) {
        return CLASSES.get(name);
    }
}
