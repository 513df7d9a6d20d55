// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** The JSON properties of an object that no field maps, the @odata annotations among them. */
public final class UnmappedFields {

    private final Map<String, Object> map = new LinkedHashMap<>();

    public void put(String name, Object value) {
        map.put(name, value);
    }

    public Optional<Object> get(String name) {
        return Optional.ofNullable(map.get(name));
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
