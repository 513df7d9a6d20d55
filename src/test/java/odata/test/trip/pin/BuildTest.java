/*
 * Checks the generated builders and with-methods without a server. Each property set on a builder
 * is recorded as changed. A with-method returns a new object and leaves its source unchanged.
 * toString prints every property in schema order, followed by the unmapped fields and the
 * qualified type name.
 */
package odata.test.trip.pin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.github.davidmoten.odata.client.edm.GeographyPoint;

import odata.test.trip.pin.complex.AirportLocation;
import odata.test.trip.pin.complex.City;
import odata.test.trip.pin.complex.EventLocation;
import odata.test.trip.pin.entity.Flight;
import odata.test.trip.pin.entity.Person;
import odata.test.trip.pin.entity.Photo;
import odata.test.trip.pin.entity.PlanItem;
import odata.test.trip.pin.entity.PublicTransportation;
import odata.test.trip.pin.entity.Trip;

class BuildTest {

    private static final String NS = "Microsoft.OData.SampleService.Models.TripPin.";

    @Test
    void buildsEntities() {
        // Setting a property to null still counts as a change, as the FirstName check below shows.
        Person person = Person.builder().userName("u1").firstName(null).build();
        // The copy keeps the builder's changes plus its own LastName; the original gains neither
        // the value nor the change.
        Person renamed = person.withLastName("Smith");
        assertTrue(person.getChangedFields().contains("FirstName"));
        assertTrue(renamed.getChangedFields().contains("UserName") && renamed.getChangedFields().contains("LastName"));
        assertFalse(person.getChangedFields().contains("LastName") || person.getLastName().isPresent());
        // The expected {} shows that a built entity carries an empty unmapped-field store rather
        // than null.
        assertEquals("Person[UserName=u1, FirstName=null, LastName=Smith, Emails=null, AddressInfo=null, Gender=null, "
                + "Concurrency=null],unmappedFields={},odataType=" + NS + "Person", renamed.toString());
        Trip trip = Trip.builder().tripId(1).tags(List.of("a")).build()
                .withStartsAt(OffsetDateTime.parse("2014-01-01T00:00:00Z"));
        // OffsetDateTime prints 2014-01-01T00:00Z because its toString drops zero seconds.
        assertEquals("Trip[TripId=1, ShareId=null, Description=null, Name=null, Budget=null, StartsAt=2014-01-01T00:00Z, "
                + "EndsAt=null, Tags=[a]],unmappedFields={},odataType=" + NS + "Trip", trip.toString());
        PlanItem item = PlanItem.builder().planItemId(2).build().withDuration(Duration.ofHours(1));
        assertTrue(item.getChangedFields().contains("PlanItemId") && item.getChangedFields().contains("Duration"));
        // Subtypes get their own builder methods, and their toString prints the inherited PlanItem
        // properties first.
        PublicTransportation bus = PublicTransportation.builderPublicTransportation().planItemId(3).build()
                .withSeatNumber("B2");
        assertEquals("PublicTransportation[PlanItemId=3, ConfirmationCode=null, StartsAt=null, EndsAt=null, Duration=null, "
                + "SeatNumber=B2],unmappedFields={},odataType=" + NS + "PublicTransportation", bus.toString());
        // The later withFlightNumber replaces F1, so the expected string holds F2.
        Flight flight = Flight.builderFlight().seatNumber("A1").flightNumber("F1").build().withFlightNumber("F2");
        assertEquals("Flight[PlanItemId=null, ConfirmationCode=null, StartsAt=null, EndsAt=null, Duration=null, "
                + "SeatNumber=A1, FlightNumber=F2],unmappedFields={},odataType=" + NS + "Flight", flight.toString());
        Photo photo = Photo.builder().id(5L).name("n").build().withName("m");
        assertEquals("Photo[Id=5, Name=m],unmappedFields={},odataType=" + NS + "Photo", photo.toString());
    }

    @Test
    void buildsComplexValues() {
        City city = City.builder().name("Boise").region("ID").build();
        // Complex values copy the same way: city still reads Boise after moved is renamed.
        City moved = city.withName("Butte");
        assertEquals("Boise", city.getName().get());
        assertEquals("City[CountryRegion=null, Name=Butte, Region=ID],unmappedFields={},odataType=" + NS + "City",
                moved.toString());
        AirportLocation airport = AirportLocation.builderAirportLocation().address("1 Road").city(city)
                .loc(new GeographyPoint(1, 2)).build().withLoc(new GeographyPoint(3, 4));
        assertEquals("1 Road", airport.getAddress().get());
        assertEquals(city, airport.getCity().get());
        assertEquals(3, airport.getLoc().get().latitude());
        EventLocation event = EventLocation.builderEventLocation().address("Hall").buildingInfo("B1").build()
                .withBuildingInfo("B2");
        assertEquals("EventLocation[Address=Hall, City=null, BuildingInfo=B2],unmappedFields={},odataType=" + NS
                + "EventLocation", event.toString());
    }
}
