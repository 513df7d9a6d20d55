/*
 * Requests the Airport entities found at the given context path. The lambda builds an
 * AirportRequest for each single-entity path, and SchemaInfo.INSTANCE supplies the type
 * information used to read the results.
 */
package odata.test.trip.pin.entity.collection.request;

import com.github.davidmoten.odata.client.CollectionPageEntityRequest;
import com.github.davidmoten.odata.client.ContextPath;

import odata.test.trip.pin.entity.Airport;
import odata.test.trip.pin.entity.request.AirportRequest;
import odata.test.trip.pin.schema.SchemaInfo;

public class AirportCollectionRequest extends CollectionPageEntityRequest<Airport, AirportRequest> {

    protected ContextPath contextPath;

    public AirportCollectionRequest(ContextPath contextPath) {
        super(contextPath, Airport.class, cp -> new AirportRequest(cp), SchemaInfo.INSTANCE);
        this.contextPath = contextPath;
    }
}
