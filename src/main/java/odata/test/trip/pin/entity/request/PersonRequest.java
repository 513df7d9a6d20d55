package odata.test.trip.pin.entity.request;

import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.EntityRequest;

import odata.test.trip.pin.entity.Person;
import odata.test.trip.pin.schema.SchemaInfo;

/**
 * Request for the Person entity at the given path.
 */
public class PersonRequest extends EntityRequest<Person> {

    public PersonRequest(ContextPath contextPath) {
        super(Person.class, contextPath, SchemaInfo.INSTANCE);
    }
}
