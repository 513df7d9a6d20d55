/*
 * Binds the generic paged-collection request to Flight entities at one context path, with
 * FlightRequest as the per-entity request type.
 */
package odata.test.trip.pin.entity.collection.request;

public final class FlightCollectionRequest extends com.github.davidmoten.odata.client.CollectionPageEntityRequest<odata.test.trip.pin.entity.Flight
        , odata.test.trip.pin.entity.request.FlightRequest> {

    protected com.github.davidmoten.odata.client.ContextPath contextPath;

    public FlightCollectionRequest(com.github.davidmoten.odata.client.ContextPath contextPath) {
        // The lambda builds a FlightRequest from a given context path, and the shared schema
        // singleton is passed along.
        super(contextPath, odata.test.trip.pin.entity.Flight.class, cp -> new odata.test.trip.pin.entity.request.FlightRequest(cp), odata.test.trip.pin.schema.SchemaInfo.INSTANCE);
        this.contextPath = contextPath;
    }
}
