package odata.test.trip.pin.entity.request;

import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.EntityRequest;

import odata.test.trip.pin.entity.Airport;
import odata.test.trip.pin.schema.SchemaInfo;

/**
 * Request for the Airport entity at the given path.
 */
public class AirportRequest extends EntityRequest<Airport> {

    public AirportRequest(ContextPath contextPath) {
        super(Airport.class, contextPath, SchemaInfo.INSTANCE);
    }
}
