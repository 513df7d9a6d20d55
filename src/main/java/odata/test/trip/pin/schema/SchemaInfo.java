/*
 * Maps each qualified TripPin type name to its generated class. The single constant fills a hash
 * map once, when the enum is initialised, by adding the schema namespace in front of each class's
 * simple name. Lookups afterwards only read the map.
 */
package odata.test.trip.pin.schema;

import java.util.HashMap;
import java.util.Map;

import odata.test.trip.pin.complex.AirportLocation;
import odata.test.trip.pin.complex.City;
import odata.test.trip.pin.complex.EventLocation;
import odata.test.trip.pin.complex.Location;
import odata.test.trip.pin.entity.Airline;
import odata.test.trip.pin.entity.Airport;
import odata.test.trip.pin.entity.Flight;
import odata.test.trip.pin.entity.Person;
import odata.test.trip.pin.entity.Photo;
import odata.test.trip.pin.entity.PlanItem;
import odata.test.trip.pin.entity.PublicTransportation;
import odata.test.trip.pin.entity.Trip;

/**
 * The classes of the types of the Microsoft.OData.SampleService.Models.TripPin schema, by their
 * qualified names.
 */
public enum SchemaInfo implements com.github.davidmoten.odata.client.SchemaInfo {

    INSTANCE;

    private final Map<String, Class<?>> classes = new HashMap<String, Class<?>>();

    private SchemaInfo() {
        for (Class<?> cls : new Class<?>[] { Person.class, Airline.class, Airport.class, Photo.class, PlanItem.class,
                PublicTransportation.class, Flight.class, Trip.class, City.class, Location.class, AirportLocation.class,
                EventLocation.class }) {
            // Flight.class, for example, is stored under
            // Microsoft.OData.SampleService.Models.TripPin.Flight, so each simple name has to
            // equal its schema type name.
            classes.put("Microsoft.OData.SampleService.Models.TripPin." + cls.getSimpleName(), cls);
        }
    }

    @Override
    public Class<?> getClassFromTypeWithNamespace(String name) {
        // Any name outside the twelve listed types, or one missing the namespace prefix, returns
        // null.
        return classes.get(name);
    }
}
