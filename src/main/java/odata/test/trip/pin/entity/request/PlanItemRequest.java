/*
 * Ties the generic entity request to PlanItem and to SchemaInfo's table, which resolves the
 * service's qualified type names to classes.
 */
package odata.test.trip.pin.entity.request;

import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.EntityRequest;

import odata.test.trip.pin.entity.PlanItem;
import odata.test.trip.pin.schema.SchemaInfo;

/**
 * Request for the PlanItem entity at the given path.
 */
public class PlanItemRequest extends EntityRequest<PlanItem> {

    public PlanItemRequest(ContextPath contextPath) {
        super(PlanItem.class, contextPath, SchemaInfo.INSTANCE);
    }
}
