/*
 * Ties the generic entity request to PublicTransportation and to SchemaInfo's table, which
 * resolves the service's qualified type names to generated classes.
 */
package odata.test.trip.pin.entity.request;

import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.EntityRequest;

import odata.test.trip.pin.entity.PublicTransportation;
import odata.test.trip.pin.schema.SchemaInfo;

/**
 * Request for the PublicTransportation entity at the given path.
 */
public class PublicTransportationRequest extends EntityRequest<PublicTransportation> {

    public PublicTransportationRequest(ContextPath contextPath) {
        super(PublicTransportation.class, contextPath, SchemaInfo.INSTANCE);
    }
}
