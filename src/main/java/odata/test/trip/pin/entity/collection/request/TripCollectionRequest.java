/*
 * Requests the Trip entities at a context path and leads on from them to photos and plan items.
 * Each method adds a segment to the stored path, and keyed variants add a key after it, so the
 * returned request addresses the collection or one member.
 */
package odata.test.trip.pin.entity.collection.request;

import com.github.davidmoten.odata.client.CollectionPageEntityRequest;
import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.NameValue;

import odata.test.trip.pin.entity.Trip;
import odata.test.trip.pin.entity.request.PhotoRequest;
import odata.test.trip.pin.entity.request.PlanItemRequest;
import odata.test.trip.pin.entity.request.TripRequest;
import odata.test.trip.pin.schema.SchemaInfo;

public class TripCollectionRequest extends CollectionPageEntityRequest<Trip, TripRequest> {

    protected ContextPath contextPath;

    public TripCollectionRequest(ContextPath contextPath) {
        super(contextPath, Trip.class, cp -> new TripRequest(cp), SchemaInfo.INSTANCE);
        this.contextPath = contextPath;
    }

    /**
     * Adds only the Photos segment, giving every photo under this path rather than one photo.
     */
    public PhotoCollectionRequest photos() {
        return new PhotoCollectionRequest(contextPath.addSegment("Photos"));
    }

    /**
     * Adds Photos and then the id as key; id 7 becomes the key value "7", and a null id throws
     * NullPointerException at toString.
     */
    public PhotoRequest photos(Long id) {
        return new PhotoRequest(contextPath.addSegment("Photos").addKeys(new NameValue(id.toString())));
    }

    public PlanItemCollectionRequest planItems() {
        return new PlanItemCollectionRequest(contextPath.addSegment("PlanItems"));
    }

    /**
     * Adds PlanItems and then planItemId as key, addressing one plan item; a null planItemId
     * throws NullPointerException at toString.
     */
    public PlanItemRequest planItems(Integer planItemId) {
        return new PlanItemRequest(contextPath.addSegment("PlanItems").addKeys(new NameValue(planItemId.toString())));
    }
}
