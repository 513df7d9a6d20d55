/*
 * Requests the Person entities at a context path and leads on from them to their friends and
 * trips. Each method adds a segment to the stored path, and keyed variants also add a key, so
 * calls chain into deeper paths without changing this request.
 */
package odata.test.trip.pin.entity.collection.request;

import com.github.davidmoten.odata.client.CollectionPageEntityRequest;
import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.NameValue;

import odata.test.trip.pin.entity.Person;
import odata.test.trip.pin.entity.request.PersonRequest;
import odata.test.trip.pin.entity.request.TripRequest;
import odata.test.trip.pin.schema.SchemaInfo;

public class PersonCollectionRequest extends CollectionPageEntityRequest<Person, PersonRequest> {

    protected ContextPath contextPath;

    public PersonCollectionRequest(ContextPath contextPath) {
        super(contextPath, Person.class, cp -> new PersonRequest(cp), SchemaInfo.INSTANCE);
        this.contextPath = contextPath;
    }

    public PersonCollectionRequest friends() {
        return new PersonCollectionRequest(contextPath.addSegment("Friends"));
    }

    /**
     * Adds the Friends segment and then the user name as key, addressing one friend; a null
     * userName throws NullPointerException at toString.
     */
    public PersonRequest friends(String userName) {
        return new PersonRequest(contextPath.addSegment("Friends").addKeys(new NameValue(userName.toString())));
    }

    public TripCollectionRequest trips() {
        return new TripCollectionRequest(contextPath.addSegment("Trips"));
    }

    /**
     * Addresses one trip by key; tripId 1003 becomes the key value "1003", and a null tripId
     * throws NullPointerException.
     */
    public TripRequest trips(Integer tripId) {
        return new TripRequest(contextPath.addSegment("Trips").addKeys(new NameValue(tripId.toString())));
    }
}
