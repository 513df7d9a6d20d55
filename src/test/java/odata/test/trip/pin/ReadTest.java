/*
 * Reads from a local TripPin service through the generated requests. One service is started with
 * port 0 before all tests and stopped after them, and every request path starts from the root it
 * reports. The helpers follow next links until none remain, so assertions see whole collections,
 * while first-page sizes show that the server sends two items per page. The tests cover entity
 * sets, lookups by key, navigation, collection properties, functions, media streams and error
 * statuses.
 */
package odata.test.trip.pin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.github.davidmoten.odata.client.CollectionPage;
import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.NameValue;
import com.github.davidmoten.odata.client.StreamProvider;

import odata.test.trip.pin.complex.Location;
import odata.test.trip.pin.entity.Airport;
import odata.test.trip.pin.entity.Flight;
import odata.test.trip.pin.entity.Person;
import odata.test.trip.pin.entity.Photo;
import odata.test.trip.pin.entity.PlanItem;
import odata.test.trip.pin.entity.PublicTransportation;
import odata.test.trip.pin.entity.Trip;
import odata.test.trip.pin.entity.collection.request.AirlineCollectionRequest;
import odata.test.trip.pin.entity.collection.request.AirportCollectionRequest;
import odata.test.trip.pin.entity.collection.request.FlightCollectionRequest;
import odata.test.trip.pin.entity.collection.request.PersonCollectionRequest;
import odata.test.trip.pin.entity.collection.request.TripCollectionRequest;
import odata.test.trip.pin.enums.PersonGender;
import trippin.TripPinService;

class ReadTest {

    private static TripPinService service;
    private static ContextPath root;

    @BeforeAll
    static void start() throws IOException {
        service = new TripPinService(0);
        root = new ContextPath(service.root());
    }

    @AfterAll
    static void stop() {
        service.stop();
    }

    static PersonCollectionRequest people() {
        return new PersonCollectionRequest(root.addSegment("People"));
    }

    /**
     * Returns the current page plus every later page, sending one request per next link and
     * recursing once per page.
     */
    static <T> List<T> all(CollectionPage<T> page) {
        List<T> list = new java.util.ArrayList<>(page.currentPage());
        page.nextPage().ifPresent(next -> list.addAll(all(next)));
        return list;
    }

    /**
     * get() throws NoSuchElementException if a listed person has no UserName.
     */
    static List<String> userNames(CollectionPage<Person> page) {
        return all(page).stream().map(p -> p.getUserName().get()).collect(Collectors.toList());
    }

    @Test
    void listsEntitySetsPageByPage() {
        CollectionPage<Person> first = people().get();
        // Only 2 of the 5 people come on the first page; the other 3 arrive through next links.
        assertEquals(2, first.currentPage().size());
        assertEquals(List.of("russellwhyte", "scottketchum", "ronaldmundy", "javieralfred", "elainestewart"),
                userNames(first));
        // an element of a later page is addressed by its key, without the next link's query
        assertEquals(List.of("russellwhyte", "scottketchum"), userNames(all(first).get(2).getFriends().get()));
        assertEquals(3, all(new AirlineCollectionRequest(root.addSegment("Airlines")).get()).size());
        // Index 3 is the fourth airport across all pages; its Location is an AirportLocation whose
        // point gives the longitude below.
        Airport airport = all(new AirportCollectionRequest(root.addSegment("Airports")).get()).get(3);
        assertEquals("Shanghai", airport.getLocation().get().getCity().get().getName().get());
        assertEquals(121.336111111111, airport.getLocation().get().getLoc().get().longitude());
    }

    @Test
    void getsEntitiesByKey() {
        Person russell = people().id("russellwhyte").get();
        assertEquals("Whyte", russell.getLastName().get());
        // Gender comes back as the PersonGender constant with the same name.
        assertEquals(PersonGender.Male, russell.getGender().get());
        ContextPath person = root.addSegment("People").addKeys(new NameValue("russellwhyte"));
        // friends and trips take the key of one element of that navigation, under the hand-built
        // person path.
        assertEquals("Ketchum", new PersonCollectionRequest(person).friends("scottketchum").get().getLastName().get());
        assertEquals("Trip in Beijing", new PersonCollectionRequest(person).trips(1).get().getName().get());
        // Trip key 0 is passed as the string "0", while the generated methods take an int for
        // trips and plan items and a long for photos.
        TripCollectionRequest trip = new TripCollectionRequest(person.addSegment("Trips").addKeys(new NameValue("0")));
        assertEquals("Trip Photo 12", trip.photos(12L).get().getName().get());
        // The plan item with key 12 is returned as a Flight, so the cast succeeds and its flight
        // number can be read.
        assertEquals("AA4035", ((Flight) trip.planItems(12).get()).getFlightNumber().get());
    }

