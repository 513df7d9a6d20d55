package odata.test.trip.pin.entity.request;

import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.EntityRequest;

import odata.test.trip.pin.entity.Trip;
import odata.test.trip.pin.schema.SchemaInfo;

/**
 * Request for the Trip entity at the given path.
 */
public class TripRequest extends EntityRequest<Trip> {

    public TripRequest(ContextPath contextPath) {
        super(Trip.class, contextPath, SchemaInfo.INSTANCE);
    }
}
