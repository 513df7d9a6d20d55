package odata.test.trip.pin.entity.request;

import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.EntityRequest;

import odata.test.trip.pin.entity.Airline;
import odata.test.trip.pin.schema.SchemaInfo;

/**
 * Request for the Airline entity at the given path.
 */
public class AirlineRequest extends EntityRequest<Airline> {

    public AirlineRequest(ContextPath contextPath) {
        super(Airline.class, contextPath, SchemaInfo.INSTANCE);
    }
}