    @Test
    void navigatesFromReadEntities() {
        Person russell = people().id("russellwhyte").get();
        assertEquals(List.of("scottketchum", "ronaldmundy", "javieralfred"), userNames(russell.getFriends().get()));
        assertEquals("My Photo 1", russell.getPhoto().get().getName().get());
        // Photos and plan items below are reached from this trip's own context path, with no path
        // built by hand.
        Trip trip = all(russell.getTrips().get()).get(0);
        assertEquals(List.of("Trip Photo 11", "Trip Photo 12"),
                all(trip.getPhotos().get()).stream().map(p -> p.getName().get()).collect(Collectors.toList()));
        List<PlanItem> items = all(trip.getPlanItems().get());
        // The list holds concrete subclasses, not bare PlanItem, because the response's type names
        // are resolved through the schema table.
        assertEquals(List.of(PublicTransportation.class, Flight.class, Flight.class),
                items.stream().map(Object::getClass).collect(Collectors.toList()));
        Flight flight = (Flight) items.get(1);
        assertEquals("KSFO", flight.getFrom().get().getIcaoCode().get());
        assertEquals("KJFK", flight.getTo().get().getIcaoCode().get());
        assertEquals("American Airlines", flight.getAirline().get().getName().get());
        // Ending the path with the qualified Flight type name narrows PlanItems to flights,
        // leaving the two flight numbers.
        FlightCollectionRequest flights = new FlightCollectionRequest(root.addSegment("People")
                .addKeys(new NameValue("russellwhyte")).addSegment("Trips").addKeys(new NameValue("0"))
                .addSegment("PlanItems").addSegment("Microsoft.OData.SampleService.Models.TripPin.Flight"));
        assertEquals(List.of("AA4035", "AA4036"),
                all(flights.get()).stream().map(f -> f.getFlightNumber().get()).collect(Collectors.toList()));
    }

    @Test
    void readsCollectionPropertiesWithTheirNextPages() {
        Person russell = people().id("russellwhyte").get();
        // Emails is a collection property paged like an entity set: 2 of its 3 addresses are on
        // the first page.
        assertEquals(2, russell.getEmails().currentPage().size());
        assertEquals(List.of("Russell@example.com", "Russell@contoso.com", "Russell@tailspin.com"),
                all(russell.getEmails()));
        List<Location> addresses = all(russell.getAddressInfo());
        // Index 2 is the third address, so it is only reached through a next link.
        assertEquals("Portland", addresses.get(2).getCity().get().getName().get());
        Trip trip = russell.getTrips().id("0").get();
        List<String> tags = List.of("Trip in New York", "business", "sightseeing");
        assertEquals(tags, all(trip.getTags()));
        // The renamed copy can still follow the tag pages, so a with-method keeps what paging
        // needs.
        assertEquals(tags, all(trip.withName("Renamed").getTags()));
    }

    @Test
    void callsFunctions() {
        Person russell = people().id("russellwhyte").get();
        // The favourite airline is read like a navigation property and yields airline code AA.
        assertEquals("AA", russell.getFavoriteAirline().get().getAirlineCode().get());
        List<Trip> trips = all(russell.getFriendsTrips("scottketchum").get());
        // Exactly one trip comes back, with budget 3800.5 as a float.
        assertEquals(List.of(3800.5f), trips.stream().map(t -> t.getBudget().get()).collect(Collectors.toList()));
        Trip beijing = russell.getTrips().id("1").get();
        assertEquals(List.of("russellwhyte", "scottketchum"), userNames(beijing.getInvolvedPeople().get()));
        // a person that a function returned is addressed under the function, by its key
        assertEquals(3, all(beijing.getInvolvedPeople().get().currentPage().get(0).getEmails()).size());
        // The null check fires when the call is built, before any request is sent, and its message
        // names the parameter.
        assertEquals("userName cannot be null",
                assertThrows(NullPointerException.class, () -> russell.getFriendsTrips(null)).getMessage());
    }

    @Test
    void readsAPhotosMedia() throws IOException {
        Photo photo = people().id("russellwhyte").get().getPhoto().get();
        // The media read link has no mapped property, so it is kept among the unmapped fields
        // under its annotation name.
        assertEquals("Photos(1)/$value", photo.getUnmappedFields().get("@odata.mediaReadLink").get());
        StreamProvider stream = photo.getStream().get();
        assertEquals("image/png", stream.contentType());
        // The stream's bytes are decoded as a PNG image 2 pixels wide.
        assertEquals(2, ImageIO.read(stream.get()).getWidth());
        // A built photo has no media link, so it offers no stream.
        assertFalse(Photo.builder().id(1L).build().getStream().isPresent());
    }

    @Test
    void unknownKeyThrowsWithStatus() {
        // A 404 reply surfaces as an IllegalStateException whose message contains the status code.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> people().id("nobody").get());
        assertTrue(e.getMessage().contains("404"), e.getMessage());
    }
}
