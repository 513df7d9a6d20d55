// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

/**
 * Gives the class of a qualified type name of a schema, or null where the schema has no such type.
 */
public interface SchemaInfo {

    Class<?> getClassFromTypeWithNamespace(String name);
}
