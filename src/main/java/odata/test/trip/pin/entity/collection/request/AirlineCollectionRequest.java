/*
 * Requests the Airline entities found at the given context path. The lambda turns each
 * single-entity path into an AirlineRequest, and SchemaInfo.INSTANCE supplies the type information
 * used to read the results.
 */
package odata.test.trip.pin.entity.collection.request;

import com.github.davidmoten.odata.client.CollectionPageEntityRequest;
import com.github.davidmoten.odata.client.ContextPath;

import odata.test.trip.pin.entity.Airline;
import odata.test.trip.pin.entity.request.AirlineRequest;
import odata.test.trip.pin.schema.SchemaInfo;

public class AirlineCollectionRequest extends CollectionPageEntityRequest<Airline, AirlineRequest> {

    protected ContextPath contextPath;

    public AirlineCollectionRequest(ContextPath contextPath) {
        super(contextPath, Airline.class, cp -> new AirlineRequest(cp), SchemaInfo.INSTANCE);
        this.contextPath = contextPath;
    }
}
