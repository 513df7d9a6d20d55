/*
 * Requests the Photo entities found at the given context path. Each single-entity path becomes a
 * PhotoRequest through the lambda, and SchemaInfo.INSTANCE supplies the type information for
 * reading results.
 */
package odata.test.trip.pin.entity.collection.request;

import com.github.davidmoten.odata.client.CollectionPageEntityRequest;
import com.github.davidmoten.odata.client.ContextPath;

import odata.test.trip.pin.entity.Photo;
import odata.test.trip.pin.entity.request.PhotoRequest;
import odata.test.trip.pin.schema.SchemaInfo;

public class PhotoCollectionRequest extends CollectionPageEntityRequest<Photo, PhotoRequest> {

    protected ContextPath contextPath;

    public PhotoCollectionRequest(ContextPath contextPath) {
        super(contextPath, Photo.class, cp -> new PhotoRequest(cp), SchemaInfo.INSTANCE);
        this.contextPath = contextPath;
    }
}
