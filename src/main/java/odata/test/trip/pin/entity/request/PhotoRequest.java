package odata.test.trip.pin.entity.request;

import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.EntityRequest;

import odata.test.trip.pin.entity.Photo;
import odata.test.trip.pin.schema.SchemaInfo;

/**
 * Request for the Photo entity at the given path.
 */
public class PhotoRequest extends EntityRequest<Photo> {

    public PhotoRequest(ContextPath contextPath) {
        super(Photo.class, contextPath, SchemaInfo.INSTANCE);
    }
}
