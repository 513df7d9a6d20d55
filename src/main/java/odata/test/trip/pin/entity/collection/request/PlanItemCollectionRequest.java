/*
 * Requests the PlanItem entities found at the given context path. The lambda builds a
 * PlanItemRequest for each single-entity path, and SchemaInfo.INSTANCE supplies the type
 * information used to read the results.
 */
package odata.test.trip.pin.entity.collection.request;

import com.github.davidmoten.odata.client.CollectionPageEntityRequest;
import com.github.davidmoten.odata.client.ContextPath;

import odata.test.trip.pin.entity.PlanItem;
import odata.test.trip.pin.entity.request.PlanItemRequest;
import odata.test.trip.pin.schema.SchemaInfo;

public class PlanItemCollectionRequest extends CollectionPageEntityRequest<PlanItem, PlanItemRequest> {

    protected ContextPath contextPath;

    public PlanItemCollectionRequest(ContextPath contextPath) {
        super(contextPath, PlanItem.class, cp -> new PlanItemRequest(cp), SchemaInfo.INSTANCE);
        this.contextPath = contextPath;
    }
}
