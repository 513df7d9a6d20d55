/*
 * Binds the generic paged-collection request to PublicTransportation entities at one context path,
 * keeping that path in its own field as well as passing it up.
 */
package odata.test.trip.pin.entity.collection.request;

public final class PublicTransportationCollectionRequest extends com.github.davidmoten.odata.client.CollectionPageEntityRequest<odata.test.trip.pin.entity.PublicTransportation
        , odata.test.trip.pin.entity.request.PublicTransportationRequest> {

    protected com.github.davidmoten.odata.client.ContextPath contextPath;

    public PublicTransportationCollectionRequest(com.github.davidmoten.odata.client.ContextPath contextPath) {
        // The lambda wraps a context path in a PublicTransportationRequest, matching the second
        // type argument of the base class.
        super(contextPath, odata.test.trip.pin.entity.PublicTransportation.class, cp -> new odata.test.trip.pin.entity.request.PublicTransportationRequest(cp), odata.test.trip.pin.schema.SchemaInfo.INSTANCE);
        this.contextPath = contextPath;
    }
}
