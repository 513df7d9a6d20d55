// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.github.davidmoten.odata.client.internal.RequestHelper;
import com.github.davidmoten.odata.client.internal.TypedObject;

/** An action call: a POST of its parameters as one JSON object. */
public final class ActionRequestNoReturn {

    private final ContextPath contextPath;
    private final Map<String, TypedObject> parameters;

    public ActionRequestNoReturn(ContextPath contextPath, Map<String, TypedObject> parameters) {
        this.contextPath = contextPath;
        this.parameters = parameters;
    }

    public void call() {
        Map<String, Object> body = new LinkedHashMap<>();
        parameters.forEach((name, value) -> body.put(name, value.object()));
        RequestHelper.send("POST", contextPath, body, List.of());
    }
}
