// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

import com.github.davidmoten.odata.client.internal.UnmappedFields;

public interface ODataType {

    String odataTypeName();

    UnmappedFields getUnmappedFields();

    /**
     * Called after an instance was read and injected; with true an entity adds its key to its
     * context path.
     */
    void postInject(boolean addKeysToContextPath);
}
