// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client.internal;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The immutable set of property names changed on an entity. */
public final class ChangedFields {

    private final Set<String> names;

    public ChangedFields() {
        this(Collections.emptySet());
    }

    private ChangedFields(Set<String> names) {
        this.names = names;
    }

    /** Returns a new set with the name added; this one is left as it was. */
    public ChangedFields add(String name) {
        Set<String> set = new LinkedHashSet<>(names);
        set.add(name);
        return new ChangedFields(Collections.unmodifiableSet(set));
    }

    public boolean contains(String name) {
        return names.contains(name);
    }

    @Override
    public String toString() {
        return names.toString();
    }
}
