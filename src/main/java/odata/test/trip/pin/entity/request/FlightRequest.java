package odata.test.trip.pin.entity.request;

import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.EntityRequest;

import odata.test.trip.pin.entity.Flight;
import odata.test.trip.pin.schema.SchemaInfo;

/**
 * Request for the Flight entity at the given path.
 */
public class FlightRequest extends EntityRequest<Flight> {

    public FlightRequest(ContextPath contextPath) {
        super(Flight.class, contextPath, SchemaInfo.INSTANCE);
    }
}
