// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

import com.github.davidmoten.odata.client.internal.ChangedFields;

public interface ODataEntityType extends ODataType {

    ChangedFields getChangedFields();
}
